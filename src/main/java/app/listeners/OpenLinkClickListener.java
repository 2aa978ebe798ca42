/*
 * Opens a banner link from the watch-video screen. It builds a Custom Tab with a share item, the
 * dark primary toolbar colour and page titles, then launches it in the browser package found by
 * BrowserUtils. Without such a package it falls back to a plain view intent aimed at the Chrome
 * package, then to any app that handles the link.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import app.BrowserUtils;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;

public class OpenLinkClickListener implements View.OnClickListener {
    public final BannerLoadListener owner;
    public final String url;

    public OpenLinkClickListener(BannerLoadListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(owner.activity.getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true);
        // The builder settings must all be applied before build(), since the built intent is used
        // as is.
        CustomTabsIntent tabsIntent = builder.build();

        WatchVideoActivity activity = owner.activity;
        Uri uri = Uri.parse(url);
        String browser = BrowserUtils.getCustomTabsPackage(activity);
        if (browser == null) {
            // No Custom Tabs browser: try Chrome, then any app that can open the link
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the system pick any handler. If there is none, this
                // second startActivity throws again and nothing catches it.
                intent.setPackage(null);
                activity.startActivity(intent);
            }
        } else {
            // Pinning the tab intent to the package found earlier keeps it from opening in a
            // different browser or a chooser.
            tabsIntent.intent.setPackage(browser);
            tabsIntent.launchUrl(activity, uri);
        }

    }
}
