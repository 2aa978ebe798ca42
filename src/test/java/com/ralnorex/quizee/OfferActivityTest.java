/*
 * Robolectric tests of the offers screen. Offers and per-user completion records are written to
 * the Firebase database that the app reads, and the user is registered on the test backend. open
 * registers the user, writes matching sign-in preferences and builds the screen; row idles the
 * main looper and returns a bound row. An offer's row goes from start, through Verifying while its
 * completion timestamp lies ahead, to Collect. Collecting marks the record completed and pays the
 * user and a tenth to the referrer. Hidden and completed offers are collapsed to zero height, and
 * the scrolling tests check that reused rows drop both that height and the click action of the
 * offer they showed before.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.Models.CompletedModel;
import com.ralnorex.quizee.Models.OfferModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.startApp();
    }

    /** Puts an offer into the database as an admin would. */
    private static void putOffer(String key, int coin, long extraTime, boolean hide) {
        // Constructor order as the tests read it back: name, description, link, image, coin, key,
        // hide flag, and the instructions shown in the sheet.
        OfferModel offer = new OfferModel("Offer " + key, "Install it", "example.com/" + key, "http://127.0.0.1:1/" + key + ".png", coin, key, hide, "Install and open it");
        // extraTime is in milliseconds: starting an offer stores a completion timestamp of now
        // plus this, so 60000 means one minute.
        offer.setExtraTime(extraTime);
        FirebaseDatabase.getInstance().getReference("Offer").child(key).setValue(offer);
    }

    /**
     * Writes a record under Offer/<key>/completedUsers/<uid>; completed false with a past
     * timestamp makes the row show Collect, and a future one makes it show Verifying.
     */
    private static void putCompleted(String key, String uid, boolean completed, long timestamp) {
        CompletedModel model = new CompletedModel();
        model.setId(uid);
        model.setCompleted(completed);
        model.setTimestamp(timestamp);
        FirebaseDatabase.getInstance().getReference("Offer").child(key).child("completedUsers").child(uid).setValue(model);
    }

    private static CompletedModel readCompleted(String key, String uid) {
        // A one-element array lets the anonymous listener hand out the snapshot, and the test
        // waits until it arrives.
        final DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("Offer").child(key).child("completedUsers").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        TestSupport.waitFor(() -> read[0] != null);
        // A record that does not exist gives a null value, which the scrolling test asserts for
        // the untouched offers.
        return read[0].getValue(CompletedModel.class);
    }

    /** A user registered on the backend, signed in as the app's sign-in leaves the preferences; the offers tab opened. */
    private static OfferActivity open(String email, String referredBy) throws IOException {
        // Registered with 100 coins and 200 lifetime earning; referred is "1" only when a referrer
        // code is given.
        TestSupport.post("register.php", "name", "U", "email", email, "password", "p", "uid", "uid-" + email, "coins", "100",
                "lifeTimeEarning", "200", "loginCount", "1", "disabled", "0", "referred", referredBy.equals("-") ? "0" : "1",
                "date", "d", "time", "t", "referredBy", referredBy, "token", "-", "referralCode", "C-" + email);
        // The preferences copy the same values, as sign-in would leave them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("email", email)
                .putString("uid", "uid-" + email).putInt("coins", 100).putInt("lte", 200).putInt("referred", referredBy.equals("-") ? 0 : 1)
                .putString("referredBy", referredBy).putString("referralCode", "C-" + email).apply();
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class, new Intent()).setup().get();
        // Idling lets the database listener fill the list before the test reads rows.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(OfferActivity activity, int position) {
        // Idled again so pending binds finish; a row that is not laid out has no view holder, and
        // the call on it then throws.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String coinText(OfferActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.coin)).getText().toString();
    }

    private static int backendCoins(String endpoint, String key, String value) throws IOException {
        String answer = TestSupport.post(endpoint, key, value);
        // Keeps only the digits after a "coins": key in the raw reply; if there is no such key the
        // whole reply reaches parseInt and it throws.
        return Integer.parseInt(answer.replaceAll(".*\"coins\":(\\d+).*", "$1"));
    }

    /** Offers k<from> to k<to>, each shown. */
    private static void putOffers(int from, int to) {
        for (int i = from; i <= to; i++) {
            // Keys are zero-padded, k02 to k12, and each offer pays ten times its index, e.g. k05
            // pays 50.
            putOffer(String.format("k%02d", i), 10 * i, 60000, false);
        }
    }

    /** Scrolls the list to its end in small steps, as a finger does, handing every row in view but the first to eachRow. */
    private static void scrollToTheEnd(OfferActivity activity, Consumer<View> eachRow) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Forty steps of 40 pixels each; the assertion afterwards checks that the last adapter
        // position was reached.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 40);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Position 0 is skipped because it holds the offer each test sets up differently.
                if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) {
                    eachRow.accept(list.getChildAt(i));
                }
            }
        }
        assertEquals(list.getAdapter().getItemCount() - 1, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
    }

    @Test
    public void listsOffersAndCollapsesHiddenAndCompletedOnes() throws IOException {
        putOffer("k1", 50, 60000, false);
        putOffer("k2", 70, 60000, true);
        putOffer("k3", 90, 60000, false);
        // k3 was completed by this user a second ago, so it collapses like the hidden k2.
        putCompleted("k3", "uid-browse@x.y", true, System.currentTimeMillis() - 1000);
        OfferActivity activity = open("browse@x.y", "-");

        // With offers present the empty-state gif stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.gif).getVisibility());
        assertEquals("Offer k1", ((TextView) row(activity, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("Install it", ((TextView) row(activity, 0).findViewById(R.id.desc)).getText().toString());
        assertEquals("+50", coinText(activity, 0));
        // Rows 1 and 2 are the hidden k2 and the completed k3, both at zero height.
        assertEquals(0, row(activity, 1).getLayoutParams().height);
        assertEquals(0, row(activity, 2).getLayoutParams().height);
    }

    @Test
    public void rowsReusedWhileScrollingAreNotLeftCollapsed() throws IOException {
        // Only k01 is hidden; rows bound to it and then reused for other offers must get their
        // height back.
        putOffer("k01", 10, 60000, true);
        putOffers(2, 12);
        OfferActivity activity = open("scroll@x.y", "-");
        scrollToTheEnd(activity, row -> assertTrue(row.getLayoutParams().height != 0));
    }

    @Test
    public void rowsReusedWhileScrollingDoNotCollectTheOfferTheyShowedBefore() throws IOException {
        putOffer("k01", 50, 60000, false);
        // The user has a pending record on k01, so row 0 shows Collect; the other offers have no
        // record.
        putCompleted("k01", "uid-reuse@x.y", false, System.currentTimeMillis() - 1000);
        putOffers(2, 12);
        OfferActivity activity = open("reuse@x.y", "-");
        assertEquals("Collect", coinText(activity, 0));
        // Clicks the button on every row after the first; none of k02 to k12 may gain a completion
        // record from it.
        scrollToTheEnd(activity, row -> row.findViewById(R.id.click).performClick());
        for (int i = 2; i <= 12; i++) {
            assertNull(readCompleted(String.format("k%02d", i), "uid-reuse@x.y"));
        }
    }

    @Test
    public void startOpensTheLinkRecordsItAndTurnsToCollectWhenItsTimeIsUp() throws IOException {
        putOffer("k1", 50, 60000, false);
        OfferActivity activity = open("start@x.y", "-");

        // Tapping the row opens a dialog sheet with the offer's instructions; its click button
        // starts the offer.
        row(activity, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Install and open it", ((TextView) sheet.findViewById(R.id.extras)).getText().toString());
        // Taken before the start so the stored timestamp can be bounded between before + 60000 and
        // now + 60000.
        long before = System.currentTimeMillis();
        sheet.findViewById(R.id.click).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Verifying", coinText(activity, 0));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/k1", browser.getDataString());

        CompletedModel completed = readCompleted("k1", "uid-start@x.y");
        assertEquals("uid-start@x.y", completed.getId());
        assertFalse(completed.isCompleted());
        assertTrue(completed.getTimestamp() >= before + 60000 && completed.getTimestamp() <= System.currentTimeMillis() + 60000);
        assertEquals("Verifying", coinText(activity, 0));
        // Advancing Robolectric's looper clock 61 s passes the 60 s extraTime, and the row turns
        // to Collect.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("Collect", coinText(activity, 0));
    }

    @Test
    public void collectMarksItCompletedAndPaysTheUserAndTheReferrersTenth() throws IOException {
        // The referrer starts with 1000 coins and code REF10, which the collecting user names as
        // referredBy.
        TestSupport.post("register.php", "name", "R", "email", "referrer@x.y", "password", "p", "uid", "uid-r", "coins", "1000",
                "lifeTimeEarning", "3000", "loginCount", "1", "disabled", "0", "referred", "0", "date", "d", "time", "t",
                "referredBy", "-", "token", "-", "referralCode", "REF10");
        putOffer("k1", 50, 60000, false);
        putCompleted("k1", "uid-collect@x.y", false, System.currentTimeMillis() - 1000);
        OfferActivity activity = open("collect@x.y", "REF10");
        assertEquals("Collect", coinText(activity, 0));

        row(activity, 0).findViewById(R.id.click).performClick();
        assertTrue(readCompleted("k1", "uid-collect@x.y").isCompleted());
        // Collecting 50 takes the user from 100 to 150 coins and from 200 to 250 lifetime earning.
        TestSupport.waitFor(() -> activity.getSharedPreferences("user", 0).getInt("coins", 0) == 150);
        assertEquals(250, activity.getSharedPreferences("user", 0).getInt("lte", 0));
        assertEquals(150, backendCoins("fetchData.php", "email", "collect@x.y"));
        // The referrer's tenth of 50 is 5, so 1000 becomes 1005; it is looked up by code and
        // polled because it may land later.
        TestSupport.waitFor(() -> {
            try {
                return backendCoins("fetchDataReferral.php", "code", "REF10") == 1005;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void bannerSevenOpensItsLinkAndCloseFinishes() throws IOException {
        // Banner 7 gets an image address and a link; the close button must also finish the screen.
        server.putBanner(7, "http://127.0.0.1:1/banner7.png", "https://partner.example/seven", true);
        OfferActivity activity = open("banner@x.y", "-");
        TestSupport.waitFor(() -> activity.findViewById(R.id.quiz_7).hasOnClickListeners());

        activity.findViewById(R.id.quiz_7).performClick();
        assertEquals("https://partner.example/seven", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noOfferShowsTheGifAndSaysSo() throws IOException {
        OfferActivity activity = open("empty@x.y", "-");

        // With no offer in the database the gif is shown and the screen toasts No Offer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gif).getVisibility());
        assertEquals("No Offer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfferTappedBeforeItsTimeIsUpIsNeitherCollectedNorStartedAgain() throws IOException {
        putOffer("k1", 50, 60000, false);
        // Timestamp one minute ahead: the offer has been started but is not yet due.
        putCompleted("k1", "uid-early@x.y", false, System.currentTimeMillis() + 60000);
        OfferActivity activity = open("early@x.y", "-");
        assertEquals("Verifying", coinText(activity, 0));

        row(activity, 0).findViewById(R.id.click).performClick();
        row(activity, 0).performClick();
        ShadowLooper.idleMainLooper();
        // Neither click opened the sheet, the record stays uncompleted, and the coins stay at 100.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(readCompleted("k1", "uid-early@x.y").isCompleted());
        assertEquals(100, activity.getSharedPreferences("user", 0).getInt("coins", 0));
    }
}
