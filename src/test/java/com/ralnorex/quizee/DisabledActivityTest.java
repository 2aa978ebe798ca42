/*
 * End-to-end Robolectric test of a disabled account. A user stored with disabled set to 1 signs in
 * from the first screen. MainActivity then starts DisabledActivity and finishes, and the appeal
 * button there builds an e-mail intent. The test drives each screen by hand, building the next
 * activity from the intent the previous one started.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnorex.quizee.Models.Earn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DisabledActivityTest {

    @Test
    public void disabledUserWhoSignsInGetsTheReasonAndSendsTheAppeal() throws Exception {
        TestSupport.startApp();
        TestSupport.post("register.php", "name", "Dev", "email", "off@disabled.example", "password", "secret1", "uid", "UIDOFF",
                "coins", "5000", "lifeTimeEarning", "5000", "loginCount", "0", "disabled", "1", "referred", "0",
                "referredBy", "-", "token", "-", "referralCode", "OFF1");
        // The same user is also written to the Firebase database under user/UIDOFF. The appeal
        // text later carries that id.
        FirebaseDatabase.getInstance().getReference("user").child("UIDOFF").setValue(new Earn("Dev", "off@disabled.example", 5000, "UIDOFF", 5000));
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        // The already-registered link on the first screen leads to LoginActivity, which is built
        // from the intent the link started.
        gate.findViewById(R.id.alreadys).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
        RegsiterActivityTest.type(login, R.id.email, "off@disabled.example");
        RegsiterActivityTest.type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // The login reply comes from the backend off the main thread, so the test polls until
        // MainActivity has been started.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing()); // back does not return to the home screen
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(DisabledActivity.class.getName(), start.getComponent().getClassName());
        DisabledActivity screen = Robolectric.buildActivity(DisabledActivity.class, start).setup().get();
        // Runs the main-looper work queued while the screen set itself up, before its text is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.account_disabled), ((TextView) screen.findViewById(R.id.d)).getText().toString());
        screen.findViewById(R.id.appeal).performClick();
        // The started intent carries the mail intent as EXTRA_INTENT, the way a chooser wraps its
        // target.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("appeals@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Appeal from Quizee", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body joins the fields with a newline and a space, ending with the reason text.
        assertTrue(body, body.contains("Name: Dev\n Email: off@disabled.example\n User Id: UIDOFF\n Reason: " + main.getString(R.string.account_disabled)));
    }
}
