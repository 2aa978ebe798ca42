package app.share.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.browser.tabs.helper.BrowserUtils;
import r.d.a.j;

public class IntentLauncher {

    /**
     * Opens url in the package that BrowserUtils finds. When none is found, only the fallback runs
     * and intent is left untouched.
     */
    public static void launchIntent(Activity activity, j intent,
                                    Uri url, Fallback fallback) {
        String packageName = BrowserUtils.findBrowserPackage(activity);

        if (packageName == null) {
            // No package to open the link with; let the caller handle it
            fallback.onFallback(activity);
        } else {
            // These setters change the Intent held in the caller's object, so it keeps the package
            // and data after this call.
            intent.a_4.setPackage(packageName);
            intent.a_4.setData(url);
            Intent launchIntent = intent.a_4;
            Object lock = r.i.c.a.a;
            activity.startActivity(launchIntent, null);
        }
    }

    public interface Fallback { void onFallback(Activity activity); }
}
