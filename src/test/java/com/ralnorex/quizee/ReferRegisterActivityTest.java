package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.earnify.earnmoney.quizee.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferRegisterActivityTest {

    private ReferRegisterActivity refer;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        gate.findViewById(R.id.hrc).performClick();
        refer = Robolectric.buildActivity(ReferRegisterActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
    }

    @Test
    public void referredSignUpGivesReferrerBonus() throws Exception {
        RegsiterActivityTest.seedUser("referrer2@signup.example", "secret1", "REFER2");
        RegsiterActivityTest.type(refer, R.id.username, "Ravi");
        RegsiterActivityTest.type(refer, R.id.email, "referred2@signup.example");
        RegsiterActivityTest.type(refer, R.id.password, "secret1");
        refer.findViewById(R.id.register).performClick();
        assertEquals("Required", ((EditText) refer.findViewById(R.id.code)).getError().toString());
        RegsiterActivityTest.type(refer, R.id.code, "REFER2");
        refer.findViewById(R.id.register).performClick();
        assertEquals(MainActivity.class.getName(), RegsiterActivityTest.opened(refer));
        assertTrue(RegsiterActivityTest.signedInAs(refer, "referred2@signup.example"));
        JSONObject referred = RegsiterActivityTest.user("referred2@signup.example");
        assertEquals(1, referred.getInt("referred"));
        assertEquals("REFER2", referred.getString("referredBy"));
        assertEquals(600, RegsiterActivityTest.user("referrer2@signup.example").getInt("coins"));
        assertEquals(700, RegsiterActivityTest.user("referrer2@signup.example").getInt("lifeTimeEarning"));
    }

    @Test
    public void alreadyHaveAccountOpensLogin() {
        refer.findViewById(R.id.alreadys).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(refer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleReferralGivesReferrerBonus() throws Exception {
        RegsiterActivityTest.seedUser("referrer3@signup.example", "secret1", "REFER3");
        RegsiterActivityTest.googleSignIn(refer, "referred3@signup.example");
        RegsiterActivityTest.proceedWithCode("REFER3");
        assertEquals(MainActivity.class.getName(), RegsiterActivityTest.opened(refer));
        assertEquals("REFER3", RegsiterActivityTest.user("referred3@signup.example").getString("referredBy"));
        assertEquals(600, RegsiterActivityTest.user("referrer3@signup.example").getInt("coins"));
    }
}
