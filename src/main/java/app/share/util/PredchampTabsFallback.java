package app.share.util;

import android.app.Activity;

/** Opens the Predchamp page in a plain browser when no browser handles Custom Tabs. */
public class PredchampTabsFallback implements IntentLauncher.Fallback {
    @Override
    public void onFallback(Activity activity) {
        IntentLauncher.openInBrowser(activity, "https://327.win.predchamp.com/");
    }
}
