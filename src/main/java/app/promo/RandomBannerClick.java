/*
 * Click handler for the random bundled banner shown for a server entry marked NO; it opens the URL
 * that BannerResponseHandler paired with that image. At click time it gets the activity through
 * the handler's fragment, prepares Custom Tabs extras and an opaque toolbar color, and starts the
 * CustomTabsIntent pinned to the package BrowserUtils returns. If no package comes back, a plain
 * VIEW intent without the extras is tried on a fixed browser package and then on any app.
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

public class RandomBannerClick implements View.OnClickListener {

    public final BannerResponseHandler bannerHandler;
    public final String url;

    public RandomBannerClick(BannerResponseHandler responseHandler, String url) {
        bannerHandler = responseHandler;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(
                actionIntent,"android.support.customtabs.extra.SHARE_MENU_ITEM", true);

        // 0xff000000 is ORed in so the toolbar color is always opaque.
        int color = CustomTabsHelper.getColor(
                bannerHandler.fragment, R.color.colorPrimaryDark) | 0xff000000;
        builder.setToolbarColor(color);
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra(
                    "android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The color set on the builder comes back here and is placed in TOOLBAR_COLOR.
        Integer intColor = builder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (intColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", intColor);
        }
        actionIntent.putExtras(colorBundle);
        actionIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(actionIntent);

        androidx.fragment.app.FragmentActivity activity = bannerHandler.fragment.getActivity();
        Uri uri = Uri.parse(url);
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        // No Custom Tabs browser found: try Chrome, then any browser
        if (packageName == null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            browserIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                // Dropping the package lets any installed browser take the URL; this second start
                // has no catch, so its failure propagates out of onClick.
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            // Only this path uses the prepared extras; the fallback above sends none of them.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
        }
    }
}
