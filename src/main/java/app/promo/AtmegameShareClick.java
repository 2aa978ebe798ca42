/*
 * Handles a click that opens one fixed promo URL and marks the fragment as awaiting a reward. It
 * builds a plain VIEW intent and adds the Custom Tabs extras to it by hand, then asks BrowserUtils
 * for a Custom Tabs package. When a package is found, that intent is pinned to it and started.
 * When none is found, a bare VIEW intent for the same URL is sent first to a fixed browser package
 * and then to any browser.
 */
package app.promo;

import app.browser.CustomTabsHelper;
import app.BrowserUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;

public class AtmegameShareClick implements View.OnClickListener {

    public final QuizFragment fragment;

    public AtmegameShareClick(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set before any launch attempt, so the flag is already true even if starting the browser
        // fails.
        fragment.awaitingReward = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // ORing in 0xff000000 forces full alpha, e.g. 0x003F51B5 becomes 0xFF3F51B5, so the
        // toolbar color is opaque.
        Integer color = CustomTabsHelper.getColor(
                fragment, R.color.colorPrimaryDark) | 0xff000000;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // A SESSION extra must be present, even with a null binder, for a browser to treat the
        // intent as a Custom Tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra(
                    "android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle colorBundle = new Bundle();
        if (color != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        Uri uri = Uri.parse("http://www.atmegame.com/?utm_source=YOUR_SOURCE&utm_medium=YOUR_SOURCE");
        String newUrl = "http://www.atmegame.com/?utm_source=YOUR_SOURCE&utm_medium=YOUR_SOURCE";
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        // No Custom Tabs browser found: try Chrome, then any browser
        if (packageName == null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
            browserIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            intent.setPackage(packageName);
            intent.setData(uri);
            activity.startActivity(intent, null);
        }
    }
}
