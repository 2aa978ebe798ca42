/*
 * Opens another fixed web page in a Custom Tab styled like the other tab listeners: dark opaque
 * toolbar, page title shown, sharing on. The raw intent is converted by CustomTabsHelper and
 * launched through IntentLauncher with a QurekaLinkCallback, without the back action button of the
 * back-button variant.
 */
package app.promo;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import app.share.util.IntentLauncher;
import app.share.util.QurekaLinkCallback;
import app.browser.CustomTabsHelper;

public class ChromeTabsQurekaListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public ChromeTabsQurekaListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Raised before the tab is built, so it is set even if the launch later fails.
        fragment.awaitingReward = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // The alpha byte is forced to 0xff so a translucent color resource still gives a solid
        // toolbar.
        builder.setToolbarColor(0xff000000 | CustomTabsHelper.getColor(fragment, R.color.colorPrimaryDark));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The session extra must be present for providers to recognise a Custom Tab; here it
        // carries a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The color leaves the builder through build() and enters the intent only if it is
        // non-null.
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        // IntentLauncher receives the tab intent, the page URI and the callback object, and it
        // does the actual launch.
        IntentLauncher.launchIntent(fragment.getActivity(), customTabsIntent, Uri.parse("https://327.win.qureka.com"), new QurekaLinkCallback());
    }
}
