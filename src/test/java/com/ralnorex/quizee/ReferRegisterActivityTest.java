/*
 * Drives the referral sign-up screen, reached from RegsiterActivity, through form and Google
 * sign-up against the backend that TestSupport starts. The shared helpers in RegsiterActivityTest
 * type into fields, seed referrers, read backend records and wait for the next screen. Network
 * failures are simulated by sending requests to a proxy that refuses connections.
 * TestSupport.unreachable does this for all requests, and the local unreachable helper does it for
 * one endpoint. Each such test then checks that the progress dialog is gone and that a toast names
 * ConnectException.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferRegisterActivityTest {

    /**
     * Built fresh before each test from the intent RegsiterActivity fired, so it receives whatever
     * extras that screen puts in.
     */
    private ReferRegisterActivity refer;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        RegsiterActivity gate = Robolectric.buildActivity(RegsiterActivity.class).setup().get();
        gate.findViewById(R.id.hrc).performClick();
        // getNextStartedActivity returns the intent that the click on hrc started, so building the
        // referral screen from it follows the real navigation.
        refer = Robolectric.buildActivity(ReferRegisterActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
    }

    @Test
    public void referredSignUpGivesReferrerBonus() throws Exception {
        RegsiterActivityTest.seedUser("referrer2@signup.example", "secret1", "REFER2");
        RegsiterActivityTest.type(refer, R.id.username, "Ravi");
        RegsiterActivityTest.type(refer, R.id.email, "referred2@signup.example");
        RegsiterActivityTest.type(refer, R.id.password, "secret1");
        refer.findViewById(R.id.register).performClick();
        // With the code field empty, the first tap stops at validation and marks it Required. No
        // account is created, which is why the second tap can still register the same e-mail.
        assertEquals("Required", ((EditText) refer.findViewById(R.id.code)).getError().toString());
        RegsiterActivityTest.type(refer, R.id.code, "REFER2");
        refer.findViewById(R.id.register).performClick();
        assertEquals(MainActivity.class.getName(), RegsiterActivityTest.opened(refer));
        assertTrue(RegsiterActivityTest.signedInAs(refer, "referred2@signup.example"));
        JSONObject referred = RegsiterActivityTest.user("referred2@signup.example");
        assertEquals(1, referred.getInt("referred"));
        assertEquals("REFER2", referred.getString("referredBy"));
        // The referrer was seeded with 100 coins and 200 lifetime earning, so 600 and 700 mean the
        // referral added 500 to each.
        assertEquals(600, RegsiterActivityTest.user("referrer2@signup.example").getInt("coins"));
        assertEquals(700, RegsiterActivityTest.user("referrer2@signup.example").getInt("lifeTimeEarning"));
    }

    @Test
    public void referralCheckNetworkErrorEndsTheWait() {
        RegsiterActivityTest.type(refer, R.id.username, "Ravi");
        RegsiterActivityTest.type(refer, R.id.email, "offline2@signup.example");
        RegsiterActivityTest.type(refer, R.id.password, "secret1");
        RegsiterActivityTest.type(refer, R.id.code, "REFER2");
        // The click and the wait both run while the network is cut, so the request fails instead
        // of reaching the backend after the block restores it. The dialog must already be showing
        // inside the block.
        TestSupport.unreachable(() -> {
            refer.findViewById(R.id.register).performClick();
            assertTrue(refer.progressDialog.isShowing());
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertFalse(refer.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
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

    @Test
    public void googleSignUpNetworkErrorEndsTheWait() {
        RegsiterActivityTest.googleSignIn(refer, "offline3@signup.example");
        // Waiting for the referral sheet before cutting the network lets the steps that bring it
        // up finish normally, so only the requests sent after proceed fail.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.refer) != null);
        TestSupport.unreachable(() -> {
            RegsiterActivityTest.proceedWithCode("");
            assertTrue(refer.progressDialog.isShowing());
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertFalse(refer.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void googleReferralBonusNetworkErrorEndsTheWait() throws Exception {
        RegsiterActivityTest.seedUser("referrer4@signup.example", "secret1", "REFER4");
        RegsiterActivityTest.googleSignIn(refer, "referred4@signup.example");
        // Only updateCoinsRefer.php is unreachable here. The referred user's record is still
        // written with the code, while the referrer's bonus request fails with ConnectException.
        unreachable("updateCoinsRefer.php", () -> {
            RegsiterActivityTest.proceedWithCode("REFER4");
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertFalse(refer.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals("REFER4", RegsiterActivityTest.user("referred4@signup.example").getString("referredBy"));
    }

    /** Runs part with one endpoint of the backend unreachable: its requests go to a proxy that refuses connections. */
    private static void unreachable(String endpoint, Runnable part) {
        // The current selector is kept so other URIs still go through it and so it can be restored
        // afterwards.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Matches on the path suffix only. Any host's URI ending in "/" plus the endpoint
                // name goes to port 1 on the loopback address, where nothing accepts; every other
                // URI is handled by the kept selector.
                return uri.getPath().endsWith("/" + endpoint)
                        ? List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1))) : direct.select(uri);
            }

            // Left empty, so a refused connection is reported only through the exception the
            // client itself throws.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            part.run();
        } finally {
            // Restoring in finally keeps the proxy from leaking into later tests, even when an
            // assertion inside part fails.
            ProxySelector.setDefault(direct);
        }
    }
}
