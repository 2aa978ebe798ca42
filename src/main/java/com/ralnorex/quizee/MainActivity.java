/*
 * Hosts the bottom-navigation screens, starting with QuizFragment in frame_container, and pays
 * coins for time spent away. While timerActive is set, onPause stamps the time and the next
 * onResume turns the gap into 20, 50 or 100 coins, or none. addCoins posts the new totals to the
 * server. ReferralLookup takes the reply: it adds the coins to the stored balance, updates the
 * on-screen total and, for a referred user, requests the referral data.
 */
package com.ralnorex.quizee;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.earnify.earnmoney.quizee.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.listeners.ReferralLookupErrorListener;
import app.listeners.OfferCodeRequest;
import app.listeners.RewardsResponseListener;
import app.navigation.BottomNavListener;
import app.network.RequestQueueHolder;
import app.network.endpoints.ApiEndpoints;
import app.promo.QuizFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * timerActive arms the time-away reward. onResume clears it once it measures a gap, so each
     * arming pays at most once.
     */
    public boolean timerActive = false, offersHidden = false;
    public SelectListener selectListener;
    public ReselectListener reselectListener;
    /**
     * The elapsedRealtime value at the last pause while the timer was armed. Zero means no pause
     * to measure.
     */
    private long pausedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        selectListener = new SelectListener(this);
        reselectListener = new ReselectListener();
        bottomNavigation.setOnNavigationItemSelectedListener(selectListener);
        bottomNavigation.setOnNavigationItemReselectedListener(reselectListener);
        // BottomNavListener routes the taps; it reads the two listeners above.
        ((MenuBuilder) bottomNavigation.getMenu()).setCallback(new BottomNavListener(bottomNavigation));
        showFragment(new QuizFragment());
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timerActive) {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // changing the device clock does not skew the gap.
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    // Back from the quiz or games tab: the time away decides the reward, as on the home screen.
    @Override
    protected void onResume() {
        super.onResume();
        // Both checks are needed. A resume with the timer armed but no pause recorded pays nothing
        // and leaves the timer armed.
        if (timerActive && pausedAt > 0) {
            long timeElapsed = SystemClock.elapsedRealtime() - pausedAt;
            timerActive = false;
            pausedAt = 0;
            // The bands are tested in order, so a boundary goes to the lower band. 100000 ms and
            // 180000 ms pay 20, 300000 ms pays 50, 400000 ms pays 100, and anything under 90000 ms
            // pays nothing.
            if (timeElapsed >= 90000 && timeElapsed <= 180000) {
                addCoins(20);
            } else if (timeElapsed >= 180000 && timeElapsed <= 300000) {
                addCoins(50);
            } else if (timeElapsed >= 300000) {
                addCoins(100);
            }
        }
    }

    private void addCoins(int addedCoins) {
        SharedPreferences prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The totals sent are the stored values plus the reward; for example, 100 stored coins and
        // a 20 reward send coins as 120. Missing keys count as 0. The stored values change only
        // after the server answers Updated Successfully.
        String coins = String.valueOf(prefs.getInt("coins", 0) + addedCoins);
        String lifeTimeEarning = String.valueOf(prefs.getInt("lte", 0) + addedCoins);
        String email = getSharedPreferences("Check", Context.MODE_PRIVATE).getString("email", "");
        ReferralLookup lookup = new ReferralLookup(this, addedCoins, prefs.getString("referredBy", ""));
        RequestQueueHolder.getInstance(this).add(new StringRequest(Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL, lookup, new ReferralLookupErrorListener(lookup)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("coins", coins);
                params.put("lifeTimeEarning", lifeTimeEarning);
                return params;
            }
        });
    }

    /**
     * Accepts every selection by returning true and does nothing else.
     */
    public static class SelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        public final MainActivity mainActivity;

        public SelectListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            return true;
        }
    }

    public static class ReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
        @Override
        public void onNavigationItemReselected(@NonNull MenuItem item) {
        }
    }

    /** The answer to a reward's coin update: stores and shows the new balance, then pays the referrer a tenth of totalCoins. */
    public static class ReferralLookup implements Response.Listener<String> {
        public final MainActivity mainActivity;
        public final int totalCoins;
        public final String code;

        public ReferralLookup(MainActivity mainActivity, int totalCoins, String code) {
            this.mainActivity = mainActivity;
            this.totalCoins = totalCoins;
            this.code = code;
        }

        @Override
        public void onResponse(String response) {
            try {
                if (new JSONObject(response).getString("message").equals("Updated Successfully")) {
                    SharedPreferences prefs = mainActivity.getSharedPreferences("user", Context.MODE_PRIVATE);
                    // Adds the reward to the current stored values, so coins and lte each grow by
                    // totalCoins. apply writes to disk in the background, but the read on the next
                    // line already sees the new value.
                    prefs.edit().putInt("coins", prefs.getInt("coins", 0) + totalCoins)
                            .putInt("lte", prefs.getInt("lte", 0) + totalCoins).apply();
                    mainActivity.<TextView>findViewById(R.id.totalCoins).setText(String.valueOf(prefs.getInt("coins", 0)));
                    // Only a user stored with referred equal to 1 triggers the referral request.
                    // Both its answer and its error go to listeners built with this lookup.
                    if (prefs.getInt("referred", 0) == 1) {
                        RequestQueueHolder.getInstance(mainActivity).add(new OfferCodeRequest(this, Request.Method.POST,
                                ApiEndpoints.FETCH_DATA_REFERRAL_URL, new RewardsResponseListener(this), new ReferralLookupErrorListener(this)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
