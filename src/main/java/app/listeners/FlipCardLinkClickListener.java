/*
 * Opens a flip-card banner's link when the banner view is tapped. The click builds an ACTION_VIEW
 * intent that carries Custom Tabs extras: title visibility, a session binder, instant apps, the
 * toolbar color and share state. It turns that intent into a CustomTabsIntent through
 * CustomTabsHelper, then asks BrowserUtils for a package that handles Custom Tabs. If that lookup
 * returns a package, the link opens as a Custom Tab in it. Otherwise a plain view intent targets
 * the com.android.chrome package first and falls back to any app the system resolves.
 */
package app.listeners;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.BrowserUtils;
import app.browser.CustomTabsHelper;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;

public class FlipCardLinkClickListener implements View.OnClickListener {

    /**
     * Response holder whose FlipCardActivity supplies the color resource and launches the browser.
     */
    public final FlipCardBannerResponse holder;
    public final String linkUrl;

    public FlipCardLinkClickListener(FlipCardBannerResponse holder, String linkUrl) {
        this.holder = holder;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View v) {
        final Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder colorBuilder = CustomTabsHelper.createBuilder(actionIntent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xff000000 forces the alpha byte to fully opaque, so a translucent color
        // resource still gives a solid toolbar; e.g. 0x00112233 becomes 0xff112233.
        colorBuilder.setToolbarColor(holder.activity.getResources().getColor(R.color.colorPrimaryDark) | 0xff000000);
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Adds a null session binder only when no session extra is present yet, so a session
        // already set by createBuilder is kept.
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // toolbarColor is a boxed Integer that can be null; the bundle gets the color key only
        // when a value exists.
        Integer toolbarColor = colorBuilder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        actionIntent.putExtras(bundle);
        actionIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent intent = CustomTabsHelper.toCustomTabsIntent(actionIntent);
        FlipCardActivity activity = holder.activity;
        Uri uri = Uri.parse(linkUrl);
        // A null result selects the fallback branch, which uses plain view intents instead of a
        // Custom Tab.
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        if (packageName == null) {
            // No custom tabs browser found: open the link in Chrome, or in any browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            browserIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the system pick any app that views the URI; an
                // exception from this second start is not caught here and goes to the caller.
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            // Pinning the found package and setting the link as data makes the Custom Tab open in
            // that browser; the null argument passes no start options.
            intent.intent.setPackage(packageName);
            intent.intent.setData(uri);
            activity.startActivity(intent.intent, null);
        }
    }
}
