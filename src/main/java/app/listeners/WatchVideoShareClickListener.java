/*
 * Launches the stored URL for the watch-video screen, preferring a custom tab. It fills a view
 * intent with custom-tabs extras: share item, title shown, session, instant apps, share state and
 * a toolbar color from the dark primary color. It wraps that intent with CustomTabsHelper and
 * opens the URL in the provider package from BrowserUtils. When no provider exists it opens a
 * plain view intent, first in Chrome and then in whatever browser handles it.
 */
package app.listeners;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;

import app.BrowserUtils;
import app.browser.CustomTabsHelper;

/**
 * {@code android.view.View.OnClickListener} that opens a URL in a custom tab.
 */
public class WatchVideoShareClickListener implements View.OnClickListener {
    /**
     * The parent (inner) listener.
     */
    public final BannerLoadListener parent;

    /**
     * The destination URL.
     */
    public final String url;

    /**
     * Constructs the listener.
     *
     * @param parent the parent (inner) listener
     * @param url    the destination url
     */
    public WatchVideoShareClickListener(BannerLoadListener parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    /**
     * {@inheritDoc} Opens link in browser.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder customTabsBuilder =
                CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        customTabsBuilder.setToolbarColor(
                this.parent.activity.getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The session key is added only if absent; custom-tabs browsers look for that key, and a
        // null binder is enough.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The toolbar color comes back from the built params and is put in the extras only when it
        // is non-null.
        Integer toolbarColor = customTabsBuilder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        WatchVideoActivity activity = parent.activity;
        Uri uri = Uri.parse(url);
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        // A null package means no custom-tabs provider was found, so the prepared custom-tabs
        // intent goes unused.
        if (packageName == null) {
            // No custom tabs provider: try Chrome, then any browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            browserIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // Dropping the Chrome package lets any browser handle the URL; if none does, this
                // call throws.
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
        }
    }

}
