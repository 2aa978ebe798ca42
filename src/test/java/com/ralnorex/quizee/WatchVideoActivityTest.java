/*
 * Exercises WatchVideoActivity against the backend replacement: each setUp registers a referrer
 * and a user referred by the referrer's code, then mirrors the user into the "user" prefs before a
 * test opens the screen. The tests tap video rows and check the cooldown timers kept in
 * TimePrefsW, the coin grant to the user and to the referrer on the backend, the links of banner
 * slots 3 and 4, the hiding of a banner when the network fails, and the "Video not available"
 * answer.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {
    /**
     * Counted up by each setUp so every registration gets new emails and codes, since TestSupport
     * starts the backend replacement only once and it keeps earlier users.
     */
    private static int run;
    private BackendServer server;
    private String email, referrerEmail;

    /** A user referred by another, both registered on the backend, and the user's prefs as the profile sync writes them. */
    @Before
    public void setUp() throws IOException {
        server = TestSupport.startApp();
        run++;
        email = "watcher" + run + "@example.com";
        referrerEmail = "referrer" + run + "@example.com";
        // The referrer is registered with referred "0" and referredBy "-", then the user with
        // referred "1" and the referrer's code, which links the two for the referrer's share.
        register(referrerEmail, "RFV00" + run, "0", "-");
        register(email, "WTV00" + run, "1", "RFV00" + run);
        Context app = RuntimeEnvironment.getApplication();
        // These keys mirror the backend record, with coins and lte both 5000 as registered, so
        // local and remote totals start out equal.
        app.getSharedPreferences("user", 0).edit().putString("name", "Watcher").putString("email", email)
                .putInt("coins", 5000).putString("uid", "uid" + run).putInt("lte", 5000).putInt("disabled", 0)
                .putInt("referred", 1).putString("referredBy", "RFV00" + run).putString("token", "-")
                .putString("referralCode", "WTV00" + run).apply();
    }

    @Test
    public void watchVideoStartsCooldownAndGrantsCoinsAndReferrersTenth() {
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        activity.row8.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the tap, row 8's cooldown reads as 11h or 12h plus minutes and seconds.
        assertTrue(activity.timerText8.getText().toString().matches("1[12]h \\d+m \\d+s "));
        assertTrue(activity.getSharedPreferences("TimePrefsW", 0).getBoolean("isTimeRunning8", false));
        // The grant is 200 coins: 5000 becomes 5200 for the user, and the referrer's 5000 becomes
        // 5020, a tenth of the grant; fetch runs inside the poll, so each pass posts to the
        // backend.
        TestSupport.waitFor(() -> activity.totalCoinsText.getText().toString().equals("5200")
                && fetch(referrerEmail).contains("\"coins\":5020,"));
        assertTrue(fetch(email).contains("\"coins\":5200,"));
        assertEquals(5200, activity.getSharedPreferences("user", 0).getInt("lte", 0));
    }

    @Test
    public void bannersThreeAndFourOpenTheirLinks() {
        String image = System.getProperty("quizee.backend") + "none.png";
        server.putBanner(3, image, "https://example.com/three", true);
        server.putBanner(4, image, "https://example.com/four", true);
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        // Polls until both banner views have click listeners before tapping them.
        TestSupport.waitFor(() -> activity.quiz3Image.hasOnClickListeners() && activity.quiz4Image.hasOnClickListeners());
        activity.quiz3Image.performClick();
        // Each tap starts an activity whose data is the link stored for that slot.
        assertEquals("https://example.com/three", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.quiz4Image.performClick();
        assertEquals("https://example.com/four", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerErrorHidesTheBanner() {
        // With every request sent to a refusing proxy, the banner request fails and slot 3's view
        // must end up GONE.
        TestSupport.unreachable(() -> {
            WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
            TestSupport.waitFor(() -> activity.quiz3Image.getVisibility() == View.GONE);
        });
    }

    @Test
    public void rowOnCooldownWaitsUntilItsTimeIsUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The cooldown is preset as running, with its end one minute ahead, in the same keys the
        // screen writes for a row.
        app.getSharedPreferences("TimePrefsW", 0).edit().putBoolean("isTimeRunning1", true)
                .putLong("endTime1", System.currentTimeMillis() + 60000).apply();
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        activity.row1.performClick();
        assertEquals("Wait for the time to finish.", ShadowToast.getTextOfLatestToast());
        // Moving the main looper on by a minute lets the countdown reach its end and set the label
        // back to "Watch Now".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Watch Now", activity.timerText1.getText().toString());
        activity.row1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh row-1 cooldown reads as 1m or 2m plus seconds right after the tap.
        assertTrue(activity.timerText1.getText().toString().matches("[12]m \\d+s "));
    }

    @Test
    public void videoNotReadySaysSoAndStartsNothing() {
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        activity.row6.performClick(); // shown; Unity Ads initializes again
        activity.row7.performClick(); // before it is ready
        assertEquals("Video not available try again later", ShadowToast.getTextOfLatestToast());
        // Row 7's refusal leaves its timer off, while row 6's timer from the shown video keeps
        // running.
        assertFalse(activity.timerRunning7);
        assertTrue(activity.timerRunning6);
        for (View row : new View[]{activity.row1, activity.row2, activity.row3, activity.row4, activity.row5}) {
            // Cleared before each tap so the toast checked is the one that tap produced.
            ShadowToast.reset();
            row.performClick();
            assertEquals("Video not available try again later", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.timerRunning1 || activity.timerRunning2 || activity.timerRunning3 || activity.timerRunning4
                || activity.timerRunning5);
    }

    /**
     * uid and referralCode both receive the code, and date and time are fixed strings.
     */
    private static void register(String email, String code, String referred, String referredBy) throws IOException {
        TestSupport.post("register.php", "name", "User", "email", email, "password", "", "uid", code, "coins", "5000",
                "lifeTimeEarning", "5000", "loginCount", "0", "disabled", "0", "referred", referred, "date", "Dec 17, 2024",
                "time", "11:37 AM", "referredBy", referredBy, "token", "-", "referralCode", code);
    }

    /**
     * IOException is wrapped unchecked so fetch can be called inside the BooleanSupplier lambdas
     * passed to waitFor.
     */
    private static String fetch(String email) {
        try {
            return TestSupport.post("fetchData.php", "email", email);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
