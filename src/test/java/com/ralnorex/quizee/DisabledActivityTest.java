package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisabledActivityTest {

    @Test
    public void showsTheReasonAndSendsTheAppeal() throws Exception {
        TestSupport.startApp();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DisabledActivity.class).putExtra("reason", "Fake referrals");
        DisabledActivity screen = Robolectric.buildActivity(DisabledActivity.class, start).setup().get();
        assertEquals("Fake referrals", ((TextView) screen.findViewById(R.id.d)).getText().toString());
        screen.findViewById(R.id.appeal).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("appeals@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Appeal from Quizee", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Firebase Auth has no signed-in user here, so user/<uid> holds no name or e-mail.
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Name: null\n Email: null\n User Id: null\n Reason: Fake referrals"));
    }
}
