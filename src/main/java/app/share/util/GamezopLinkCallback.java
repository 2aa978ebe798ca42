package app.share.util;

import android.app.Activity;

/** Opens the Gamezop page in a plain browser when no browser handles Custom Tabs. */
public class GamezopLinkCallback implements IntentLauncher.Fallback {
    @Override
    public void onFallback(Activity activity) {
        IntentLauncher.openInBrowser(activity, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
    }
}
