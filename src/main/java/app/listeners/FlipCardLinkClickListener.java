package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.browser.BrowserPackageResolver;
import app.util.CustomTabsHelper;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;

public class FlipCardLinkClickListener implements View.OnClickListener {

    public final FlipCardBannerResponse holder;
    public final String linkUrl;

    public FlipCardLinkClickListener(FlipCardBannerResponse holder, String linkUrl) {
        this.holder = holder;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View v) {
        final Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        r.d.a.a colorBuilder = CustomTabsHelper.prepareCustomTabsIntent(actionIntent, "android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        colorBuilder.a = holder.activity.getResources().getColor(R.color.colorPrimaryDark) | 0xff000000;
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = colorBuilder.a;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        actionIntent.putExtras(bundle);
        actionIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        r.d.a.j intent = new r.d.a.j(actionIntent, null);
        FlipCardActivity activity = holder.activity;
        Uri uri = Uri.parse(linkUrl);
        String packageName = BrowserPackageResolver.findPackageName(activity);
        if (packageName == null) {
            // No custom tabs browser found: open the link in Chrome, or in any browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            browserIntent.setPackage("com.android.chrome");
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                browserIntent.setPackage(null);
                activity.startActivity(browserIntent);
            }
        } else {
            intent.a_4.setPackage(packageName);
            intent.a_4.setData(uri);
            Intent launchIntent = intent.a_4;
            Object lock = r.i.c.a.a;
            activity.startActivity(launchIntent, null);
        }
    }
}
