/*
 * Maps a bottom navigation tap to an action in the MainActivity that hosts the view. It reaches
 * that activity by casting the view's context, so the view must live in a MainActivity.
 * Reselecting the current item returns true when a reselect listener exists. Any other tap is
 * routed only while a select listener is set, and then returns false. Earn swaps in a fragment,
 * offers launches a web activity fed from the shared WebConfig singleton, quiz and games open a
 * page after setting the activity's timerActive flag, and settings opens OfferActivity unless
 * offers are hidden.
 */
package app.navigation;

import ai.bitlabs.sdk.WebActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnorex.quizee.MainActivity;
import com.ralnorex.quizee.OfferActivity;

import java.util.Objects;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import app.BrowserUtils;
import app.promo.QuizFragment;
import offerwall.WebConfig;

/**
 * Routes bottom navigation taps. It reads the selection and reselection listeners that the
 * view's MainActivity holds.
 */
public class BottomNavListener implements MenuBuilder.Callback{

    /**
     * Held for its context, which supplies the listeners and the host activity, and for its
     * selected item id, which is used to detect reselection.
     */
    public final BottomNavigationView bottomNavigation;

    public BottomNavListener(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Called when a menu item is selected.
     *
     * @param menu The MenuBuilder from which the item was selected.
     * @param item The menu item that was selected.
     * @return True if the already selected item was reselected, false otherwise.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Reselecting the current item is consumed without further action.
        if(((MainActivity) bottomNavigation.getContext()).reselectListener!=null && item.getItemId()==bottomNavigation.getSelectedItemId()) {
            Objects.requireNonNull(((MainActivity) bottomNavigation.getContext()).reselectListener);
            // Returning early here skips the select listener, so reselecting an item never
            // relaunches a tab, fragment or activity.
            return true;
        }

        // Handle the selection only when a selection listener is attached.
        if(((MainActivity) bottomNavigation.getContext()).selectListener!=null) {
            // The listener's mainActivity field is the target of every branch below, for
            // fragments, intents and toasts alike.
            MainActivity.SelectListener selectListener = ((MainActivity) bottomNavigation.getContext()).selectListener;
            // An id not listed here falls through with no action and still returns false.
            switch (item.getItemId()){
                case R.id.earn:

                    selectListener.mainActivity.showFragment(new QuizFragment());
                    break;
                case R.id.offers:
                    // Offers open only while WebConfig's offersEnabled flag is set; the
                    // singleton's token, user id and three colors are copied into the intent
                    // extras.
                    WebConfig webConfig = WebConfig.INSTANCE;
                    if(webConfig.offersEnabled) {
                        Context context = selectListener.mainActivity;
                        if (webConfig.offersEnabled) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("token", webConfig.token);
                            intent.putExtra("user_id", webConfig.userId);
                            intent.putExtra("color_dark", webConfig.colorDark);
                            intent.putExtra("color_light", webConfig.colorLight);
                            intent.putExtra("color_accent", webConfig.colorAccent);
                            intent.putExtra("tags", "");
                            context.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(selectListener.mainActivity,"Not Available",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.quiz:
                // Marks the activity as having sent the user to an external page before the tab or
                // browser is launched.
                selectListener.mainActivity.timerActive = true;

                    final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                    builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);

                    // Forcing the alpha byte to ff keeps the toolbar color opaque; for example,
                    // 0x80336699 becomes 0xff336699.
                    final int color = 0xff000000 | selectListener.mainActivity.getResources().getColor(R.color.colorPrimaryDark);
                    builder.setShowTitle(true);

                    CustomTabColorSchemeParams.Builder customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder();

                    builder.setDefaultColorSchemeParams(
                            customTabColorSchemeParams.setToolbarColor(color).build());

                    final CustomTabsIntent customTabsIntent = builder.build();

                    Uri uri=Uri.parse("https://PUBLISHER_ID.win.qureka.com");

                    final String packageName =
                            BrowserUtils.getCustomTabsPackage(selectListener.mainActivity);

                    // Without a custom tabs capable browser, open the page in Chrome or any viewer.
                    if (packageName == null) {
                        // The fallback intent targets the page directly and first pins one
                        // specific browser package.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://PUBLISHER_ID.win.qureka.com/"));
                        intent.setPackage("com.android.chrome");
                        try{
                            selectListener.mainActivity.startActivity(intent);
                        }catch(ActivityNotFoundException ex){
                            // Clearing the package lets the system pick any activity that handles
                            // the view intent; if none exists, this second start throws
                            // ActivityNotFoundException out of the method.
                            intent.setPackage(null);
                            selectListener.mainActivity.startActivity(intent);
                        }
                    } else {
                        // Pinning the found package and setting the data on the prebuilt intent
                        // opens the page in that browser; the toolbar color, title and share
                        // settings take effect only on this branch.
                        customTabsIntent.intent.setPackage(packageName);
                        customTabsIntent.intent.setData(uri);

                        selectListener.mainActivity.startActivity(customTabsIntent.intent, null);
                    }
                    break;

                case R.id.games:
                    // Same flow as the quiz item with a different page: set timerActive, build a
                    // tab with an opaque toolbar color, then use the custom tab package or the
                    // browser fallback.
                    selectListener.mainActivity.timerActive = true;
                    final CustomTabsIntent.Builder gamesBuilder = new CustomTabsIntent.Builder();

                    gamesBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON);


                    final int gamesColor = 0xff000000 | selectListener.mainActivity.getResources().getColor(R.color.colorPrimaryDark);
                    gamesBuilder.setShowTitle(true);

                    CustomTabColorSchemeParams.Builder gamesColorScheme = new CustomTabColorSchemeParams.Builder();

                    gamesBuilder.setDefaultColorSchemeParams(
                            gamesColorScheme.setToolbarColor(gamesColor).build());

                    final CustomTabsIntent gamesTabsIntent = gamesBuilder.build();

                    Uri gamesUri=Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");

                    final String gamesPackageName =
                            BrowserUtils.getCustomTabsPackage(selectListener.mainActivity);

                    // As with the quiz item, a null package skips the custom tab and tries the
                    // pinned browser first, then any viewer.
                    if (gamesPackageName == null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                        intent.setPackage("com.android.chrome");
                        try{
                            selectListener.mainActivity.startActivity(intent);
                        }catch(ActivityNotFoundException ex){
                            intent.setPackage(null);
                            selectListener.mainActivity.startActivity(intent);
                        }
                    } else {
                        gamesTabsIntent.intent.setPackage(gamesPackageName);
                        gamesTabsIntent.intent.setData(gamesUri);
                        selectListener.mainActivity.startActivity(gamesTabsIntent.intent, null);
                    }
                    break;
                case R.id.settings:
                    // offersHidden on the activity is a separate switch from
                    // WebConfig.offersEnabled, and it alone gates OfferActivity from the settings
                    // item.
                    if (selectListener.mainActivity.offersHidden){
                        Toast.makeText(selectListener.mainActivity,"Offers not available",Toast.LENGTH_SHORT).show();
                    }else {
                    Intent intent =new Intent(selectListener.mainActivity, OfferActivity.class);
                    selectListener.mainActivity.startActivity(intent);
                        }
                    break;
            }
        }
        // Every routed or unrouted new selection returns false; only the reselect branch above
        // returns true.
        return false;
    }

    /**
     * Called when the menu mode is changed.
     *
     * @param menu The MenuBuilder for the new menu.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }
}
