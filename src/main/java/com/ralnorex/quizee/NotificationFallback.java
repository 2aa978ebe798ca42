/*
 * Rewards the user with coins for time spent away from this screen after it opens a custom browser
 * tab. onCreate builds and launches the tab intent. onPause marks the screen paused and stores a
 * departure timestamp and flags in the "QuizTimeN" preferences. onResume reads them back, picks a
 * coin tier from the elapsed time, plays a sound, calls addCoins and then clears the flags.
 * addCoins sends the new totals to the server, writes them to the "user" preferences only after
 * the server confirms, and may then queue a reward request for the referrer.
 */
package com.ralnorex.quizee;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import app.browser.CustomTabsHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CodeVerifyRequest;
import app.listeners.CoinsResponseListener2;
import app.listeners.EmptyErrorListener2;
import app.network.endpoints.ApiEndpoints;
import app.share.util.IntentLauncher;
import app.share.util.QurekaLinkCallback;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

public class NotificationFallback extends AppCompatActivity {
    public static final int ZERO=0;
    /**
     * Sound played on each rewarded resume. It is created in onCreate, so onResume depends on
     * onCreate having run first.
     */
    public MediaPlayer player;
    /**
     * Set by onPause and never cleared in this class, so every resume after the first pause leaves
     * for MainActivity.
     */
    public boolean paused=false;
    /**
     * Totals are computed from the stored values at call time. For example, 130 coins and 500
     * lifetime plus 20 gives 150 and 520. The int additions wrap past Integer.MAX_VALUE.
     */
    public final void addCoins(final int coin) {
        final SharedPreferences prefs=getSharedPreferences("user",MODE_PRIVATE);
        int coins=prefs.getInt("coins",ZERO);
        int lifeTimeEarning=prefs.getInt("lte",ZERO);
        final int referred=prefs.getInt("referred",ZERO);
        final String referredBy=prefs.getString("referredBy","");


        final int newCoin=coins+coin;
        final int newLte=lifeTimeEarning+coin;
        final String newCoinText=String.valueOf(newCoin);
        final String newLteText=String.valueOf(newLte);

        // Local storage is not touched until the server replies, so a failed request leaves the
        // stored coins unchanged.
        StringRequest coinsRequest=new StringRequest(Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            JSONObject jsonObject=new JSONObject((String) response);
                            String message=jsonObject.getString("message");
                            // Any other message is ignored without notice: nothing is stored and
                            // no referrer reward is sent.
                            if(message.equals("Updated Successfully")){
                                SharedPreferences.Editor editor=getSharedPreferences("user",MODE_PRIVATE).edit();
                                editor.putInt("coins",newCoin);
                                editor.putInt("lte",newLte);
                                editor.apply();
                                // Only a stored "referred" value of exactly 1 triggers the
                                // referrer reward. That reward carries the coins just earned and
                                // the stored referredBy code.
                                if(referred==1) {
                                    ReferrerReward reward = new ReferrerReward(NotificationFallback.this, coin, referredBy);
                                    CodeVerifyRequest referrerRequest = new CodeVerifyRequest(reward, Request.Method.POST, ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                                                    new CoinsResponseListener2(reward),
                                                    new EmptyErrorListener2(reward));
                                            Volley.newRequestQueue(NotificationFallback.this).add(referrerRequest);

                                }

                            }
                        }catch (JSONException e){
                            // Reached when the reply is not JSON or has no "message" key. The
                            // stored totals stay as they were.
                            e.printStackTrace();
                            Toast.makeText(NotificationFallback.this, "Server Problem", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Prefixing "" turns a null error message into the text "null" instead of passing
                // null to the toast.
                Toast.makeText(NotificationFallback.this, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getParams(){
                HashMap<String,String> map=new HashMap<String, String>();
                map.put("email",prefs.getString("email",""));
                map.put("coins",newCoinText);
                map.put("lifeTimeEarning",newLteText);
                return map;
            }
        };
        // Each call builds a new Volley request queue to send this request.
        Volley.newRequestQueue(NotificationFallback.this).add(coinsRequest);
    }


    @Override
    public void onBackPressed() {
        // Back goes to MainActivity with the slide animation and closes this screen.
        this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        this.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title and fullscreen
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notification_fallback);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        player=MediaPlayer.create(getApplicationContext(),R.raw.gem);

        // The custom tab is assembled by hand on a plain ACTION_VIEW intent, with the extras the
        // Custom Tabs protocol reads, and then converted through CustomTabsHelper.
        Intent i = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(i,"android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xFF000000 sets the alpha byte to full, so the toolbar colour is always
        // opaque.
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000);
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // A session extra with a null binder is added only when none is present, because browsers
        // look for that key to open the intent as a custom tab.
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, i);
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle bundle = new Bundle();
        // The toolbar colour extra is written only when the builder yields a colour.
        if (toolbarColor != null) bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        i.putExtras(bundle);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent tabsIntent = CustomTabsHelper.toCustomTabsIntent(i);
        final Uri url = Uri.parse("https://327.win.qureka.com");
        // Opening the tab pauses this screen, and onPause then starts the timing.
        IntentLauncher.launchIntent(this, tabsIntent, url, new QurekaLinkCallback());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording the pause here is what makes onResume send the user to MainActivity on return.
        paused=true;
        SharedPreferences pref=getApplicationContext().getSharedPreferences("QuizTimeN",MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        editor.putBoolean("isResumed",true);
        editor.putBoolean("backPress",true);
        // The departure time that onResume subtracts from the current time to choose the reward
        // tier.
        editor.putLong("time",System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref=getApplicationContext().getSharedPreferences("QuizTimeN",MODE_PRIVATE);
        boolean isResumed=pref.getBoolean("isResumed",false);
        boolean backPressed=pref.getBoolean("backPress",false);
        if(isResumed)
        {
            // Elapsed milliseconds between the recorded pause and this resume.
            long timeSpentOutside = System.currentTimeMillis()-pref.getLong("time",ZERO);

            // Tiers are checked in order, so a shared boundary goes to the lower tier. At exactly
            // 180000 ms the user gets 20 and at 300000 ms gets 50. For example, 200000 ms pays 50,
            // 400000 ms pays 100, and anything under 90000 ms pays nothing.
            if (timeSpentOutside >= 90000 && timeSpentOutside <= 180000) {
                player.start();
                addCoins(20);
                SharedPreferences quizTime = getApplicationContext().getSharedPreferences("QuizTimeN", MODE_PRIVATE);
                SharedPreferences.Editor editor = quizTime.edit();
                editor.putBoolean("isResumed", false);
                editor.putBoolean("backPress",false);
                editor.putLong("time",ZERO);
                editor.apply();

            } else
            if (timeSpentOutside >= 180000 && timeSpentOutside <= 300000) {
                player.start();
                addCoins(50);
                SharedPreferences quizTime = getApplicationContext().getSharedPreferences("QuizTimeN", MODE_PRIVATE);
                SharedPreferences.Editor editor = quizTime.edit();
                editor.putBoolean("isResumed", false);
                editor.putBoolean("backPress", false);
                editor.putLong("time", ZERO);
                editor.apply();
            }
            else
            if (timeSpentOutside >= 300000)
            {
                player.start();
                addCoins(100);
                SharedPreferences quizTime = getApplicationContext().getSharedPreferences("QuizTimeN", MODE_PRIVATE);
                SharedPreferences.Editor editor = quizTime.edit();
                editor.putBoolean("isResumed", false);
                editor.putBoolean("backPress",false);
                editor.putLong("time",ZERO);
                editor.apply();
            }

            // Flags and time are cleared whether or not a tier matched, so one departure is
            // rewarded at most once.
            SharedPreferences quizTime = getApplicationContext().getSharedPreferences("QuizTimeN", MODE_PRIVATE);
            SharedPreferences.Editor editor = quizTime.edit();
            editor.putBoolean("isResumed",false);
            editor.putBoolean("backPress",false);
            editor.putLong("time",ZERO);
            editor.apply();
        }
        else
        {
            // With no recorded departure, the stored state is still reset to its cleared values.
            SharedPreferences quizTime = getApplicationContext().getSharedPreferences("QuizTimeN", MODE_PRIVATE);
            SharedPreferences.Editor editor = quizTime.edit();
            editor.putBoolean("backPress",false);
            editor.putBoolean("isResumed", false);
            editor.putLong("time",ZERO);
            editor.apply();
        }

        // On the first resume after onCreate, paused is still false, so the screen stays. After
        // any pause it leaves for MainActivity.
        if(paused) {
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            this.finish();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * What addCoins hands to the referrer's requests and listeners: the screen, the coins paid and the referrer's code.
     */
    public static class ReferrerReward {
        public final NotificationFallback activity;
        public final int coins;
        /**
         * The referredBy value that addCoins read from the "user" preferences.
         */
        public final String code;

        public ReferrerReward(NotificationFallback activity, int coins, String code) {
            this.activity = activity;
            this.coins = coins;
            this.code = code;
        }
    }
}
