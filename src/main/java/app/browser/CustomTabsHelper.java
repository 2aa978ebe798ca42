package app.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The small steps that the app's listeners share when they build a Custom Tabs intent.
 */
public class CustomTabsHelper {

    /** Puts the extra on the tab's intent and starts the colours of the tab's toolbar. */
    public static CustomTabColorSchemeParams.Builder createBuilder(Intent intent, String key, boolean value) {
        intent.putExtra(key, value);
        return new CustomTabColorSchemeParams.Builder();
    }

    public static int getColor(Fragment fragment, int colorRes) {
        return ContextCompat.getColor(fragment.getActivity(), colorRes);
    }

    public static void putBinderExtra(String key, IBinder binder, Intent intent) {
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, key, binder);
        intent.putExtras(bundle);
    }

    /** A Custom Tabs intent carrying what the listener put on its own intent. */
    public static CustomTabsIntent toCustomTabsIntent(Intent intent) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.putExtras(intent);
        return customTabsIntent;
    }
}
