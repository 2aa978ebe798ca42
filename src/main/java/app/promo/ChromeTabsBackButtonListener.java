/*
 * Builds a Custom Tabs intent by hand, one extra at a time, and opens a fixed web page with it
 * through IntentLauncher. Unlike the other tab listeners here, it adds a toolbar action button
 * whose pending intent brings the user back to MainActivity. The shared QuizFragment supplies the
 * context and the theme color, and its awaitingReward flag is raised before the launch.
 */
package app.promo;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.MainActivity;
import app.share.util.IntentLauncher;
import app.share.util.QurekaLinkCallback;
import app.browser.CustomTabsHelper;

public class ChromeTabsBackButtonListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public ChromeTabsBackButtonListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Decode options for the back icon; with inScaled on, the decoder may scale the drawable
        // to the screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 24;
        options.outHeight = 24;
        options.inScaled = true;
        // Raised first, before any intent is built, so it is already true if a later step throws.
        fragment.awaitingReward = true;

        Intent backIntent = new Intent(fragment.getActivity(), MainActivity.class);

        Bitmap backIcon = BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.drawable.ic_keyboard_backspace_black_24dp, options);
        // FLAG_UPDATE_CURRENT makes a repeat click reuse any pending intent with the same request
        // code and refresh its extras instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getActivity(), 1001, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The helper receives the intent and the share-menu extra; the returned color builder only
        // carries the toolbar color, which is read back after build() below.
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xff000000 forces full opacity, so a resource color 0x00336699 becomes
        // 0xff336699.
        builder.setToolbarColor(0xff000000 | CustomTabsHelper.getColor(fragment, R.color.colorPrimaryDark));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Toolbar "Back" action that returns to MainActivity
        Bundle backAction = new Bundle();
        // The keys follow the Custom Tabs action-button bundle: an id, a bitmap icon, a content
        // description and the pending intent fired on tap.
        backAction.putInt("android.support.customtabs.customaction.ID", 0);
        backAction.putParcelable("android.support.customtabs.customaction.ICON", backIcon);
        backAction.putString("android.support.customtabs.customaction.DESCRIPTION", "Back");
        backAction.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", backAction);
        // Tinting is off, so the decoded icon is drawn in its own colors.
        intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", false);
        // A provider treats the intent as a Custom Tab only if a session extra exists; a null
        // binder means no bound session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // build() yields the color params, and the Integer is checked for null before the color
        // extra is copied into the intent.
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        // Value 1 is the androidx share-state-on setting.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent customTabsIntent = CustomTabsHelper.toCustomTabsIntent(intent);
        // IntentLauncher receives the finished CustomTabsIntent, the page URI and a callback
        // object, and it performs the actual launch.
        IntentLauncher.launchIntent(fragment.getActivity(), customTabsIntent, Uri.parse("https://327.win.qureka.com"), new QurekaLinkCallback());
    }
}
