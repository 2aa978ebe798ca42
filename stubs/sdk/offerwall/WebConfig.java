// Stand-in for the BitLabs SDK 2 (not served): the SDK's settings, read where the app opens the offer wall
// (ai.bitlabs.sdk.WebActivity); BitLabs.init() fills token and userId and enables the offers.
package offerwall;

public final class WebConfig {
    public static final WebConfig INSTANCE = new WebConfig();

    public boolean offersEnabled;
    public String token;
    public String userId;
    public int colorDark = 0xFF000000;
    public int colorLight = 0xFFFFFFFF;
    public int colorAccent = 0xFF0A74DD;

    private WebConfig() {
    }
}
