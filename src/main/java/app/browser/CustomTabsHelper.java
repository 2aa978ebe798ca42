package app.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The small steps that the app's listeners share when they build a Custom Tabs intent, show a dialog or write a
 * reward label and its preferences.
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

    public static Handler showWithHandler(Dialog dialog) {
        dialog.show();
        return new Handler();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAndSetText(StringBuilder builder, int value, TextView textView) {
        builder.append(value);
        textView.setText(builder.toString());
    }

    public static SharedPreferences.Editor editWithBoolean(Context context, String name, int mode, String key, boolean value) {
        return context.getSharedPreferences(name, mode).edit().putBoolean(key, value);
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
