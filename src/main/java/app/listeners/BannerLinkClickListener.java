/*
 * Same behaviour as BannerFallbackClickListener: it builds a Custom Tab intent styled with the
 * app's dark primary colour and opens the stored URL in the Custom Tabs package BrowserUtils
 * finds. If there is none, it opens the URL in a fixed browser package, then in any handler.
 * BannerResponseListener attaches it for Data entries whose isVisible is NO. Each tap builds fresh
 * intents, so no state is carried between clicks.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import app.BrowserUtils;
import app.browser.CustomTabsHelper;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;

public class BannerLinkClickListener implements View.OnClickListener {
    public final BannerResponseListener owner;
    public final String url;

    public BannerLinkClickListener(BannerResponseListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder colorSchemeBuilder = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // The alpha byte is forced to 0xFF by the OR with 0xFF000000, keeping the toolbar opaque.
        colorSchemeBuilder.setToolbarColor(owner.activity.getResources().getColor(R.color.colorPrimaryDark) | -16777216);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // A null-binder session extra is enough for a browser to open the intent as a Custom Tab
        // instead of a normal page.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
        Bundle bundle = new Bundle();
        // Only a non-null colour from the built params is copied into the extras.
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        FlipCardActivity activity = owner.activity;
        Uri uri = Uri.parse(url);
        // When a package is found, both the package and the URI are set on the wrapped intent
        // before launching, and the method returns so the fallback never runs.
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
            return;
        }
        // No Custom Tabs browser: try Chrome, then any browser
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.setPackage("com.android.chrome");
        try {
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // Dropping the package after the first launch fails lets the chooser or default
            // handler take the URL.
            browserIntent.setPackage(null);
            activity.startActivity(browserIntent);
        }
    }
}
