/*
 * Checks the settings sheet opened from the avatar on the home fragment of MainActivity, and the
 * screens its rows lead to: account info, rating, app info and privacy policy, plus the standalone
 * Settings activity. setUp starts the app and signs in the Friends fixture's user. openSheet then
 * builds MainActivity, waits until the home fragment shows that user's referral code, and opens
 * the sheet. click taps a view and returns the intent the host activity started, which is why
 * openSheet first clears intents queued while MainActivity started. Screens reached through an
 * intent are built from that intent so they see its extras.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.ui.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.promo.QuizFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsSheetTest {

    /**
     * Its user is the signed-in e-mail, and its code is the referral code the profile must show;
     * both feed the assertions below.
     */
    private Friends friends;
    /**
     * Set by openSheet; click reads its host activity, so openSheet must run before click.
     */
    private QuizFragment home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        friends = new Friends();
        Friends.signIn(friends.user);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The earn tab's home screen with its profile loaded, and its avatar's settings sheet opened. */
    private BottomSheetDialog openSheet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (QuizFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Polls until the fragment's referralCode matches the fixture's, the sign that its profile
        // has loaded.
        TestSupport.waitFor(() -> friends.code.equals(home.referralCode));
        // Clearing drops intents fired while MainActivity started, so click's
        // getNextStartedActivity returns only what the sheet launches.
        shadowOf(main).clearNextStartedActivities();
        home.getView().findViewById(R.id.settings).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private Intent click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Returns null when the click starts no activity.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarShowsTheGoogleAccountAndOpensTheSheetThatCloses() {
        // Clearing "Check" keeps the gate from forwarding a signed-in user to SplashActivity, so
        // the Google button path runs.
        prefs("Check").edit().clear().commit();
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        gate.findViewById(R.id.google).performClick();
        // The photoUrl points at a port where nothing listens; the avatar's border assertions hold
        // without the picture loading.
        shadowOf(gate).receiveResult(shadowOf(gate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("email", friends.user).putExtra("displayName", "Asha").putExtra("photoUrl", "http://127.0.0.1:1/me.png"));
        assertEquals(MainActivity.class.getName(), RegsiterActivityTest.opened(gate));
        BottomSheetDialog sheet = openSheet();
        assertEquals(2, home.settingsAvatar.getBorderWidth());
        assertEquals(0xFF0A74DD, home.settingsAvatar.getBorderColor());
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void sheetRowsOpenTheirScreens() {
        BottomSheetDialog sheet = openSheet();
        // The withdraw row also dismisses the sheet. Its views stay reachable, so the later rows
        // are still clicked on the same dialog.
        assertEquals(CreateUser.class.getName(), click(sheet, R.id.withdraw).getComponent().getClassName());
        assertFalse(sheet.isShowing());
        Intent mail = click(sheet, R.id.contact_us);
        // The contact row starts a wrapper intent whose EXTRA_INTENT carries the SENDTO mail
        // intent; the address, subject and body are read from that inner intent.
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("support@helpdesk.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Query from Quizee", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
        Intent info = click(sheet, R.id.user_info);
        assertEquals(UserInfo.class.getName(), info.getComponent().getClassName());
        assertEquals("Created on - Dec 17, 2024 at 11:37 AM", info.getStringExtra("date_time"));
        Intent invite = click(sheet, R.id.invite_friends_bg);
        assertEquals(InviteFriends.class.getName(), invite.getComponent().getClassName());
        // The invite row passes the user's referral code as the referLink extra.
        assertEquals(friends.code, invite.getStringExtra("referLink"));
        assertEquals(InviteEarnings.class.getName(), click(sheet, R.id.referraal_earning).getComponent().getClassName());
    }

    @Test
    public void accountInfoShowsTheDetailsAndCopiesTheUserId() {
        // Building UserInfo from the intent the row fired gives it the same extras the real
        // navigation would.
        UserInfo info = Robolectric.buildActivity(UserInfo.class, click(openSheet(), R.id.user_info)).setup().get();
        assertEquals("uid" + friends.code, text(info, R.id.uid));
        assertEquals("Name - Asha", text(info, R.id.name));
        assertEquals("Email -" + friends.user, text(info, R.id.email));
        // Tapping the ll row copies the uid to the clipboard and confirms with a toast.
        info.findViewById(R.id.ll).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("uid" + friends.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void lowRatingStoresTheFeedback() {
        BottomSheetDialog sheet = openSheet();
        sheet.findViewById(R.id.userinfo).performClick();
        assertFalse(sheet.isShowing());
        Dialog rate = ShadowDialog.getLatestDialog();
        // A two-star rating makes the feedback field visible for typed text.
        rate.findViewById(R.id.star2).performClick();
        EditText feedback = rate.findViewById(R.id.feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.setText("More quizzes please");
        rate.findViewById(R.id.submit).performClick();
        // Idling runs what the submit click posted to the main looper; after that the dialog is
        // closed, the toast shown and the rated flag stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());
        assertEquals("Feedback Submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("isRated").getBoolean("rate", false));
        List<Object> reviews = new ArrayList<>();
        // Reads the Feedbacks node once and collects the user_review entry of each child's map.
        FirebaseDatabase.getInstance().getReference("Feedbacks").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    reviews.add(child.getValue(Map.class).get("user_review"));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idled again so the listener's callback has run before reviews is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The list equality needs exactly one feedback entry, holding the text submitted above.
        assertEquals(List.of("More quizzes please"), reviews);
    }

    @Test
    public void highRatingOpensTheStoreAndHidesRateUs() {
        BottomSheetDialog sheet = openSheet();
        sheet.findViewById(R.id.userinfo).performClick();
        // Five stars starts a VIEW intent for the app's store page, where two stars showed the
        // feedback field instead.
        Intent store = click(ShadowDialog.getLatestDialog(), R.id.star5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.earnify.earnmoney.quizee"));
        assertTrue(prefs("isRated").getBoolean("rate", false));
        // After rating, reopening the sheet hides the userinfo row, the one that opened the rate
        // dialog.
        home.getView().findViewById(R.id.settings).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.userinfo).getVisibility());
    }

    @Test
    public void rateDialogCloses() {
        openSheet().findViewById(R.id.userinfo).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.close).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void appInfoShowsNameAndVersion() {
        AppInfo info = Robolectric.buildActivity(AppInfo.class, click(openSheet(), R.id.app_info)).setup().get();
        assertEquals("Quizee", text(info, R.id.name));
        assertEquals("Version 1.0", text(info, R.id.version));
    }

    @Test
    public void privacyPolicyShowsThePageAndDownloadsOnlyOnConfirm() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, click(openSheet(), R.id.privacy_policy)).setup().get();
        WebView page = policy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // An attachment download raises a confirmation dialog; the positive answer enqueues one
        // DownloadManager request and closes the dialog.
        shadowOf(page).getDownloadListener().onDownloadStart("http://127.0.0.1:1/policy.pdf", "agent",
                "attachment; filename=policy.pdf", "application/pdf", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) policy.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertFalse(ask.isShowing());
        // The second download has an empty content disposition and is refused with the negative
        // button, so the request count stays at one.
        shadowOf(page).getDownloadListener().onDownloadStart("http://127.0.0.1:1/policy.pdf", "agent", "", "application/pdf", 10);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void settingsScreenButtons() {
        // Settings is built on its own, without the sheet, and each button's intent is read
        // straight after its click.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.app_info).performClick();
        assertEquals(AppInfo.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.withdraw).performClick();
        assertEquals(CreateUser.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.back).performClick();
        // Back finishes the activity instead of starting one.
        assertTrue(settings.isFinishing());
    }
}
