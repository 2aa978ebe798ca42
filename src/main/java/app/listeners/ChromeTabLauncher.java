/*
 * Opens a fixed URL when a view is clicked, preferring a Custom Tab styled with the app's dark
 * primary color. It builds the custom tab extras by hand on a plain VIEW intent and converts that
 * intent through CustomTabsHelper. It then picks where the URL opens: the package from
 * BrowserUtils.getCustomTabsPackage when there is one, otherwise Chrome, otherwise any app that
 * can view the URL.
 */
package app.listeners;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import app.BrowserUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;

import app.browser.CustomTabsHelper;

public class ChromeTabLauncher implements android.view.View.OnClickListener {
    public final BannerResponseListener owner;
    public final String url;

    public ChromeTabLauncher(BannerResponseListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder customTabsBuilder = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xff000000 forces full alpha, so a color resource whose alpha byte is zero
        // still gives an opaque toolbar.
        customTabsBuilder.setToolbarColor(owner.activity.getResources().getColor(R.color.colorPrimaryDark) | 0xff000000);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // Custom tab intents carry the session key even without a session, so a null binder is
        // stored only when the key is absent.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        Bundle bundle=new Bundle();
        // The toolbar color is read back from the built params and copied into the intent only
        // when it is set.
        Integer toolbarColor = customTabsBuilder.build().toolbarColor;
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent=CustomTabsHelper.toCustomTabsIntent(intent);
        FlipCardActivity activity=owner.activity;
        Uri uri=Uri.parse(url);
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        // Without a custom tabs package, open the URL in Chrome or else in any browser.
        if (packageName == null) {
            // This branch builds a fresh intent, so none of the custom tab extras above reach the
            // browser.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If Chrome is not installed, clearing the package lets the system resolve any app
                // that can view the URL.
                intent.setPackage(null);
                activity.startActivity(intent);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
        }
    }
}
