// Stand-in for the BitLabs SDK 2 (not served; a survey offer-wall service). init() keeps the token and user id in
// offerwall.WebConfig and enables the offer wall at once (the real SDK first asks its server).
package ai.bitlabs.sdk;

import android.content.Context;

import offerwall.WebConfig;

public final class BitLabs {
    public static final BitLabs INSTANCE = new BitLabs();

    private BitLabs() {
    }

    public void init(Context context, String token, String uid) {
        WebConfig.INSTANCE.token = token;
        WebConfig.INSTANCE.userId = uid;
        WebConfig.INSTANCE.offersEnabled = true;
    }
}
