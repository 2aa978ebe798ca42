package app.share.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.BrowserUtils;
import androidx.browser.customtabs.CustomTabsIntent;

public class IntentLauncher {

    /**
     * Opens url in the package that BrowserUtils finds. When none is found, only the fallback runs
     * and tabsIntent is left untouched.
     */
    public static void launchIntent(Activity activity, CustomTabsIntent tabsIntent,
                                    Uri url, Fallback fallback) {
        String packageName = BrowserUtils.getCustomTabsPackage(activity);

        if (packageName == null) {
            // No package to open the link with; let the caller handle it
            fallback.onFallback(activity);
        } else {
            // These setters change the Intent held in the caller's object, so it keeps the package
            // and data after this call.
            tabsIntent.intent.setPackage(packageName);
            tabsIntent.intent.setData(url);
            activity.startActivity(tabsIntent.intent, null);
        }
    }

    public interface Fallback { void onFallback(Activity activity); }

    /** The fallbacks' plain view of url: in Chrome, or in any browser when Chrome is missing. */
    static void openInBrowser(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.android.chrome");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            activity.startActivity(intent);
        }
    }
}
