/*
 * Robolectric tests for the flip-card screen, each run against the local backend that
 * TestSupport.startApp starts. setUp registers a referrer and a user who names the referrer's
 * code, then writes the user's profile into the "user" preferences so the activity starts signed
 * in. The flip helper drives one card and checks what every card must do, and the tests build on
 * it to check coin totals on the server, the flipped state kept across a restart, and the banner
 * click targets. A static counter gives each setUp its own emails and codes.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.earnify.earnmoney.quizee.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FlipCardActivityTest {

    private static int users;
    private BackendServer server;
    private String email;

    @Before
    public void setUp() throws Exception {
        // Kept for bannersOpenTheirLinks, which adds a banner to this server before the activity
        // is built.
        server = TestSupport.startApp();
        // A referrer and a user who signed up with its code, as the profile sync stores the user.
        String code = "FC" + (++users);
        email = "flip" + users + "@example.com";
        // The referrer is registered first, with referred "0" and "-" as referredBy; the user then
        // gets code + "U" and points at the referrer's code, e.g. FC1U referred by FC1.
        register("ref" + email, code, "0", "-");
        register(email, code + "U", "1", code);
        // Coins and lte match the 5000 registered on the server, so the screen and the backend
        // agree before any flip.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("email", email).putInt("coins", 5000).putInt("lte", 5000)
                .putInt("referred", 1).putString("referredBy", code).putString("referralCode", code + "U").apply();
    }

    /**
     * Both accounts post the same fields; only the email, the code and the referral pair differ.
     */
    private static void register(String email, String code, String referred, String referredBy) throws Exception {
        TestSupport.post("register.php", "name", "Flip", "email", email, "coins", "5000", "lifeTimeEarning", "5000",
                "loginCount", "0", "disabled", "0", "referred", referred, "referredBy", referredBy, "referralCode", code);
    }

    /** The user's coins on the server, as the profile sync reads them. */
    private static int coins(String email) {
        try {
            // Reads the first entry of the Data array in the reply; any failure becomes an
            // AssertionError, so lambdas passed to waitFor can call this without a checked
            // exception.
            String answer = TestSupport.post("fetchData.php", "email", email);
            return new JSONObject(answer).getJSONArray("Data").getJSONObject(0).getInt("coins");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Flips card n and checks what every card does: "+N", disabled, TimePrefs written; returns N. */
    private static int flip(FlipCardActivity activity, int n) {
        // Card and label ids are looked up by name, so card n needs views named e<n> and point<n>;
        // a name that is not found gives id 0 and the lookup fails.
        EasyFlipView card = activity.findViewById(activity.getResources().getIdentifier("e" + n, "id", activity.getPackageName()));
        TextView point = activity.findViewById(activity.getResources().getIdentifier("point" + n, "id", activity.getPackageName()));
        // After the first click the activity must have drawn the bonus, stored it as coin<n> and
        // set isTimeRunning<n> in TimePrefs.
        card.performClick();
        SharedPreferences time = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
        assertTrue(time.getBoolean("isTimeRunning" + n, false));
        int bonus = time.getInt("coin" + n, 0);
        // The bonus must be between 1 and 29, both included.
        assertTrue(bonus >= 1 && bonus <= 29);
        assertEquals("+" + bonus, point.getText().toString());
        card.performClick(); // flipping is off now: the back side stays
        assertEquals(View.VISIBLE, card.getChildAt(0).getVisibility());
        return bonus;
    }

    @Test
    public void flipGrantsCoinsAndTheReferrersTenth() {
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        activity.randomBonus1 = 25; // the draw fixed, so that the referrer's tenth is 2
        assertEquals(25, flip(activity, 1));
        TextView total = activity.findViewById(R.id.totalCoins);
        // The total label changes only after the server call, hence the wait: 5000 + 25 = 5025.
        TestSupport.waitFor(() -> total.getText().toString().equals("5025"));
        assertEquals(5025, coins(email));
        // The referrer's credit is 25 / 10 = 2 in integer division, so 5000 becomes 5002; it may
        // land after the user's own update, so it is polled.
        TestSupport.waitFor(() -> coins("ref" + email) == 5002);
    }

    @Test
    public void flippedCardStaysDisabledAfterRestart() {
        ActivityController<FlipCardActivity> first = Robolectric.buildActivity(FlipCardActivity.class).setup();
        int bonus = flip(first.get(), 2);
        // Ends the first instance's visible life before a second instance reads the same
        // TimePrefs.
        first.pause().stop();
        FlipCardActivity again = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        EasyFlipView card = again.findViewById(R.id.e2);
        // The new instance shows the stored bonus in point_2 and hides image2, so the card comes
        // up already flipped.
        assertEquals("+" + bonus, ((TextView) again.findViewById(R.id.point_2)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.image2).getVisibility());
        card.performClick();
        // A click on the restored card must not draw a new bonus: point2 stays empty.
        assertEquals("", ((TextView) again.findViewById(R.id.point2)).getText().toString());
    }

    @Test
    public void smaatoCard() {
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        // Card 17 is flipped only once the activity reports its interstitial loaded.
        TestSupport.waitFor(() -> activity.interstitialLoaded);
        flip(activity, 17);
    }

    @Test
    public void bannersOpenTheirLinks() {
        // Banner 5 gets an image served by the local backend, a target link and true as its last
        // flag; this test sets nothing for banner 6.
        server.putBanner(5, "http://127.0.0.1:" + server.port() + "/five.png", "https://example.com/five", true);
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        View five = activity.findViewById(R.id.quiz_5);
        View six = activity.findViewById(R.id.quiz_6);
        // Click listeners are set only after the banner data arrives, so the test waits for both
        // views.
        TestSupport.waitFor(() -> five.hasOnClickListeners() && six.hasOnClickListeners());
        five.performClick();
        assertEquals("https://example.com/five", shadowOf(activity).getNextStartedActivity().getDataString());
        six.performClick();
        // Banner 6, left unset here, opens the fallback address.
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://publisher.win.qureka.com", fallback.getDataString());
    }

    @Test
    public void bannerErrorHidesBanners() {
        // Runs the block with the backend made unreachable by TestSupport; both banner views must
        // end up GONE.
        TestSupport.unreachable(() -> {
            FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
            TestSupport.waitFor(() -> activity.findViewById(R.id.quiz_5).getVisibility() == View.GONE
                    && activity.findViewById(R.id.quiz_6).getVisibility() == View.GONE);
        });
    }
}
