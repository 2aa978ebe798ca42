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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

public class NotificationFallback extends AppCompatActivity {
    public static final int ZERO=0;
    public MediaPlayer player;
    public boolean paused=false;
    public final void addCoins(final int coin) {
        final SharedPreferences s=getSharedPreferences("user",0);
        int c=s.getInt("coins",ZERO);
        int l=s.getInt("lte",ZERO);
        final int referred=s.getInt("referred",ZERO);
        final String referred_by=s.getString("referredBy","");


        final int newCoin=c+coin;
        final int newLte=l+coin;
        final String nc=String.valueOf(newCoin);
        final String nl=String.valueOf(newLte);

        StringRequest s2=new StringRequest(1, ApiEndpoints.UPDATE_COINS_URL,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            JSONObject jsonObject=new JSONObject((String) response);
                            String message=jsonObject.getString("message");
                            if(message.equals("Updated Successfully")){
                                SharedPreferences.Editor editor=getSharedPreferences("user",ZERO).edit();
                                editor.putInt("coins",newCoin);
                                editor.putInt("lte",newLte);
                                editor.apply();
                                if(referred==1) {
                                    ReferrerReward holder = new ReferrerReward(NotificationFallback.this, coin, referred_by);
                                    CodeVerifyRequest s2 = new CodeVerifyRequest(holder, 1, ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                                                    new CoinsResponseListener2(holder),
                                                    new EmptyErrorListener2(holder));
                                            Volley.newRequestQueue(NotificationFallback.this).add(s2);

                                }

                            }
                        }catch (JSONException j){
                            j.printStackTrace();
                            Toast.makeText(NotificationFallback.this, "Server Problem", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NotificationFallback.this, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getParams(){
                HashMap<String,String> map=new HashMap<String, String>();
                map.put("email",s.getString("email",""));
                map.put("coins",nc);
                map.put("lifeTimeEarning",nl);
                return map;
            }
        };
        Volley.newRequestQueue(NotificationFallback.this).add(s2);
    }


    @Override
    public void onBackPressed() {
        this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        this.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notification_fallback);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        player=MediaPlayer.create(getApplicationContext(),R.raw.gem);

        Intent i = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = CustomTabsHelper.createBuilder(i,"android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000);
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) CustomTabsHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, i);
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        i.putExtras(bundle);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        CustomTabsIntent tabsIntent = CustomTabsHelper.toCustomTabsIntent(i);
        final Uri url = Uri.parse("https://327.win.qureka.com");
        IntentLauncher.launchIntent(this, tabsIntent, url, new QurekaLinkCallback());
    }

    @Override
    public void onPause() {
        super.onPause();
        paused=true;
        SharedPreferences pref=getApplicationContext().getSharedPreferences("QuizTimeN",ZERO);
        SharedPreferences.Editor editor=pref.edit();
        editor.putBoolean("isResumed",true);
        editor.putBoolean("backPress",true);
        editor.putLong("time",System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref=getApplicationContext().getSharedPreferences("QuizTimeN",ZERO);
        boolean isResumed=pref.getBoolean("isResumed",false);
        boolean backPressed=pref.getBoolean("backPress",false);
        if(isResumed)
        {
            long time_spent_outside = System.currentTimeMillis()-pref.getLong("time",ZERO);

            if (time_spent_outside >= 90000 && time_spent_outside <= 180000) {
                player.start();
                addCoins(20);
                SharedPreferences editor = getApplicationContext().getSharedPreferences("QuizTimeN", ZERO);
                SharedPreferences.Editor editor1 = editor.edit();
                editor1.putBoolean("isResumed", false);
                editor1.putBoolean("backPress",false);
                editor1.putLong("time",ZERO);
                editor1.apply();

            } else
            if (time_spent_outside >= 180000 && time_spent_outside <= 300000) {
                player.start();
                addCoins(50);
                SharedPreferences editor = getApplicationContext().getSharedPreferences("QuizTimeN", ZERO);
                SharedPreferences.Editor editor1 = editor.edit();
                editor1.putBoolean("isResumed", false);
                editor1.putBoolean("backPress", false);
                editor1.putLong("time", ZERO);
                editor1.apply();
            }
            else
            if (time_spent_outside >= 300000)
            {
                player.start();
                addCoins(100);
                SharedPreferences editor = getApplicationContext().getSharedPreferences("QuizTimeN", ZERO);
                SharedPreferences.Editor editor1 = editor.edit();
                editor1.putBoolean("isResumed", false);
                editor1.putBoolean("backPress",false);
                editor1.putLong("time",ZERO);
                editor1.apply();
            }

            SharedPreferences editor = getApplicationContext().getSharedPreferences("QuizTimeN", ZERO);
            SharedPreferences.Editor editor1 = editor.edit();
            editor1.putBoolean("isResumed",false);
            editor1.putBoolean("backPress",false);
            editor1.putLong("time",ZERO);
            editor1.apply();
        }
        else
        {
            SharedPreferences editor = getApplicationContext().getSharedPreferences("QuizTimeN", ZERO);
            SharedPreferences.Editor editor1 = editor.edit();
            editor1.putBoolean("backPress",false);
            editor1.putBoolean("isResumed", false);
            editor1.putLong("time",ZERO);
            editor1.apply();
        }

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
        public final String code;

        public ReferrerReward(NotificationFallback activity, int coins, String code) {
            this.activity = activity;
            this.coins = coins;
            this.code = code;
        }
    }
}
