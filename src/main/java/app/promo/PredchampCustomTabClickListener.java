/*
 * Flags the host fragment as awaiting a reward, then opens a fixed predchamp URL in a Custom Tab
 * on each tap. One Intent gets extras for the share menu, title visibility, session, instant apps,
 * toolbar color and share state. The Intent is converted into a CustomTabsIntent by
 * CustomTabsHelper and launched through IntentLauncher, with a PredchampTabsFallback passed as the
 * callback.
 */
package app.promo;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.browser.CustomTabsHelper;
import app.share.util.IntentLauncher;
import app.share.util.PredchampTabsFallback;
import com.earnify.earnmoney.quizee.R;

/**
 * open link on custom tab
 */

public class PredchampCustomTabClickListener implements View.OnClickListener {

    public final QuizFragment host;

    public PredchampCustomTabClickListener(QuizFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Raised at the start, so it is set even if building or launching the tab throws
        // afterwards.
        host.awaitingReward = true;
        String url = "https://PARTNER_ID.win.predchamp.com/";
            /*
            Custom tabs intent builder to build the required intent
             */
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(intent,
                "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // The OR with 0xff000000 sets alpha to ff, turning 0x00445566 into 0xff445566 so the
        // toolbar is opaque.
        builder.setToolbarColor(CustomTabsHelper.getColor(host, R.color.colorPrimaryDark) | 0xff000000);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // toolbarColor is a nullable Integer on the built params; the null check omits the extra
        // when it was never set.
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);

        IntentLauncher.launchIntent(host.getActivity(), customTabsIntent, Uri.parse(url), new PredchampTabsFallback());
    }
}
