/*
 * Robolectric tests for the invite screen and the referral-earnings screen, run against a fresh
 * Friends trio with the user signed in. invite builds InviteFriends as the home screen does,
 * passing the referral code as the referLink extra. The tests check the clipboard copy, the share
 * intents aimed at four apps, the snackbar shown when an app is missing, and the moves between the
 * two screens. InviteEarnings lists the friends who used the user's code, each with a tenth of
 * their lifetime earning.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Paired by index with BUTTONS: BUTTONS[i] must share to APPS[i].
     */
    private static final String[] APPS = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android"};
    private static final int[] BUTTONS = {R.id.whatsapp, R.id.facebook, R.id.instagram, R.id.twitter};
    private Friends friends;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        friends = new Friends();
        Friends.signIn(friends.user);
    }

    /** The invite screen as the home screen opens it, with the user's referral code. */
    private InviteFriends invite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriends.class).putExtra("referLink", friends.code);
        return Robolectric.buildActivity(InviteFriends.class, intent).setup().get();
    }

    private static String startedClass(android.app.Activity activity) {
        // Takes the next started intent from the shadow's queue; if nothing was started the intent
        // is null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void copiesTheReferralCode() {
        InviteFriends screen = invite();
        // The total shown comes from the signed-in preferences: 5000.
        assertEquals("5000", ((TextView) screen.findViewById(R.id.totalCoins)).getText().toString());
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        for (int id : new int[]{R.id.referral_link, R.id.t3}) {
            // Cleared before each click, so the assertion sees the clip from this click and not
            // the previous one.
            clipboard.clearPrimaryClip();
            screen.findViewById(id).performClick();
            assertEquals(friends.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sharesTheInviteThroughEachApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String app : APPS) {
            ComponentName main = new ComponentName(app, app + ".Main");
            // Gives each package a launchable main activity so the package manager reports the app
            // as installed; without it the buttons take the missing-app path.
            packages.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, launcher);
        }
        InviteFriends screen = invite();
        for (int i = 0; i < APPS.length; i++) {
            screen.findViewById(BUTTONS[i]).performClick();
            // Each share intent must target the app's package and carry the code in its text.
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(APPS[i], sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => " + friends.code));
        }
        // The others button wraps the share in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        screen.findViewById(R.id.others).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => " + friends.code));
    }

    @Test
    public void missingAppSaysSo() {
        InviteFriends screen = invite();
        for (int button : BUTTONS) {
            screen.findViewById(button).performClick();
            // The snackbar is shown on the main looper, so the looper is idled before its text
            // view is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("No Application Found.", snackbar.getText().toString());
        }
        // None of the four buttons started any intent.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void opensReferralEarningsAndGoesBack() {
        InviteFriends screen = invite();
        screen.findViewById(R.id.friendsCommission).performClick();
        assertEquals(InviteEarnings.class.getName(), startedClass(screen));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listsTheFriendsAndTheirTenth() {
        InviteEarnings screen = Robolectric.buildActivity(InviteEarnings.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list fills after an asynchronous fetch, with two rows for Ravi and Meena.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Ravi", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Each row shows a tenth of the friend's lifetime earning: 7000 gives 700 and 5300 gives
        // 530, and the total below is 700 + 530 = 1230.
        assertEquals("700", ((TextView) list.getChildAt(0).findViewById(R.id.coins)).getText().toString());
        assertEquals("530", ((TextView) list.getChildAt(1).findViewById(R.id.coins)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.totalFriendsJoined)).getText().toString());
        assertEquals("1230", ((TextView) screen.findViewById(R.id.totalReferrerCoins)).getText().toString());
        assertEquals("5000", ((TextView) screen.findViewById(R.id.totalCoins)).getText().toString());
    }

    @Test
    public void noFriendsYetSaysEmpty() throws Exception {
        // Nobody registered with Meena's code, so her list comes back empty and the screen toasts
        // Empty.
        Friends.signIn(friends.friend2);
        InviteEarnings screen = Robolectric.buildActivity(InviteEarnings.class).setup().get();
        TestSupport.waitFor(() -> "Empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void invitesMoreAndTheBackKeyCloses() {
        InviteEarnings screen = Robolectric.buildActivity(InviteEarnings.class).setup().get();
        screen.findViewById(R.id.refer).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteFriends.class.getName(), more.getComponent().getClassName());
        // The code is passed on as referLink, the same extra that invite() uses.
        assertEquals(friends.code, more.getStringExtra("referLink"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
