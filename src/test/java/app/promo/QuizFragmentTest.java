/*
 * Robolectric tests of QuizFragment, the home screen MainActivity opens first, run against a local
 * BackendServer started by TestSupport. Each test registers a fresh user through register.php,
 * marks that user signed in in the Check preferences, builds MainActivity and waits until the
 * fragment has loaded the profile. Rewards are tested by leaving through a partner tile, pausing,
 * moving the stored QurekaQuizTime start time back, then resuming. Coin checks read both the user
 * preferences and the backend's fetchData.php.
 */
package app.promo;

import static com.ralnorex.quizee.TestSupport.post;
import static com.ralnorex.quizee.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.pollfish.main.PollFish;
import com.ralnorex.quizee.CreateUser;
import com.ralnorex.quizee.FlipCardActivity;
import com.ralnorex.quizee.InviteFriends;
import com.ralnorex.quizee.MainActivity;
import com.ralnorex.quizee.Receivers.NotificationReceiverQureka;
import com.ralnorex.quizee.TestSupport;
import com.ralnorex.quizee.WatchVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    /**
     * Every partner tile on the home screen. Each one must open a web page and arm the reward.
     */
    private static final int[] TILES = {R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.l8, R.id.gk_quiz,
            R.id.bollywood, R.id.cricket, R.id.technology, R.id.food, R.id.sports, R.id.worlds, R.id.politics,
            R.id.literature, R.id.films};
    /**
     * Grows with each registration, giving every user a distinct e-mail, uid and CODE number.
     */
    private static int users;
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private QuizFragment home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startApp();
    }

    /** A user registered as the sign-up screens do; returns the e-mail (the referral code is "CODE" + number). */
    private static String register(int coins, String referredBy) throws Exception {
        String email = "home" + (++users) + "@example.com";
        // A referredBy of - stands for no referrer and sends referred as 0. Any other value sends
        // referred as 1.
        post("register.php", "name", "Home", "email", email, "password", "secret", "uid", "U" + users, "coins", "" + coins,
                "lifeTimeEarning", "" + coins, "loginCount", "0", "disabled", "0", "referred", referredBy.equals("-") ? "0" : "1",
                "date", "Jan 01, 2024", "time", "10:00 AM", "referredBy", referredBy, "token", "-", "referralCode", "CODE" + users);
        return email;
    }

    /** A registered user signed in; MainActivity opens on the earn tab, whose home screen loads the profile. */
    private String signIn(int coins, String referredBy) throws Exception {
        String email = register(coins, referredBy);
        prefs("Check").edit().putBoolean("isLoggedIn", true).putString("email", email).commit();
        controller = Robolectric.buildActivity(MainActivity.class);
        // The country is set before setup so the fragment's lookup sees it.
        // showsTheProfileAndBalance expects it to be stored as IN.
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        home = (QuizFragment) controller.setup().get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The referral code appearing on the fragment shows the profile reply has been handled, so
        // the test can go on.
        waitFor(() -> ("CODE" + users).equals(home.referralCode));
        return email;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Intent click(int id) {
        home.getView().findViewById(id).performClick();
        // Returns the intent the click started, or null if none was started.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static int backendCoins(String email) throws Exception {
        String data = post("fetchData.php", "email", email);
        // Pulls the coins number out of the JSON text with a regular expression; for example, a
        // reply containing "coins":120 yields 120.
        return Integer.parseInt(data.replaceAll(".*\"coins\":(\\d+).*", "$1"));
    }

    /** Leaves for a partner tile, comes back after away ms, and returns the coins then paid (0 when none). */
    private int rewardAfter(long away, int coins) {
        click(R.id.l2);
        controller.pause();
        SharedPreferences time = prefs("QurekaQuizTime");
        // Moving the stored start time back by away ms makes the fragment see that much time gone
        // on resume. For example, an away of 100000 lands in the 20-coin band.
        time.edit().putLong("time", time.getLong("time", 0) - away).commit();
        controller.resume();
        // Under 90000 ms nothing is paid, so there is no balance change to wait for.
        if (away >= 90000) {
            waitFor(() -> prefs("user").getInt("coins", 0) != coins);
        }
        // Both must be false after the resume: the fragment no longer awaits a reward, and
        // QurekaQuizTime's isResumed is false.
        assertFalse(home.awaitingReward || prefs("QurekaQuizTime").getBoolean("isResumed", true));
        return prefs("user").getInt("coins", 0) - coins;
    }

    @Test
    public void showsTheProfileAndBalance() throws Exception {
        signIn(1234, "-");
        TextView total = home.getView().findViewById(R.id.totalCoins);
        assertEquals("1234", total.getText().toString());
        assertEquals(1234, prefs("user").getInt("coins", 0));
        assertEquals("IN", prefs("WithdrawC").getString("country", null));
        // Changing the stored balance, then pausing and resuming, shows that the total is read
        // again on resume.
        prefs("user").edit().putInt("coins", 99).commit();
        controller.pause().resume();
        assertEquals("99", total.getText().toString());
    }

    @Test
    public void balanceOpensWithdraw() throws Exception {
        signIn(10, "-");
        assertEquals(CreateUser.class.getName(), click(R.id.totalCoins).getComponent().getClassName());
    }

    @Test
    public void partnerTilesOpenTheirPagesAndPayForTheTimeAwayWithTheReferrersTenth() throws Exception {
        String referrer = register(1000, "-");
        // The argument is built before signIn registers again, so it holds the referrer's number.
        String player = signIn(100, "CODE" + users);
        for (int tile : TILES) {
            // Cleared before each click, so every tile has to set it again by itself.
            home.awaitingReward = false;
            Intent page = click(tile);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString().startsWith("http"));
            assertTrue(home.awaitingReward);
        }
        // 100000 ms away pays 20, taking 100 coins to 120 both on the phone and on the backend.
        assertEquals(20, rewardAfter(100000, 100));
        assertTrue(home.rewardSound.isPlaying());
        assertEquals("120", ((TextView) home.getView().findViewById(R.id.totalCoins)).getText().toString());
        assertEquals(120, backendCoins(player));
        waitFor(() -> {
            try {
                // The referrer started at 1000 and gets a tenth of the 20, so 1002. That comes
                // through a later request, so it is polled.
                return backendCoins(referrer) == 1002;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void tooSoonPaysNothingThreeToFiveMinutes50AndFiveOrMore100() throws Exception {
        signIn(100, "-");
        // 30000 ms pays nothing and 200000 ms pays 50. The balance is then 150, so the last call
        // passes 150, and 400000 ms pays 100.
        assertEquals(0, rewardAfter(30000, 100));
        assertEquals(50, rewardAfter(200000, 100));
        assertEquals(100, rewardAfter(400000, 150));
    }

    @Test
    public void rewardAnsweredAfterLeavingTheHomeScreenIsKeptWithTheReferrersTenth() throws Exception {
        String referrer = register(1000, "-");
        signIn(100, "CODE" + users);
        click(R.id.l2);
        controller.pause();
        SharedPreferences time = prefs("QurekaQuizTime");
        time.edit().putLong("time", time.getLong("time", 0) - 100000).commit();
        controller.resume().pause().stop().destroy(); // the reply comes after the screen is gone
        waitFor(() -> prefs("user").getInt("coins", 0) == 120);
        waitFor(() -> {
            try {
                return backendCoins(referrer) == 1002;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void rewardThatCannotReachTheServerSaysSo() throws Exception {
        signIn(100, "-");
        click(R.id.l2);
        controller.pause();
        SharedPreferences time = prefs("QurekaQuizTime");
        time.edit().putLong("time", time.getLong("time", 0) - 100000).commit();
        // While the server cannot be reached, the update started by the resume fails and a toast
        // appears. The stored balance must stay at 100.
        TestSupport.unreachable(() -> {
            controller.resume();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals(100, prefs("user").getInt("coins", 0));
    }

    @Test
    public void visibleBannerOpensItsLink() throws Exception {
        // A visible banner: its image gets a BannerLinkOpener that opens the stored link.
        server.putBanner(1, System.getProperty("quizee.backend") + "banner.png", "https://banner.example/one", true);
        signIn(10, "-");
        waitFor(() -> shadowOf(home.gamesImage).getOnClickListener() instanceof BannerLinkOpener);
        assertEquals("https://banner.example/one", click(R.id.games).getDataString());
    }

    @Test
    public void hiddenBannerShowsABundledOneWithItsPartnerLink() throws Exception {
        server.putBanner(2, System.getProperty("quizee.backend") + "banner.png", "https://banner.example/two", false);
        signIn(10, "-");
        // With the banner hidden, a RandomBannerClick is set on quiz2 and opens one of the bundled
        // partner sites.
        waitFor(() -> shadowOf(home.quiz2Image).getOnClickListener() instanceof RandomBannerClick);
        assertTrue(click(R.id.quiz2).getDataString().matches("https?://[^/]*(qureka|atmegame|gamezop)\\.com.*"));
    }

    @Test
    public void completedSurveyPays500() throws Exception {
        signIn(100, "-");
        click(R.id.survey_card);
        // A completed survey adds 500 to the 100 the user started with.
        waitFor(() -> prefs("user").getInt("coins", 0) == 600);
        assertEquals("Closed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void surveyNotAvailableSaysSo() throws Exception {
        signIn(100, "-");
        // A static switch on PollFish. It is restored in finally so later tests in the run still
        // get a survey.
        PollFish.surveyAvailable = false;
        try {
            click(R.id.survey_card);
            waitFor(() -> "Not Available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PollFish.surveyAvailable = true;
        }
        assertEquals(100, prefs("user").getInt("coins", 0));
    }

    @Test
    public void flipCardsAndVideosOpenTheirScreens() throws Exception {
        signIn(10, "-");
        assertEquals(FlipCardActivity.class.getName(), click(R.id.flip_card).getComponent().getClassName());
        assertEquals(WatchVideoActivity.class.getName(), click(R.id.watch_video).getComponent().getClassName());
    }

    @Test
    public void ayetOfferWallShowsWhenItsSdkIsReady() throws Exception {
        signIn(10, "-");
        click(R.id.adgate);
        // Success here means no toast was shown and the progress dialog is closed.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void inviteCardOpensInviteFriendsWithTheCode() throws Exception {
        signIn(10, "-");
        Intent invite = click(R.id.invite_friends_card);
        assertEquals(InviteFriends.class.getName(), invite.getComponent().getClassName());
        assertEquals(home.referralCode, invite.getStringExtra("referLink"));
    }

    @Test
    public void ratePromptAfter20LaunchesAndTwoDays() throws Exception {
        // 19 earlier launches and a first launch three days back: the launch in signIn makes 20,
        // so the rate dialog shows.
        prefs("apprater").edit().putLong("launch_count", 19)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).commit();
        signIn(10, "-");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Tapping the first star makes the feedback view visible.
        rate.findViewById(R.id.star1).performClick();
        assertEquals(View.VISIBLE, rate.findViewById(R.id.feedback).getVisibility());
        rate.findViewById(R.id.close).performClick();
        assertFalse(rate.isShowing());
        // Closing the dialog resets the launch count to 0.
        assertEquals(0, prefs("apprater").getLong("launch_count", -1));
    }

    @Test
    public void firstStartSchedulesTheHourlyReminder() throws Exception {
        signIn(10, "-");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The reminder repeats every hour and targets NotificationReceiverQureka. Afterwards
        // firstStart is stored as false.
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        assertEquals(NotificationReceiverQureka.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertFalse(prefs("com.ralnorex.quizee").getBoolean("firstStart", true));
    }
}
