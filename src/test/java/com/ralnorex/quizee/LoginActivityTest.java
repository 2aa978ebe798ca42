/*
 * Robolectric tests of the login form, reached as a user reaches it: the register screen's
 * already-registered link starts LoginActivity, and that started intent builds it. logIn types
 * into both fields with RegsiterActivityTest's helper and presses login. The tests seed accounts
 * through the same helper class and check which screen opened, the stored sign-in, the field
 * errors, and the toasts for a wrong password or an unknown email.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.earnify.earnmoney.quizee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        // LoginActivity is built from the intent this screen started, so setUp fails if the link
        // starts nothing.
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        gate.findViewById(R.id.alreadys).performClick();
        login = Robolectric.buildActivity(LoginActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
    }

    private void logIn(String email, String password) {
        RegsiterActivityTest.type(login, R.id.email, email);
        RegsiterActivityTest.type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void registeredUserLogsIn() throws Exception {
        // Seeds an account with email, password and referral code before the form is used.
        RegsiterActivityTest.seedUser("login1@signup.example", "secret1", "LOGIN1");
        logIn("login1@signup.example", "secret1");
        assertEquals(MainActivity.class.getName(), RegsiterActivityTest.opened(login));
        assertTrue(RegsiterActivityTest.signedInAs(login, "login1@signup.example"));
    }

    @Test
    public void emptyFieldIsRequiredAndNothingIsSent() throws Exception {
        RegsiterActivityTest.seedUser("login3@signup.example", "", "LOGIN3"); // as "Continue with Google" stores him
        logIn("", "secret1");
        // An empty email is flagged on its field; with an email given, an empty password is
        // flagged the same way.
        assertEquals("Required", login.emailInput.getError().toString());
        logIn("login3@signup.example", "");
        assertEquals("Required", login.passwordInput.getError().toString());
        assertFalse(login.progressDialog.isShowing()); // shown only while login.php is asked
    }

    @Test
    public void wrongPasswordAndUnknownEmailAreTold() throws Exception {
        RegsiterActivityTest.seedUser("login2@signup.example", "secret1", "LOGIN2");
        logIn("login2@signup.example", "wrong12");
        // The server answers asynchronously, so each message is awaited as a toast.
        RegsiterActivityTest.waitForToast("Wrong Password");
        logIn("nobody@signup.example", "secret1");
        RegsiterActivityTest.waitForToast("Email Not Registered");
        // The failed attempts must not leave the seeded user signed in.
        assertFalse(RegsiterActivityTest.signedInAs(login, "login2@signup.example"));
    }
}
