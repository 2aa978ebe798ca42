package app;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

public class BrowserUtils {

    /** The package of a browser that opens Custom Tabs, or null when there is none. */
    public static String getCustomTabsPackage(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
