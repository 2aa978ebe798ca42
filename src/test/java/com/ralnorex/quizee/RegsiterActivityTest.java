/*
 * Exercises the sign-up screen against the backend TestSupport starts. It covers forwarding a
 * signed-in user, form sign-up and its validation, duplicate e-mails, Google sign-in for known and
 * new e-mails with and without referral codes, and the country picker. Its static helpers are
 * shared with ReferRegisterActivityTest. They seed and read backend records over HTTP, fake the
 * Google picker's result, and poll with TestSupport.waitFor until a screen, toast or dialog
 * appears, since results of the screen's network calls are not there the moment a click returns.
 * Sign-in state is read from the "Check" shared preferences.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.country.picker.CountryPicker;

@RunWith(RobolectricTestRunner.class)
public class RegsiterActivityTest {

    private RegsiterActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        activity = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
    }

    /** A user as another sign-up would have stored him, with his own referral code. */
    static void seedUser(String email, String password, String referralCode) throws Exception {
        // Posts straight to register.php with the fields a sign-up stores. The fixed 100 coins and
        // 200 lifetime earning are the baseline that the referral tests compare their 600 and 700
        // against.
        TestSupport.post("register.php", "name", "Referrer", "email", email, "password", password, "coins", "100",
                "lifeTimeEarning", "200", "loginCount", "0", "disabled", "0", "referred", "0", "referralCode", referralCode);
    }

    /** The user's record on the backend. */
    static JSONObject user(String email) throws Exception {
        // Takes the first entry of the "Data" array in fetchData.php's JSON reply;
        // getJSONObject(0) throws when the array is empty.
        return new JSONObject(TestSupport.post("fetchData.php", "email", email)).getJSONArray("Data").getJSONObject(0);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the screen to start its next activity and returns that activity's class name. */
    static String opened(Activity screen) {
        // peekNextStartedActivity leaves the intent in place while polling, and
        // getNextStartedActivity then removes it, so each started activity is returned once.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    static void waitForToast(String text) {
        // Compares the latest toast exactly, so an earlier or different toast keeps it waiting.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean signedInAs(Activity screen, String email) {
        SharedPreferences check = screen.getSharedPreferences("Check", Context.MODE_PRIVATE);
        // Both keys must agree. The flag defaults to false and the e-mail to null, so an empty
        // preference file counts as not signed in.
        return check.getBoolean("isLoggedIn", false) && email.equals(check.getString("email", null));
    }

    /** Taps "Continue with Google" and hands back the account that Google's picker would return. */
    static void googleSignIn(Activity screen, String email) {
        screen.findViewById(R.id.google).performClick();
        // The click starts the sign-in intent, and handing a result for that same intent back
        // through receiveResult reaches the activity's result handling.
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", "Google User"));
    }

    /** The referral sheet that a new Google e-mail gets: enters the code and taps proceed. */
    static void proceedWithCode(String code) {
        // Checking for the refer field picks the referral sheet out from other dialogs, such as
        // the progress dialog, that may be the latest one.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.refer) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.refer)).setText(code);
        sheet.findViewById(R.id.proceed).performClick();
    }

    @Test
    public void signedInUserIsForwardedToSplash() {
        // commit writes synchronously, so the flag is set before the new activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("Check", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).commit();
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        // Only this second instance sees the flag; the one built in setUp ran before it was set.
        assertEquals(SplashActivity.class.getName(), opened(gate));
        assertTrue(gate.isFinishing());
    }

    @Test
    public void signUpStoresUserAndOpensMain() throws Exception {
        type(activity, R.id.username, "Asha");
        type(activity, R.id.email, "asha@signup.example");
        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.register).performClick();
        // The dialog is up right after the click, before opened waits for MainActivity to start.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(MainActivity.class.getName(), opened(activity));
        assertTrue(signedInAs(activity, "asha@signup.example"));
        JSONObject user = user("asha@signup.example");
        assertEquals(5000, user.getInt("coins"));
        assertEquals("-", user.getString("referredBy"));
        // A new user without a code is stored with 5000 coins, "-" as referredBy and a
        // six-character code of his own.
        assertEquals(6, user.getString("referralCode").length());
    }

    @Test
    public void formChecksStopTheSignUp() {
        activity.findViewById(R.id.register).performClick();
        assertEquals("Required", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        type(activity, R.id.username, "Asha");
        type(activity, R.id.email, "short@signup.example");
        // Five characters fail the minimum-length check, and because validation fails no progress
        // dialog is shown.
        type(activity, R.id.password, "12345");
        activity.findViewById(R.id.register).performClick();
        assertEquals("Less than 6 characters", ((EditText) activity.findViewById(R.id.password)).getError().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void duplicateEmailIsTold() throws Exception {
        seedUser("taken@signup.example", "secret1", "TAKEN1");
        type(activity, R.id.username, "Asha");
        type(activity, R.id.email, "taken@signup.example");
        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.register).performClick();
        // The seeded record makes the sign-up report the e-mail as taken, and the Check prefs must
        // not then point at it.
        waitForToast("Email Already Registered");
        assertFalse(signedInAs(activity, "taken@signup.example"));
    }

    @Test
    public void googleKnownEmailSignsIn() throws Exception {
        seedUser("known@signup.example", "secret1", "KNOWN1");
        // A seeded e-mail goes straight to MainActivity without the referral sheet that the
        // new-e-mail tests below go through.
        googleSignIn(activity, "known@signup.example");
        assertEquals(MainActivity.class.getName(), opened(activity));
        assertTrue(signedInAs(activity, "known@signup.example"));
    }

    @Test
    public void googleNewEmailWithoutCodeRegisters() throws Exception {
        googleSignIn(activity, "newg@signup.example");
        proceedWithCode("");
        assertEquals(MainActivity.class.getName(), opened(activity));
        // An empty code registers the Google account under the picker's displayName.
        assertEquals("Google User", user("newg@signup.example").getString("name"));
    }

    @Test
    public void googleSignUpNetworkErrorEndsTheWait() {
        googleSignIn(activity, "offline1@signup.example");
        // The sheet appearing marks where the earlier steps are done; only proceed and what
        // follows it runs without network.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.refer) != null);
        TestSupport.unreachable(() -> {
            proceedWithCode("");
            assertTrue(activity.progressDialog.isShowing());
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void googleWrongReferralCodeIsTold() {
        googleSignIn(activity, "wrongcode@signup.example");
        proceedWithCode("NOSUCH");
        waitForToast("Wrong Refer Code");
    }

    @Test
    public void googleReferralGivesReferrerBonus() throws Exception {
        seedUser("referrer1@signup.example", "secret1", "REFER1");
        googleSignIn(activity, "referred1@signup.example");
        proceedWithCode("REFER1");
        assertEquals(MainActivity.class.getName(), opened(activity));
        assertEquals("REFER1", user("referred1@signup.example").getString("referredBy"));
        // Same arithmetic as the form referral: 100 plus 500 gives 600 coins, and 200 plus 500
        // gives 700 lifetime.
        assertEquals(600, user("referrer1@signup.example").getInt("coins"));
        assertEquals(700, user("referrer1@signup.example").getInt("lifeTimeEarning"));
    }

    @Test
    public void countryPickerFillsTheField() {
        activity.findViewById(R.id.countrytext).performClick();
        // Idling the main looper lets the fragment transaction that shows the picker run, so
        // findFragmentByTag finds it.
        ShadowLooper.idleMainLooper();
        CountryPicker picker = (CountryPicker) activity.getSupportFragmentManager().findFragmentByTag("CountryPicker");
        RecyclerView list = (RecyclerView) picker.getView();
        list.measure(0, 0);
        // A RecyclerView that has not been measured and laid out has no view holders; the 1000 by
        // 2000 box is enough to bind position 0.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Afghanistan", ((EditText) activity.findViewById(R.id.countrytext)).getText().toString());
    }
}
