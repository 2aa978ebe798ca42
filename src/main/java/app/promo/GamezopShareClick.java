/*
 * Marks the fragment as awaiting a reward and opens a fixed game URL in a Custom Tab. It builds
 * the intent extras and an opaque toolbar color, then wraps them with
 * CustomTabsHelper.toCustomTabsIntent. The result, the URL and a GamezopLinkCallback go to
 * IntentLauncher, which does the launching.
 */
package app.promo;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import app.browser.CustomTabsHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;

import app.share.util.GamezopLinkCallback;
import app.share.util.IntentLauncher;

public class GamezopShareClick implements View.OnClickListener {

    public final QuizFragment fragment;
    public GamezopShareClick(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set before the launch, so the flag holds even if the launch fails.
        fragment.awaitingReward = true;
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(
                actionIntent,"android.support.customtabs.extra.SHARE_MENU_ITEM", true);

        // Full alpha is forced, e.g. 0x00336699 becomes 0xFF336699.
        int color = CustomTabsHelper.getColor(
                fragment, R.color.colorPrimaryDark) | 0xff000000;
        builder.setToolbarColor(color);
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // Added with a null binder only if absent; its presence makes browsers treat the intent as
        // a Custom Tab.
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra(
                    "android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The params built from the builder return the color set above, which is copied into the
        // TOOLBAR_COLOR extra.
        Integer intColor = builder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (intColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", intColor);
        }
        actionIntent.putExtras(colorBundle);
        actionIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(actionIntent);
        IntentLauncher.launchIntent(fragment.getActivity(), customTabsIntent, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"), new GamezopLinkCallback());
    }
}
