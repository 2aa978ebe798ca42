/*
 * Opens the link of a randomly picked bundled banner when a server entry is marked NO. It builds a
 * view intent with Custom Tabs extras and an opaque toolbar color, then launches it in a browser
 * that supports Custom Tabs if one exists. Without one, it sends a plain view intent to a fixed
 * browser package and, if that fails, lets the system choose any handler.
 */
package app.promo;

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

public class FallbackBannerLinkOpener implements View.OnClickListener {
    public final BannerResponseListener bannerHandler;
    /**
     * One of three fixed links, chosen from the random banner index.
     */
    public final String url;

    public FallbackBannerLinkOpener(BannerResponseListener bannerHandler, String url) {
        this.bannerHandler = bannerHandler;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder colorParams = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // The OR with 0xFF000000 makes the color fully opaque, so 0x00336699 becomes 0xFF336699.
        colorParams.setToolbarColor(CustomTabsHelper.getColor(bannerHandler.fragment, R.color.colorPrimaryDark) | 0xFF000000);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Custom Tabs browsers look for this key to treat the intent as a tab, so a null binder is
        // stored when the key is missing.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = colorParams.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        // Skips the toolbar extra when the built params carry no color.
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);



        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        androidx.fragment.app.FragmentActivity bannerActivity = bannerHandler.fragment.getActivity();
        Uri uriUrl = Uri.parse(url);
        String packageName = BrowserUtils.getCustomTabsPackage(bannerActivity);
        // A null package means no installed browser advertised Custom Tabs support.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uriUrl);
            bannerActivity.startActivity(customTabsIntent.intent, null);
        } else {
            // No browser which supports Custom Tabs, opening the URL with default behaviour.
            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Pinning the package can throw ActivityNotFoundException when it is not installed,
            // and the catch then clears the package so the system chooses an app.
            defaultIntent.setPackage("com.android.chrome");
            try {
                bannerActivity.startActivity(defaultIntent);
            } catch (ActivityNotFoundException e) {
                defaultIntent.setPackage(null);
                bannerActivity.startActivity(defaultIntent);
            }
        }

    }
}
