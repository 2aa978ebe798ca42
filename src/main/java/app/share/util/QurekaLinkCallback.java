package app.share.util;

import android.app.Activity;

/** Opens the Qureka page in a plain browser when no browser handles Custom Tabs. */
public class QurekaLinkCallback implements IntentLauncher.Fallback {
    @Override
    public void onFallback(Activity activity) {
        IntentLauncher.openInBrowser(activity, "https://327.win.qureka.com");
    }
}
