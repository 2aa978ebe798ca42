package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.browser.CustomTabsHelper;
import app.BrowserUtils;
import com.earnify.earnmoney.quizee.R;

/**
 * open link on custom tab
 */

public class ChromeShareLinkClickListener implements View.OnClickListener {

    /**
     * Fragment whose reward flag is raised on click and whose activity launches the browser.
     */
    public final QuizFragment host;

    public ChromeShareLinkClickListener(QuizFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Raised first, so it stays set even if a launch below throws.
        host.awaitingReward = true;
        String url = "https://PARTNER_ID.win.mglgamez.com/";
            /*
            Custom tabs intent builder to build the required intent
             */
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Add a share menu item to the toolbar
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR with 0xff000000 forces full alpha, e.g. 0x00336699 becomes 0xFF336699, so the toolbar
        // is never see-through.
        Integer toolbarColor = CustomTabsHelper.getColor(host, R.color.colorPrimaryDark) | 0xff000000;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // A session key, even with a null binder, marks a view intent as a custom tab.
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

        /*
            Custom tabs fallback
         */
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        Uri thisUri = Uri.parse(url);
        String packageName = BrowserUtils.getCustomTabsPackage(activity);
        //If we cant find a package name, it means theres no browser that supports
        //Chrome Custom Tabs installed. So, we fall back to a plain view intent
        if (packageName == null) {
            // The fixed browser package is tried first; if absent, clearing the package lets any
            // viewer open the address, and if none exists the second start throws.
            Intent thisIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            thisIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(thisIntent);
            } catch (ActivityNotFoundException ex) {
                thisIntent.setPackage(null);
                activity.startActivity(thisIntent);
            }
        } else {//We found the package name, set the package and start the intent
            // The custom tab extras apply only within the package found above.
            intent.setPackage(packageName);
            intent.setData(thisUri);
            activity.startActivity(intent, null);
        }
    }
}
