/*
 * Opens a fixed URL when a view is clicked, preferring a Custom Tab. It puts the Custom Tabs
 * extras by hand on a plain ACTION_VIEW intent and converts it with CustomTabsHelper. It then
 * launches the intent in the package that BrowserUtils returns. If no package is returned, it
 * falls back to Chrome and then to any app that handles the URL. The activity comes from the
 * owning BannerResponseListener2.
 */
package app.listeners;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import app.browser.CustomTabsHelper;
import app.BrowserUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;

public class OpenUrlClickListener implements View.OnClickListener {
    public final BannerResponseListener2 owner;
    public final String url;

    public OpenUrlClickListener(BannerResponseListener2 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder colorParams = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR with -16777216 (0xFF000000) forces full alpha, so a translucent colour resource still
        // gives an opaque toolbar.
        colorParams.setToolbarColor(this.owner.activity.getResources().getColor(R.color.colorPrimaryDark) | -16777216);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The session extra must be present for the intent to count as a Custom Tab, so a null
        // binder is added when none is set.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Copies the built toolbar colour into the intent extras; the null check covers params
        // with no colour set.
        Integer toolbarColor = colorParams.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        WatchVideoActivity activity = this.owner.activity;
        // Uri.parse does no validation, so a malformed url fails only when an activity tries to
        // open it.
        Uri uri = Uri.parse(this.url);
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        // When a package is returned, the Custom Tab is pinned to it and the URL is set as its
        // data.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
            return;
        }
        // No Custom Tabs browser: try Chrome, then any browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        browserIntent.setPackage("com.android.chrome");
        try {
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the system choose any handler. If no app handles the URL,
            // this second call throws and is not caught.
            browserIntent.setPackage(null);
            activity.startActivity(browserIntent);
        }
    }
}
