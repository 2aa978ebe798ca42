/*
 * Opens a fixed web page in a Custom Tab when a provider package is found, and in a plain browser
 * view otherwise. The tab intent is built directly from the Custom Tabs extra keys, without
 * CustomTabsHelper's color builder, and this listener starts it itself instead of going through
 * IntentLauncher.
 */
package app.promo;

import app.BrowserUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import app.browser.CustomTabsHelper;

public class ChromeTabsMglGamezListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public ChromeTabsMglGamezListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Raised before either branch, so it is also set when the plain-browser path is taken.
        fragment.awaitingReward = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // Boxed from an int expression, so it is never null and the color extra is always added
        // below; the OR with 0xff000000 sets full opacity.
        Integer toolbarColor = 0xff000000 | CustomTabsHelper.getColor(fragment, R.color.colorPrimaryDark);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The fresh intent has no session extra yet, so a null binder is added; this marks it as a
        // Custom Tab without a bound session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        androidx.fragment.app.FragmentActivity context = fragment.getActivity();
        Uri uri = Uri.parse("https://327.win.mglgamez.com/");
        // A null package name selects the plain-browser branch.
        String packageName = BrowserUtils.getCustomTabsPackage(context);
        if (packageName == null) {
            // No Custom Tabs provider: open in Chrome, or in any browser if Chrome is missing
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.mglgamez.com/"));
            browserIntent.setPackage("com.android.chrome");
            try {
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the system resolve any activity for the URL; if none
                // exists, this second call throws and nothing here catches it.
                browserIntent.setPackage(null);
                context.startActivity(browserIntent);
            }
        } else {
            // Pinning the intent to the found provider makes that browser handle it, and the page
            // URI is attached only on this branch.
            intent.setPackage(packageName);
            intent.setData(uri);
            context.startActivity(intent, null);
        }
    }
}
