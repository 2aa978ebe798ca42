/*
 * Tests the withdrawal flow: CreateUser with its country picker, the WithdrawIndian and
 * WithdrawForeign screens, and what a request leaves behind. open registers a fresh user on the
 * backend replacement, mirrors him into the "user" prefs, stores a country in WithdrawC and
 * follows CreateUser's forward; pick taps a row of the CountryPicker dialog; withdraws reads the
 * Withdraws node of Firebase Realtime Database once. Tests check amount cards and cashback texts,
 * payout-method fields, stored requests and coin totals locally and on the backend, the redeem
 * listeners' handling of other replies, and refusals.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.earnify.earnmoney.quizee.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.Models.WithDrawModelM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.country.picker.CountryAdapter;
import app.listeners.RedeemResponseListener;
import app.listeners.RedeemUpdateResponseListener;
import app.listeners.WithdrawForeignCallback;
import app.listeners.WithdrawResponseListener;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Robolectric's application, used for the prefs files the tests preset and read back.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open to the newly registered user's address, for backend lookups after a withdrawal.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        // Starts the backend replacement on first use and sets quizee.backend, which post and the
        // app's requests rely on.
        TestSupport.startApp();
    }

    /** A registered user as the profile sync stores him, then the home screen's withdraw entry: CreateUser forwards. */
    private <T extends Activity> T open(Class<T> screen, String country, int coins) throws Exception {
        // nanoTime keeps each registration's address new, since the backend replacement keeps
        // users between tests.
        email = "w" + System.nanoTime() + "@test.app";
        TestSupport.post("register.php", "name", "Asha", "email", email, "password", "pw", "uid", "u1", "coins", "" + coins,
                "lifeTimeEarning", "" + coins, "loginCount", "1", "disabled", "0", "referred", "0", "date", "d", "time", "t",
                "referredBy", "", "token", "-", "referralCode", "R" + email);
        // The prefs mirror the registration, with coins and lte both equal to the registered
        // coins.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("name", "Asha").putString("email", email)
                .putInt("coins", coins).putString("uid", "u1").putInt("lte", coins).putString("referralCode", "R" + email).apply();
        // The stored country decides CreateUser's forward: the tests use "IN" for WithdrawIndian
        // and "US" for WithdrawForeign.
        context.getSharedPreferences("WithdrawC", Context.MODE_PRIVATE).edit().putString("country", country).apply();
        CreateUser createUser = Robolectric.buildActivity(CreateUser.class).setup().get();
        Intent next = shadowOf(createUser).getNextStartedActivity();
        // With a country stored, CreateUser must forward and finish without any tap.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(createUser.isFinishing());
        // The screen is built from the forwarded intent so it receives whatever CreateUser put on
        // it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the country's row in the open picker dialog. */
    private static void pick(AppCompatActivity screen, String countryName) {
        // Runs pending main-looper work so the picker fragment is attached and its list laid out
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CountryPicker");
        RecyclerView list = (RecyclerView) picker.requireView();
        CountryAdapter adapter = (CountryAdapter) list.getAdapter();
        int i = 0;
        while (!adapter.countries.get(i).name.equals(countryName)) i++;
        // RecyclerView holds view holders only for laid-out rows, so the row is scrolled into view
        // and the looper run before its holder is fetched; otherwise the holder can be null and
        // the click fails.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static DataSnapshot withdraws() {
        // A one-element array lets the anonymous listener hand the snapshot out, as captured
        // locals must be effectively final.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("Withdraws").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Firebase calls back on the main thread, so waitFor pumps the looper; onCancelled sets
        // nothing, which ends in waitFor's assertion failure after 10 s.
        TestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void createUserShowsPickerAndForwardsToStoredCountry() throws Exception {
        context.getSharedPreferences("WithdrawC", Context.MODE_PRIVATE).edit().putString("country", "IN").apply();
        CreateUser createUser = Robolectric.buildActivity(CreateUser.class).setup().get();
        // The picker is added even with a stored country, while the screen still forwards to
        // WithdrawIndian and finishes.
        assertNotNull(createUser.getSupportFragmentManager().findFragmentByTag("CountryPicker"));
        assertEquals(WithdrawIndian.class.getName(), shadowOf(createUser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(createUser.isFinishing());
    }

    @Test
    public void createUserWithoutStoredCountryWaitsForThePick() throws Exception {
        CreateUser createUser = Robolectric.buildActivity(CreateUser.class).setup().get();
        // With no stored country nothing starts and the screen stays open until a pick and a tap
        // on create.
        assertNull(shadowOf(createUser).getNextStartedActivity());
        assertFalse(createUser.isFinishing());
        pick(createUser, "India");
        createUser.findViewById(R.id.create).performClick();
        // After the pick and the tap, WithdrawC holds the code "IN", not the country's name.
        assertEquals("IN", context.getSharedPreferences("WithdrawC", Context.MODE_PRIVATE).getString("country", ""));
        assertEquals(WithdrawIndian.class.getName(), shadowOf(createUser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void indianScreenChangesCountry() throws Exception {
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 1000);
        // Tapping the flag opens the picker; picking United States stores "US" and starts
        // WithdrawForeign.
        indian.findViewById(R.id.flag).performClick();
        pick(indian, "United States");
        assertEquals("US", context.getSharedPreferences("WithdrawC", Context.MODE_PRIVATE).getString("country", ""));
        Intent next = shadowOf(indian).getNextStartedActivity();
        assertEquals(WithdrawForeign.class.getName(), next.getComponent().getClassName());
        WithdrawForeign foreign = Robolectric.buildActivity(WithdrawForeign.class, next).setup().get();
        // The foreign screen built from that intent shows a flag drawable.
        assertNotNull(((ImageView) foreign.findViewById(R.id.flag)).getDrawable());
    }

    @Test
    public void foreignScreenChangesCountry() throws Exception {
        WithdrawForeign foreign = open(WithdrawForeign.class, "US", 1000);
        // The country label shows the stored code, not the country's name.
        assertEquals("US", text(foreign, R.id.country_name));
        foreign.findViewById(R.id.country_name).performClick();
        pick(foreign, "India");
        assertEquals("IN", context.getSharedPreferences("WithdrawC", Context.MODE_PRIVATE).getString("country", ""));
        assertEquals(WithdrawIndian.class.getName(), shadowOf(foreign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void indianAmountCardsSetAmountAndCashback() throws Exception {
        // 250000 coins cover every card up to 200000, so each tap selects its amount instead of
        // being refused.
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 250000);
        int[] cards = {R.id.first_amount, R.id.second_amount, R.id.third_amount, R.id.fourth_amount};
        int[] coins = {20000, 50000, 100000, 200000};
        String[] money = {"\u20b9 200", "\u20b9 500", "\u20b9 1000", "\u20b9 5000"};
        // Here 1000 shows as a plain number, the larger values with one decimal and K, as 5000
        // becomes "5.0K".
        String[] cashback = {"1000 Cashback Coins", "5.0K Cashback Coins", "10.0K Cashback Coins", "50.0K Cashback Coins"};
        for (int i = 0; i < 4; i++) {
            indian.findViewById(cards[i]).performClick();
            assertEquals(coins[i], indian.selectedAmount);
            assertEquals(money[i], indian.withdrawMoney);
            assertEquals(cashback[i], text(indian, R.id.cashback_coins));
        }
    }

    @Test
    public void foreignAmountCardsSetAmountAndCashback() throws Exception {
        // 300000 coins cover the largest foreign card, 250000.
        WithdrawForeign foreign = open(WithdrawForeign.class, "US", 300000);
        int[] cards = {R.id.first_amount, R.id.second_amount, R.id.third_amount, R.id.fourth_amount};
        int[] coins = {60000, 80000, 150000, 250000};
        String[] money = {"$ 10", "$ 20", "$ 50", "$ 100"};
        // Unlike the Indian screen, a 1000-coin cashback shows as "1.0K" here.
        String[] cashback = {"1.0K Cashback Coins", "5.0K Cashback Coins", "10.0K Cashback Coins", "20.0K Cashback Coins"};
        for (int i = 0; i < 4; i++) {
            foreign.findViewById(cards[i]).performClick();
            assertEquals(coins[i], foreign.selectedAmount);
            assertEquals(money[i], foreign.dollarText);
            assertEquals(cashback[i], text(foreign, R.id.cashback_coins));
        }
    }

    @Test
    public void indianPayoutMethodsShowTheirFields() throws Exception {
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 1000);
        // r1 and r2 must show upi_id, r3 account_no and r4 paytm_no, each hiding the field listed
        // beside it.
        int[] methods = {R.id.r1, R.id.r2, R.id.r3, R.id.r4};
        int[] shown = {R.id.upi_id, R.id.upi_id, R.id.account_no, R.id.paytm_no};
        int[] hidden = {R.id.paytm_no, R.id.account_no, R.id.upi_id, R.id.phone};
        for (int i = 0; i < 4; i++) {
            indian.findViewById(methods[i]).performClick();
            assertEquals(View.VISIBLE, indian.findViewById(shown[i]).getVisibility());
            assertEquals(View.GONE, indian.findViewById(hidden[i]).getVisibility());
        }
        // After the last tap, on r4, only the Paytm mode flag is set.
        assertTrue(indian.isPaytmMode && !indian.isUpiMode && !indian.isAccountMode);
    }

    @Test
    public void indianBankWithdrawalIsStoredAndCoinsTaken() throws Exception {
        // 30000 coins, the 20000-coin first card and 1000 cashback coins leave 30000 - 20000 +
        // 1000 = 11000.
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 30000);
        indian.findViewById(R.id.first_amount).performClick();
        // r3 is the option that shows account_no, as the previous test checks.
        indian.findViewById(R.id.r3).performClick();
        type(indian, R.id.name, "Asha");
        type(indian, R.id.account_no, "12345");
        type(indian, R.id.ifsc_Code, "IFSC1");
        type(indian, R.id.bank_name, "Bank");
        type(indian, R.id.phone, "98765");
        indian.findViewById(R.id.withdraw_button).performClick();
        // The request runs asynchronously; peek waits without consuming the started intent, which
        // the next line then takes.
        TestSupport.waitFor(() -> shadowOf(indian).peekNextStartedActivity() != null);
        assertEquals(RedeemSuccessful.class.getName(), shadowOf(indian).getNextStartedActivity().getComponent().getClassName());
        // The first child of Withdraws is read as this test's request.
        WithDrawModelM stored = withdraws().getChildren().iterator().next().getValue(WithDrawModelM.class);
        assertEquals("12345", stored.getAccount_no());
        assertEquals("\u20b9 200", stored.getMoney());
        assertEquals(20000, stored.getCoins());
        assertEquals(1000, stored.getCashBackCoins());
        // The new total, 11000, must be both in the prefs and on the backend.
        assertEquals(11000, context.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("coins", 0));
        assertTrue(TestSupport.post("fetchData.php", "email", email).contains("\"coins\":11000"));
    }

    @Test
    public void foreignWithdrawalIsStoredAndConfirmed() throws Exception {
        // 70000 coins minus the 60000-coin first card plus 1000 cashback again leave 11000.
        WithdrawForeign foreign = open(WithdrawForeign.class, "US", 70000);
        foreign.findViewById(R.id.first_amount).performClick();
        type(foreign, R.id.name, "Asha");
        type(foreign, R.id.email, "asha@pay.me");
        type(foreign, R.id.phone, "555");
        foreign.findViewById(R.id.withdraw_button).performClick();
        TestSupport.waitFor(() -> shadowOf(foreign).peekNextStartedActivity() != null);
        Intent done = shadowOf(foreign).getNextStartedActivity();
        WithDrawModelM stored = withdraws().getChildren().iterator().next().getValue(WithDrawModelM.class);
        assertEquals("asha@pay.me", stored.getEmail());
        assertEquals("$ 10", stored.getMoney());
        assertEquals("US", stored.getCountry_name());
        assertTrue(TestSupport.post("fetchData.php", "email", email).contains("\"coins\":11000"));
        // RedeemSuccessful is built from the started intent; the first child under the content
        // view holds its message.
        RedeemSuccessful redeem = Robolectric.buildActivity(RedeemSuccessful.class, done).setup().get();
        TextView message = (TextView) ((ViewGroup) redeem.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(message.getText().toString().contains("received"));
    }

    /** The cashback update's reply, on both screens, when it is not the success text or no JSON. */
    @Test
    public void redeemReplyOtherThanSuccessEndsTheWait() throws Exception {
        // Each open registers another user, so email ends up as the Indian user's; this test makes
        // no lookup by email.
        WithdrawForeign foreign = open(WithdrawForeign.class, "US", 70000);
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 30000);
        // The listeners are built directly, with no network call, so their onResponse can be fed
        // any reply.
        Response.Listener[] redeems = {new RedeemResponseListener(new WithdrawForeignCallback(foreign, 10000, 70000, 1000), 11000, 70000),
                new RedeemUpdateResponseListener(new WithdrawResponseListener(indian, 10000, 30000, 1000), 11000, 30000)};
        Dialog[] dialogs = {foreign.progressDialog, indian.progressDialog};
        for (int i = 0; i < 2; i++) {
            // One reply is JSON without the success text and the other is not JSON; both must hide
            // the dialog and toast "Server Problem".
            for (String reply : new String[]{"{\"message\":\"Not Found\"}", "Service Unavailable"}) {
                // The dialog is shown before each reply so its dismissal can be seen, and the
                // toasts are cleared so the checked one comes from this reply.
                dialogs[i].show();
                ShadowToast.reset();
                redeems[i].onResponse(reply);
                assertFalse(dialogs[i].isShowing());
                assertEquals("Server Problem", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void notEnoughCoinsSelectsNothing() throws Exception {
        // 1000 coins are below the first card's 20000, so the tap is refused and no amount is
        // selected.
        WithdrawIndian indian = open(WithdrawIndian.class, "IN", 1000);
        indian.findViewById(R.id.first_amount).performClick();
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        type(indian, R.id.name, "Asha");
        type(indian, R.id.upi_id, "asha@upi");
        type(indian, R.id.phone, "98765");
        // With no amount selected, submitting the filled form must store nothing in Withdraws.
        indian.findViewById(R.id.withdraw_button).performClick();
        assertFalse(withdraws().exists());
    }

    @Test
    public void emptyRequiredFieldIsMarked() throws Exception {
        WithdrawForeign foreign = open(WithdrawForeign.class, "US", 70000);
        foreign.findViewById(R.id.first_amount).performClick();
        type(foreign, R.id.name, "Asha");
        type(foreign, R.id.email, "asha@pay.me");
        // phone is left empty on purpose.
        foreign.findViewById(R.id.withdraw_button).performClick();
        // The empty field gets the "Required" error, and the submit stops before the progress
        // dialog, any navigation and any stored request.
        assertEquals("Required", ((EditText) foreign.findViewById(R.id.phone)).getError().toString());
        assertFalse(foreign.progressDialog.isShowing());
        assertNull(shadowOf(foreign).getNextStartedActivity());
        assertFalse(withdraws().exists());
    }
}
