package app.core.common.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.share.util.IntentLauncher;

/** Opens the Qureka page when no browser handles Custom Tabs: in Chrome, else in any browser. */
public class LinkFallback implements IntentLauncher.Fallback {

    @Override
    public void onFallback(Activity activity) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://327.win.qureka.com"));
        intent.setPackage("com.android.chrome");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            intent.setPackage(null);
            activity.startActivity(intent);
        }
    }
}
