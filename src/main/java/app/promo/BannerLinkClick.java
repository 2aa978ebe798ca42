/*
 * Click handler for a server-supplied banner that opens the link it was built with.
 * BannerResponseHandler creates one for each visible entry and passes itself, so the fragment and
 * its activity are reached through that handler at click time. The click puts Custom Tabs extras
 * on an intent, wraps it as a CustomTabsIntent and starts it pinned to the Custom Tabs package
 * that BrowserUtils reports. When no package is reported, a plain VIEW intent without those extras
 * is tried on a fixed browser package and then on any browser.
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

public class BannerLinkClick implements View.OnClickListener {

    public final BannerResponseHandler bannerHandler;
    public final String url;

    public BannerLinkClick(BannerResponseHandler responseHandler, String url) {
        bannerHandler = responseHandler;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(
                actionIntent,"android.support.customtabs.extra.SHARE_MENU_ITEM", true);

        // Full alpha is ORed in before the color reaches the builder, e.g. 0x00FF0000 becomes
        // 0xFFFF0000.
        int color = CustomTabsHelper.getColor(
                bannerHandler.fragment, R.color.colorPrimaryDark) | 0xff000000;
        builder.setToolbarColor(color);
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra(
                    "android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Building the params reads back the color set above, which then goes into the
        // TOOLBAR_COLOR extra.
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
                // If the fixed package is not installed, the package restriction is dropped so the
                // system picks any app for the URL; a failure of this second start is not caught
                // here.
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            // customTabsIntent.intent is the intent started here; it is pinned to the package found above.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivity(customTabsIntent.intent, null);
        }
    }
}
