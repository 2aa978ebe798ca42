/*
 * Runs a screen of twenty flip cards, each of which can be locked behind a countdown, and wires in
 * several ad SDKs and two banner requests. onCreate binds every card's views into numbered fields,
 * draws a random bonus per card, starts the ad SDKs and attaches a separate flip listener to each
 * card, passing this activity so the listener can reach its public fields and the static helpers
 * at the end. onStart reads per-card running flags, remaining times, end times and coin amounts
 * from the TimePrefs store. For each card still inside its window, it shows the card's back with
 * its coin amount, disables flipping and restarts the countdown; onStop writes the flags and times
 * back and cancels every live timer. grantCoins sends new coin totals to the server, while
 * showInterstitial, requestInterstitialAd and showUnityVideoAd show or request ads.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.earnify.earnmoney.quizee.R;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import app.listeners.FlipCardFlipListener;
import app.listeners.SecondFlipCardFlipListener;
import app.listeners.FlipCardSlot17Listener;
import app.listeners.FlipCardBannerResponse;
import app.listeners.FlipCardSlot18Listener;
import app.listeners.FlipCardSlot4Listener;
import app.listeners.FlipCardRewardListener;
import app.listeners.FlipCardHideListener;
import app.listeners.FlipCardSecondRewardListener;
import app.listeners.Banner6Request;
import app.listeners.FlipRewardOneListener;
import app.listeners.FlipRewardTwoListener;
import app.listeners.FlipRewardThreeListener;
import app.listeners.FlipRewardFiveListener;
import app.listeners.FlipRewardSixListener;
import app.listeners.FlipCardCoinSevenListener;
import app.listeners.FlipCardCoinEightListener;
import app.listeners.CoinsUpdateListener;
import app.listeners.ToastErrorListener;
import app.listeners.FlipCardSyncRequest;
import app.listeners.AdRequestLogger;
import app.listeners.FlipCardListener;
import app.listeners.Coin10FlipListener;
import app.listeners.Coin13FlipListener;
import app.listeners.BannerResponseListener;
import app.listeners.Coin12FlipListener;
import app.listeners.HideBannerErrorListener;
import app.listeners.Coin11FlipListener;
import app.listeners.BannerRequest3;
import app.listeners.FlipFinishListener;
import app.network.endpoints.ApiEndpoints;

public class FlipCardActivity extends AppCompatActivity implements EventListener {
    /**
     * Card 1 state; cards 2 to 20 repeat the same eleven fields with the same meaning.
     * randomBonus1 is drawn once per onCreate in the range 1 to 29 and is not saved in TimePrefs,
     * so a recreated activity draws a fresh value.
     */
    public int randomBonus1;
    /**
     * Shows the card's coin amount as "+N" while the card is locked, and is hidden when onStart
     * finds the lock expired.
     */
    public TextView bonusText1;
    /**
     * Coin amount for card 1, read in onStart from the "coin1" key of TimePrefs with the current
     * field value as default, so it stays 0 until that key exists.
     */
    public int cardCoins1;
    /**
     * Front image of the card: visible when the card is idle and gone while it is restored as
     * locked.
     */
    public ImageView coverImage1;
    /**
     * Countdown label, made visible while locked and hidden once the saved end time has passed.
     */
    public TextView timerText1;
    /**
     * Flip view for card 1; onCreate gives it its own listener, and onStart disables flipping
     * while its lock runs.
     */
    public EasyFlipView flipCard1;
    /**
     * Container whose background onStart switches to the flip_back_bg drawable when the card is
     * restored as locked.
     */
    public RelativeLayout cardLayout1;
    /**
     * Bound in onCreate to the point1 view; the listener objects receive this activity and so can
     * reach it.
     */
    public TextView pointText1;
    /**
     * Wall-clock time in milliseconds at which card 1's lock ends; startTimer1 sets it to now plus
     * millisLeft1, and onStop stores it under "endTime1".
     */
    public long endTime1;
    /**
     * Remaining lock time in milliseconds; onStart recomputes it from endTime1 for a running card,
     * and startTimer1 uses it as the countdown length.
     */
    public long millisLeft1;
    /**
     * True while card 1 is locked; stored as "isTimeRunning1" so the lock survives the activity
     * being stopped and started again.
     */
    public boolean timerRunning1 = false;

    /**
     * Card 2 state, laid out like card 1: views bind to ids ending in 2, and TimePrefs keys such
     * as "endTime2" and "coin2" carry its lock.
     */
    public int randomBonus2;
    public TextView bonusText2;
    public int cardCoins2;
    public ImageView coverImage2;
    public TextView timerText2;
    public EasyFlipView flipCard2;
    public RelativeLayout cardLayout2;
    public TextView pointText2;
    public long endTime2;
    public long millisLeft2;
    public boolean timerRunning2 = false;


    /**
     * Card 3 state, same pattern; its keys end in 3 and startTimer3 drives its countdown.
     */
    public int randomBonus3;
    public TextView bonusText3;
    public int cardCoins3;
    public ImageView coverImage3;
    public TextView timerText3;
    public EasyFlipView flipCard3;
    public RelativeLayout cardLayout3;
    public TextView pointText3;
    public long endTime3;
    public long millisLeft3;
    public boolean timerRunning3 = false;

    /**
     * Card 4 state, same pattern; its keys end in 4 and startTimer4 drives its countdown.
     */
    public int randomBonus4;
    public TextView bonusText4;
    public int cardCoins4;
    public ImageView coverImage4;
    public TextView timerText4;
    public EasyFlipView flipCard4;
    public RelativeLayout cardLayout4;
    public TextView pointText4;
    public long endTime4;
    public long millisLeft4;
    public boolean timerRunning4 = false;

    /**
     * Card 5 state, same pattern; its keys end in 5 and startTimer5 drives its countdown.
     */
    public int randomBonus5;
    public TextView bonusText5;
    public int cardCoins5;
    public ImageView coverImage5;
    public TextView timerText5;
    public EasyFlipView flipCard5;
    public RelativeLayout cardLayout5;
    public TextView pointText5;
    public long endTime5;
    public long millisLeft5;
    public boolean timerRunning5 = false;

    /**
     * Card 6 state, same pattern; its keys end in 6 and startTimer6 drives its countdown.
     */
    public int randomBonus6;
    public TextView bonusText6;
    public int cardCoins6;
    public ImageView coverImage6;
    public TextView timerText6;
    public EasyFlipView flipCard6;
    public RelativeLayout cardLayout6;
    public TextView pointText6;
    public long endTime6;
    public long millisLeft6;
    public boolean timerRunning6 = false;


    /**
     * Card 7 state, same pattern; its keys end in 7 and startTimer7 drives its countdown.
     */
    public int randomBonus7;
    public TextView bonusText7;
    public int cardCoins7;
    public ImageView coverImage7;
    public TextView timerText7;
    public EasyFlipView flipCard7;
    public RelativeLayout cardLayout7;
    public TextView pointText7;
    public long endTime7;
    public long millisLeft7;
    public boolean timerRunning7 = false;

    /**
     * Card 8 state, same pattern; its keys end in 8 and startTimer8 drives its countdown.
     */
    public int randomBonus8;
    public TextView bonusText8;
    public int cardCoins8;
    public ImageView coverImage8;
    public TextView timerText8;
    public EasyFlipView flipCard8;
    public RelativeLayout cardLayout8;
    public TextView pointText8;
    public long endTime8;
    public long millisLeft8;
    public boolean timerRunning8 = false;

    /**
     * Card 9 state, same pattern; its keys end in 9 and startTimer9 drives its countdown.
     */
    public int randomBonus9;
    public TextView bonusText9;
    public int cardCoins9;
    public ImageView coverImage9;
    public TextView timerText9;
    public EasyFlipView flipCard9;
    public RelativeLayout cardLayout9;
    public TextView pointText9;
    public long endTime9;
    public long millisLeft9;
    public boolean timerRunning9 = false;


    /**
     * Card 10 state, same pattern; its keys end in 10 and startTimer10 drives its countdown.
     */
    public int randomBonus10;
    public TextView bonusText10;
    public int cardCoins10;
    public ImageView coverImage10;
    public TextView timerText10;
    public EasyFlipView flipCard10;
    public RelativeLayout cardLayout10;
    public TextView pointText10;
    public long endTime10;
    public long millisLeft10;
    public boolean timerRunning10 = false;

    /**
     * Card 11 state, same pattern; its keys end in 11 and startTimer11 drives its countdown.
     */
    public int randomBonus11;
    public TextView bonusText11;
    public int cardCoins11;
    public ImageView coverImage11;
    public TextView timerText11;
    public EasyFlipView flipCard11;
    public RelativeLayout cardLayout11;
    public TextView pointText11;
    public long endTime11;
    public long millisLeft11;
    public boolean timerRunning11 = false;

    /**
     * Card 12 state, same pattern; its keys end in 12 and startTimer12 drives its countdown.
     */
    public int randomBonus12;
    public TextView bonusText12;
    public int cardCoins12;
    public ImageView coverImage12;
    public TextView timerText12;
    public EasyFlipView flipCard12;
    public RelativeLayout cardLayout12;
    public TextView pointText12;
    public long endTime12;
    public long millisLeft12;
    public boolean timerRunning12 = false;

    /**
     * Card 13 state, same pattern; its keys end in 13 and startTimer13 drives its countdown.
     */
    public int randomBonus13;
    public TextView bonusText13;
    public int cardCoins13;
    public ImageView coverImage13;
    public TextView timerText13;
    public EasyFlipView flipCard13;
    public RelativeLayout cardLayout13;
    public TextView pointText13;
    public long endTime13;
    public long millisLeft13;
    public boolean timerRunning13 = false;


    /**
     * Card 14 state, same pattern; its keys end in 14 and startTimer14 drives its countdown.
     */
    public int randomBonus14;
    public TextView bonusText14;
    public int cardCoins14;
    public ImageView coverImage14;
    public TextView timerText14;
    public EasyFlipView flipCard14;
    public RelativeLayout cardLayout14;
    public TextView pointText14;
    public long endTime14;
    public long millisLeft14;
    public boolean timerRunning14 = false;


    /**
     * Card 15 state, same pattern; its keys end in 15 and startTimer15 drives its countdown.
     */
    public int randomBonus15;
    public TextView bonusText15;
    public int cardCoins15;
    public ImageView coverImage15;
    public TextView timerText15;
    public EasyFlipView flipCard15;
    public RelativeLayout cardLayout15;
    public TextView pointText15;
    public long endTime15;
    public long millisLeft15;
    public boolean timerRunning15 = false;

    /**
     * Card 16 state, same pattern; its keys end in 16 and startTimer16 drives its countdown.
     */
    public int randomBonus16;
    public TextView bonusText16;
    public int cardCoins16;
    public ImageView coverImage16;
    public TextView timerText16;
    public EasyFlipView flipCard16;
    public RelativeLayout cardLayout16;
    public TextView pointText16;
    public long endTime16;
    public long millisLeft16;
    public boolean timerRunning16 = false;

    /**
     * Card 17 state, same pattern; its keys end in 17 and startTimer17 drives its countdown.
     */
    public int randomBonus17;
    public TextView bonusText17;
    public int cardCoins17;
    public ImageView coverImage17;
    public TextView timerText17;
    public EasyFlipView flipCard17;
    public RelativeLayout cardLayout17;
    public TextView pointText17;
    public long endTime17;
    public long millisLeft17;
    public boolean timerRunning17 = false;

    /**
     * Card 18 state, same pattern; its keys end in 18 and startTimer18 drives its countdown.
     */
    public int randomBonus18;
    public TextView bonusText18;
    public int cardCoins18;
    public ImageView coverImage18;
    public TextView timerText18;
    public EasyFlipView flipCard18;
    public RelativeLayout cardLayout18;
    public TextView pointText18;
    public long endTime18;
    public long millisLeft18;
    public boolean timerRunning18 = false;

    /**
     * Card 19 state, same pattern; its keys end in 19 and startTimer19 drives its countdown.
     */
    public int randomBonus19;
    public TextView bonusText19;
    public int cardCoins19;
    public ImageView coverImage19;
    public TextView timerText19;
    public EasyFlipView flipCard19;
    public RelativeLayout cardLayout19;
    public TextView pointText19;
    public long endTime19;
    public long millisLeft19;
    public boolean timerRunning19 = false;


    /**
     * Card 20 state, the last of the set; its keys end in 20 and startTimer20 drives its
     * countdown.
     */
    public int randomBonus20;
    public TextView bonusText20;
    public int cardCoins20;
    public ImageView coverImage20;
    public TextView timerText20;
    public EasyFlipView flipCard20;
    public RelativeLayout cardLayout20;
    public TextView pointText20;
    public long endTime20;
    public long millisLeft20;
    public boolean timerRunning20 = false;

    /**
     * Shows the coin balance read from the "user" preferences; onCreate sets it once.
     */
    public TextView totalCoinsText;
    /**
     * Two banner image slots, made visible before their banner requests are sent; the response and
     * error listeners receive this activity.
     */
    public ImageView quizImage5;
    public ImageView quizImage6;

    /**
     * Loading overlay shown early in onCreate and dismissed after a random delay of 3 to 6
     * seconds, or in onDestroy.
     */
    public Dialog progressDialog;

    /**
     * Source for the startup delay and the per-card bonuses; onCreate replaces it with a new
     * instance before drawing the bonuses.
     */
    public Random random;
    /**
     * Sound that grantCoins plays on each reward; it is released in onDestroy, after which it must
     * not be started again.
     */
    public MediaPlayer coinSound;
    /**
     * Holds every CountDownTimer started by the startTimer methods so onStop can cancel all of
     * them at once; it is cleared after cancelling so it does not grow across start and stop
     * cycles.
     */
    public final List<CountDownTimer> timers = new ArrayList<>();

    /**
     * Single listener instances reused for every call; showUnityVideoAd reads the show and load
     * listeners from the activity passed to it.
     */
    public final UnityListener unityListener = new UnityListener();
    public final IUnityAdsShowListener unityShowListener = new UnityShowListener();
    public final IUnityAdsLoadListener unityLoadListener = new UnityLoadListener();

    /**
     * Filled by grantCoins from the "referred" and "referredBy" keys of the "user" preferences,
     * with 0 and empty as defaults.
     */
    public int referredCount;
    public String referrer;
    /**
     * Email from the "user" preferences, read in onCreate with an empty default.
     */
    public String userEmail;

    /**
     * Set by onAdLoaded and cleared on a load failure or ad error; showInterstitial shows the ad
     * only while it is true.
     */
    public boolean interstitialLoaded = false;
    /**
     * Last interstitial delivered to onAdLoaded, meaningful only while interstitialLoaded is true.
     */
    public InterstitialAd interstitialAd;


    /**
     * Builds the screen: inflates the layout, starts the ad SDKs, shows the overlay, draws
     * bonuses, binds all twenty cards' views, fills the balance, sends two banner requests and
     * attaches a flip listener to each card.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since the lookups search this layout.
        setContentView(R.layout.flip_card_layout);

        // Starts Unity Ads with the game id from resources and test mode off; unityListener
        // receives its callbacks.
        UnityAds.initialize(FlipCardActivity.this, getString(R.string.unityId), unityListener,false);

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        // Taps outside the overlay do not close it, but the back key can, because the dialog stays
        // cancelable.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (progressDialog.getWindow()!=null){
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
        random = new Random();
        int minDelay = 3000;
        int maxDelay = 6000;
        // nextInt(3000) returns 0 to 2999, so the delay falls between 3000 and 5999 ms; a draw of
        // 1250, for example, gives 4250 ms.
        int randomDelay = random.nextInt(maxDelay - minDelay) + minDelay;

        // The Handler is tied to the main looper because onCreate runs there, so dismiss runs on
        // the UI thread once the delay passes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, randomDelay);
        // Loads the coin sound once here so grantCoins can replay it for every reward.
        coinSound = MediaPlayer.create(FlipCardActivity.this, R.raw.gem);

        // Requests a Smaato interstitial with this activity as the EventListener, so the result
        // arrives in onAdLoaded or onAdFailedToLoad.
        Interstitial.loadAd("YOUR_AD_SPACE_ID", this);


        // User id from the "UserInfo" preferences, empty when absent; it is handed to AdColony as
        // the user id.
        SharedPreferences sharedPreferences=getSharedPreferences("UserInfo",MODE_PRIVATE);
        String userId = sharedPreferences.getString("uid", "");

        AdColonyAppOptions adOptions = new AdColonyAppOptions();
        adOptions.setUserID(userId);
        // Keeps the screen on during AdColony ads and sends live rather than test requests.
        adOptions.setKeepScreenOn(true);
        adOptions.setTestModeEnabled(false);
        String GDPR = "GDPR";
        String CONSENT_STRING = "1";
        // Marks the GDPR framework as required and supplies its consent string; these options are
        // passed into configure below, so they must be set before that call.
        adOptions.setPrivacyFrameworkRequired(GDPR, true);
        adOptions.setPrivacyConsentString(GDPR, CONSENT_STRING);

        String appId = getString(R.string.adColonyAppId);
        // AdColony is configured with exactly one zone, the interstitial zone that
        // requestInterstitialAd later asks for.
        String[] zones = new String[1];
        zones[0] = getString(R.string.interstitialZoneId);

        // Initialize AdColony.
        AdColony.configure(this, adOptions, appId, zones);

        // nextInt(29) returns 0 to 28, so each bonus lands in 1 to 29: a draw of 0 gives 1 and a
        // draw of 28 gives 29. Each card draws on its own, so equal bonuses are possible.
        random = new Random();
        randomBonus1 = random.nextInt(29) + 1;
        randomBonus2 = random.nextInt(29) + 1;
        randomBonus3 = random.nextInt(29) + 1;
        randomBonus4 = random.nextInt(29) + 1;
        randomBonus5 = random.nextInt(29) + 1;
        randomBonus6 = random.nextInt(29) + 1;
        randomBonus7 = random.nextInt(29) + 1;
        randomBonus8 = random.nextInt(29) + 1;
        randomBonus9 = random.nextInt(29) + 1;
        randomBonus10 = random.nextInt(29) + 1;
        randomBonus11 = random.nextInt(29) + 1;
        randomBonus12 = random.nextInt(29) + 1;
        randomBonus13 = random.nextInt(29) + 1;
        randomBonus14 = random.nextInt(29) + 1;
        randomBonus15 = random.nextInt(29) + 1;
        randomBonus16 = random.nextInt(29) + 1;
        randomBonus17 = random.nextInt(29) + 1;
        randomBonus18 = random.nextInt(29) + 1;
        randomBonus19 = random.nextInt(29) + 1;
        randomBonus20 = random.nextInt(29) + 1;



        // Binds the numbered views for each part of a card; for every field set the suffix N
        // matches suffix N of its view id, and the restore code in onStart relies on that pairing.
        pointText1 = findViewById(R.id.point1);
        pointText2 = findViewById(R.id.point2);
        pointText3 = findViewById(R.id.point3);
        pointText4 = findViewById(R.id.point4);
        pointText5 = findViewById(R.id.point5);
        pointText6 = findViewById(R.id.point6);
        pointText7 = findViewById(R.id.point7);
        pointText8 = findViewById(R.id.point8);
        pointText9 = findViewById(R.id.point9);
        pointText10 = findViewById(R.id.point10);
        pointText11 = findViewById(R.id.point11);
        pointText12 = findViewById(R.id.point12);
        pointText13 = findViewById(R.id.point13);
        pointText14 = findViewById(R.id.point14);
        pointText15 = findViewById(R.id.point15);
        pointText16 = findViewById(R.id.point16);
        pointText17 = findViewById(R.id.point17);
        pointText18 = findViewById(R.id.point18);
        pointText19 = findViewById(R.id.point19);
        pointText20 = findViewById(R.id.point20);



        // Initialize cardLayout views
        cardLayout1 = findViewById(R.id.h1);
        cardLayout2 = findViewById(R.id.h2);
        cardLayout3 = findViewById(R.id.h3);
        cardLayout4 = findViewById(R.id.h4);
        cardLayout5 = findViewById(R.id.h5);
        cardLayout6 = findViewById(R.id.h6);
        cardLayout7 = findViewById(R.id.h7);
        cardLayout8 = findViewById(R.id.h8);
        cardLayout9 = findViewById(R.id.h9);
        cardLayout10 = findViewById(R.id.h10);
        cardLayout11 = findViewById(R.id.h11);
        cardLayout12 = findViewById(R.id.h12);
        cardLayout13 = findViewById(R.id.h13);
        cardLayout14 = findViewById(R.id.h14);
        cardLayout15 = findViewById(R.id.h15);
        cardLayout16 = findViewById(R.id.h16);
        cardLayout17 = findViewById(R.id.h17);
        cardLayout18 = findViewById(R.id.h18);
        cardLayout19 = findViewById(R.id.h19);
        cardLayout20 = findViewById(R.id.h20);





        // Initialize bonusText views

        bonusText1 = findViewById(R.id.point_1);
        bonusText2 = findViewById(R.id.point_2);
        bonusText3 = findViewById(R.id.point_3);
        bonusText4 = findViewById(R.id.point_4);
        bonusText5 = findViewById(R.id.point_5);
        bonusText6 = findViewById(R.id.point_6);
        bonusText7 = findViewById(R.id.point_7);
        bonusText8 = findViewById(R.id.point_8);
        bonusText9 = findViewById(R.id.point_9);
        bonusText10 = findViewById(R.id.point_10);
        bonusText11 = findViewById(R.id.point_11);
        bonusText12 = findViewById(R.id.point_12);
        bonusText13 = findViewById(R.id.point_13);
        bonusText14 = findViewById(R.id.point_14);
        bonusText15 = findViewById(R.id.point_15);
        bonusText16 = findViewById(R.id.point_16);
        bonusText17 = findViewById(R.id.point_17);
        bonusText18 = findViewById(R.id.point_18);
        bonusText19 = findViewById(R.id.point_19);
        bonusText20 = findViewById(R.id.point_20);


        // Countdown labels c1 to c20, which onStart shows or hides according to each card's lock
        // state.
        timerText1 = findViewById(R.id.c1);
        timerText2 = findViewById(R.id.c2);
        timerText3 = findViewById(R.id.c3);
        timerText4 = findViewById(R.id.c4);
        timerText5 = findViewById(R.id.c5);
        timerText6 = findViewById(R.id.c6);
        timerText7 = findViewById(R.id.c7);
        timerText8 = findViewById(R.id.c8);
        timerText9 = findViewById(R.id.c9);
        timerText10 = findViewById(R.id.c10);
        timerText11 = findViewById(R.id.c11);
        timerText12 = findViewById(R.id.c12);
        timerText13 = findViewById(R.id.c13);
        timerText14 = findViewById(R.id.c14);
        timerText15 = findViewById(R.id.c15);
        timerText16 = findViewById(R.id.c16);
        timerText17 = findViewById(R.id.c17);
        timerText18 = findViewById(R.id.c18);
        timerText19 = findViewById(R.id.c19);
        timerText20 = findViewById(R.id.c20);



        // Initialize coverImage views
        coverImage1 = findViewById(R.id.image1);
        coverImage2 = findViewById(R.id.image2);
        coverImage3 = findViewById(R.id.image3);
        coverImage4 = findViewById(R.id.image4);
        coverImage5 = findViewById(R.id.image5);
        coverImage6 = findViewById(R.id.image6);
        coverImage7 = findViewById(R.id.image7);
        coverImage8 = findViewById(R.id.image8);
        coverImage9 = findViewById(R.id.image9);
        coverImage10 = findViewById(R.id.image10);
        coverImage11 = findViewById(R.id.image11);
        coverImage12 = findViewById(R.id.image12);
        coverImage13 = findViewById(R.id.image13);
        coverImage14 = findViewById(R.id.image14);
        coverImage15 = findViewById(R.id.image15);
        coverImage16 = findViewById(R.id.image16);
        coverImage17 = findViewById(R.id.image17);
        coverImage18 = findViewById(R.id.image18);
        coverImage19 = findViewById(R.id.image19);
        coverImage20 = findViewById(R.id.image20);





        // Balance label, filled just below from the "user" preferences.
        totalCoinsText = findViewById(R.id.totalCoins);

        // Balance and email come from the "user" store, separate from "UserInfo" above and from
        // "TimePrefs", which holds the card locks.
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        String referralCode = preferences.getString("referralCode", "");
        int coins = preferences.getInt("coins", 0);
        userEmail=preferences.getString("email","");

        // Concatenating with an empty string turns the int into text; passing the int directly
        // would make setText treat it as a resource id.
        totalCoinsText.setText(""+coins);

        quizImage5 = findViewById(R.id.quiz_5);
        quizImage6 = findViewById(R.id.quiz_6);

        // Shows the first banner slot and posts to the banner endpoint; BannerResponseListener
        // handles the reply and HideBannerErrorListener handles a failure, both holding this
        // activity.
        quizImage5.setVisibility(View.VISIBLE);
        BannerRequest3 bannerRequest3 = new BannerRequest3(FlipCardActivity.this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new BannerResponseListener(FlipCardActivity.this), new HideBannerErrorListener(FlipCardActivity.this));
        Volley.newRequestQueue(FlipCardActivity.this).add(bannerRequest3);

        // Same pattern for the second banner slot, with its own request and listener classes.
        quizImage6.setVisibility(View.VISIBLE);
        Banner6Request banner6Request = new Banner6Request(FlipCardActivity.this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new FlipCardBannerResponse(FlipCardActivity.this), new FlipCardHideListener(FlipCardActivity.this));
        Volley.newRequestQueue(FlipCardActivity.this).add(banner6Request);


        // Set OnFlipListener for flipCard1
        flipCard1 = findViewById(R.id.e1);
        // Each card gets a distinct listener class bound to this activity, so flip behaviour is
        // decided per card in those classes. The flipCard fields are assigned here, before onStart
        // disables flipping on locked cards.
        flipCard1.setOnFlipListener(new FlipRewardOneListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard2
        flipCard2 = findViewById(R.id.e2);
        flipCard2.setOnFlipListener(new FlipRewardTwoListener(FlipCardActivity.this));
        // Set OnFlipListener for flipCard3
        flipCard3 = findViewById(R.id.e3);
        flipCard3.setOnFlipListener(new FlipRewardThreeListener(FlipCardActivity.this));
        // Set OnFlipListener for flipCard4
        flipCard4 = findViewById(R.id.e4);
        flipCard4.setOnFlipListener(new FlipCardSlot4Listener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard5
        flipCard5 = findViewById(R.id.e5);
        flipCard5.setOnFlipListener(new FlipRewardFiveListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard6
        flipCard6 = findViewById(R.id.e6);
        flipCard6.setOnFlipListener(new FlipRewardSixListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard7
        flipCard7 = findViewById(R.id.e7);
        flipCard7.setOnFlipListener(new FlipCardCoinSevenListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard8
        flipCard8 = findViewById(R.id.e8);
        flipCard8.setOnFlipListener(new FlipCardCoinEightListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard9
        flipCard9 = findViewById(R.id.e9);
        flipCard9.setOnFlipListener( new FlipCardListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard10
        flipCard10 = findViewById(R.id.e10);
        flipCard10.setOnFlipListener(new Coin10FlipListener(FlipCardActivity.this));



        // Set OnFlipListener for flipCard13
        flipCard13 = findViewById(R.id.e13);
        // Cards 13, 12 and 11 are wired in that order; each assignment is independent, so the
        // order has no effect.
        flipCard13.setOnFlipListener(new Coin13FlipListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard12
        flipCard12 = findViewById(R.id.e12);
        flipCard12.setOnFlipListener(new Coin12FlipListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard11
        flipCard11 = findViewById(R.id.e11);
        flipCard11.setOnFlipListener(new Coin11FlipListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard14
        flipCard14 = findViewById(R.id.e14);
        flipCard14.setOnFlipListener(new FlipFinishListener(FlipCardActivity.this));

        // Set OnFlipListener for flipCard15
        flipCard15 = findViewById(R.id.e15);
        flipCard15.setOnFlipListener(new FlipCardFlipListener(FlipCardActivity.this));

        flipCard16 = findViewById(R.id.e16);
        flipCard16.setOnFlipListener(new SecondFlipCardFlipListener(FlipCardActivity.this));

        flipCard17 = findViewById(R.id.e17);
        flipCard17.setOnFlipListener(new FlipCardSlot17Listener(FlipCardActivity.this));

        flipCard18 = findViewById(R.id.e18);
        flipCard18.setOnFlipListener(new FlipCardSlot18Listener(FlipCardActivity.this));

        flipCard19 = findViewById(R.id.e19);
        flipCard19.setOnFlipListener(new FlipCardRewardListener(FlipCardActivity.this));

        flipCard20 = findViewById(R.id.e20);
        // This is the last listener; after onCreate returns, Android calls onStart, which restores
        // the lock state of all twenty cards.
        flipCard20.setOnFlipListener(new FlipCardSecondRewardListener(FlipCardActivity.this));

    }

    /**
     * Requests a new Smaato interstitial each time the activity comes to the foreground; a
     * successful load replaces interstitialAd through onAdLoaded. On first launch this follows the
     * request already made in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        Interstitial.loadAd("YOUR_AD_SPACE_ID", this);
    }

    /**
     * Restores each card's lock from TimePrefs and restarts the countdown for each card whose
     * saved end time is still ahead; it runs after onCreate and after every return from onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("TimePrefs", MODE_PRIVATE);
        // Missing keys read as false, so on a first run no card is treated as locked.
        timerRunning1 = sharedPreferences.getBoolean("isTimeRunning1", false);
        timerRunning2 = sharedPreferences.getBoolean("isTimeRunning2", false);
        timerRunning3 = sharedPreferences.getBoolean("isTimeRunning3", false);
        timerRunning4 = sharedPreferences.getBoolean("isTimeRunning4", false);
        timerRunning5 = sharedPreferences.getBoolean("isTimeRunning5", false);
        timerRunning6 = sharedPreferences.getBoolean("isTimeRunning6", false);
        timerRunning7 = sharedPreferences.getBoolean("isTimeRunning7", false);
        timerRunning8 = sharedPreferences.getBoolean("isTimeRunning8", false);
        timerRunning9 = sharedPreferences.getBoolean("isTimeRunning9", false);
        timerRunning10 = sharedPreferences.getBoolean("isTimeRunning10", false);
        timerRunning11 = sharedPreferences.getBoolean("isTimeRunning11", false);
        timerRunning12 = sharedPreferences.getBoolean("isTimeRunning12", false);
        timerRunning13 = sharedPreferences.getBoolean("isTimeRunning13", false);
        timerRunning14 = sharedPreferences.getBoolean("isTimeRunning14", false);
        timerRunning15 = sharedPreferences.getBoolean("isTimeRunning15", false);
        timerRunning16 = sharedPreferences.getBoolean("isTimeRunning16", false);
        timerRunning17 = sharedPreferences.getBoolean("isTimeRunning17", false);
        timerRunning18 = sharedPreferences.getBoolean("isTimeRunning18", false);
        timerRunning19 = sharedPreferences.getBoolean("isTimeRunning19", false);
        timerRunning20 = sharedPreferences.getBoolean("isTimeRunning20", false);

        // Defaults are the current field values, so a missing key leaves a field unchanged; for a
        // running card the value is recomputed from its end time below.
        millisLeft1 = sharedPreferences.getLong("millisLeft1", millisLeft1);
        millisLeft2 = sharedPreferences.getLong("millisLeft2", millisLeft2);
        millisLeft3 = sharedPreferences.getLong("millisLeft3", millisLeft3);
        millisLeft4 = sharedPreferences.getLong("millisLeft4", millisLeft4);
        millisLeft5 = sharedPreferences.getLong("millisLeft5", millisLeft5);
        millisLeft6 = sharedPreferences.getLong("millisLeft6", millisLeft6);
        millisLeft7 = sharedPreferences.getLong("millisLeft7", millisLeft7);
        millisLeft8 = sharedPreferences.getLong("millisLeft8", millisLeft8);
        millisLeft9 = sharedPreferences.getLong("millisLeft9", millisLeft9);
        millisLeft10 = sharedPreferences.getLong("millisLeft10", millisLeft10);
        millisLeft11 = sharedPreferences.getLong("millisLeft11", millisLeft11);
        millisLeft12 = sharedPreferences.getLong("millisLeft12", millisLeft12);
        millisLeft13 = sharedPreferences.getLong("millisLeft13", millisLeft13);
        millisLeft14 = sharedPreferences.getLong("millisLeft14", millisLeft14);
        millisLeft15 = sharedPreferences.getLong("millisLeft15", millisLeft15);
        millisLeft16 = sharedPreferences.getLong("millisLeft16", millisLeft16);
        millisLeft17 = sharedPreferences.getLong("millisLeft17", millisLeft17);
        millisLeft18 = sharedPreferences.getLong("millisLeft18", millisLeft18);
        millisLeft19 = sharedPreferences.getLong("millisLeft19", millisLeft19);
        millisLeft20 = sharedPreferences.getLong("millisLeft20", millisLeft20);
        // Coin amounts for each card are read even for idle cards, but only locked cards display
        // them.
        cardCoins1 = sharedPreferences.getInt("coin1",cardCoins1);
        cardCoins2 = sharedPreferences.getInt("coin2",cardCoins2);
        cardCoins3 = sharedPreferences.getInt("coin3",cardCoins3);
        cardCoins4 = sharedPreferences.getInt("coin4",cardCoins4);
        cardCoins5 = sharedPreferences.getInt("coin5",cardCoins5);
        cardCoins6 = sharedPreferences.getInt("coin6",cardCoins6);
        cardCoins7 = sharedPreferences.getInt("coin7",cardCoins7);
        cardCoins8 = sharedPreferences.getInt("coin8",cardCoins8);
        cardCoins9 = sharedPreferences.getInt("coin9",cardCoins9);
        cardCoins10 = sharedPreferences.getInt("coin10",cardCoins10);
        cardCoins11 = sharedPreferences.getInt("coin11",cardCoins11);
        cardCoins12 = sharedPreferences.getInt("coin12",cardCoins12);
        cardCoins13 = sharedPreferences.getInt("coin13",cardCoins13);
        cardCoins14 = sharedPreferences.getInt("coin14",cardCoins14);
        cardCoins15 = sharedPreferences.getInt("coin15",cardCoins15);
        cardCoins16 = sharedPreferences.getInt("coin16",cardCoins16);
        cardCoins17 = sharedPreferences.getInt("coin17",cardCoins17);
        cardCoins18 = sharedPreferences.getInt("coin18",cardCoins18);
        cardCoins19 = sharedPreferences.getInt("coin19",cardCoins19);
        cardCoins20 = sharedPreferences.getInt("coin20",cardCoins20);




        if (timerRunning1) {
            // The end time is read only for a running card; otherwise endTime1 keeps its in-memory
            // value, which onStop writes back.
            endTime1 = sharedPreferences.getLong("endTime1", endTime1);
            // An end time 25000 ms ahead gives millisLeft1 = 25000, and startTimer1 then records a
            // fresh end time 25000 ms from now, so time spent stopped is not counted twice.
            millisLeft1 = endTime1 - System.currentTimeMillis();
            // The test is strictly below zero, so a remaining time of exactly 0 takes the restore
            // branch and starts a zero-length countdown.
            if (millisLeft1 < 0) {
                // Expired lock: clearing the flag makes onStop store the card as idle, and the
                // cover shows again.
                millisLeft1 = 0;
                timerRunning1 = false;
                cardLayout1.setVisibility(View.VISIBLE);
                bonusText1.setVisibility(View.GONE);
                coverImage1.setVisibility(View.VISIBLE);
                timerText1.setVisibility(View.GONE);
            } else {
                // Still locked: shows the back with the stored amount, for example "+15" when
                // cardCoins1 is 15, and hides the cover.
                cardLayout1.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText1.setVisibility(View.VISIBLE);
                coverImage1.setVisibility(View.GONE);
                timerText1.setVisibility(View.VISIBLE);
                bonusText1.setText("+" + cardCoins1);
                // Flipping is disabled so the card cannot be turned while it is restored as
                // locked.
                flipCard1.setFlipEnabled(false);
                // Restarts the countdown, records endTime1 again and adds the timer to timers so
                // onStop can cancel it.
                startTimer1();
            }
        }

        // Card 2 restore, same as card 1: an end time 90000 ms ahead leaves 90000 ms to run, while
        // an end time in the past resets the card to its cover.
        if (timerRunning2) {
            endTime2 = sharedPreferences.getLong("endTime2", endTime2);
            millisLeft2 = endTime2 - System.currentTimeMillis();
            if (millisLeft2 < 0) {
                millisLeft2 = 0;
                timerRunning2 = false;
                cardLayout2.setVisibility(View.VISIBLE);
                bonusText2.setVisibility(View.GONE);
                coverImage2.setVisibility(View.VISIBLE);
                timerText2.setVisibility(View.GONE);
            } else {
                cardLayout2.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText2.setVisibility(View.VISIBLE);
                coverImage2.setVisibility(View.GONE);
                timerText2.setVisibility(View.VISIBLE);
                bonusText2.setText("+" + cardCoins2);
                flipCard2.setFlipEnabled(false);
                startTimer2();
            }
        }

        // Card 3 restore: the remaining time is endTime3 minus now, and a negative result means
        // the lock ended while the activity was stopped.
        if (timerRunning3) {
            endTime3 = sharedPreferences.getLong("endTime3", endTime3);
            millisLeft3 = endTime3 - System.currentTimeMillis();
            if (millisLeft3 < 0) {
                millisLeft3 = 0;
                timerRunning3 = false;
                cardLayout3.setVisibility(View.VISIBLE);
                bonusText3.setVisibility(View.GONE);
                coverImage3.setVisibility(View.VISIBLE);
                timerText3.setVisibility(View.GONE);
            } else {
                cardLayout3.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText3.setVisibility(View.VISIBLE);
                coverImage3.setVisibility(View.GONE);
                timerText3.setVisibility(View.VISIBLE);
                bonusText3.setText("+" + cardCoins3);
                flipCard3.setFlipEnabled(false);
                startTimer3();
            }
        }

        // Card 4 restore: a saved end time 5000 ms in the past gives -5000, which resets the card;
        // 5000 ms ahead locks it for 5000 more.
        if (timerRunning4) {
            endTime4 = sharedPreferences.getLong("endTime4", endTime4);
            millisLeft4 = endTime4 - System.currentTimeMillis();
            if (millisLeft4 < 0) {
                millisLeft4 = 0;
                timerRunning4 = false;
                cardLayout4.setVisibility(View.VISIBLE);
                bonusText4.setVisibility(View.GONE);
                coverImage4.setVisibility(View.VISIBLE);
                timerText4.setVisibility(View.GONE);
            } else {
                cardLayout4.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText4.setVisibility(View.VISIBLE);
                coverImage4.setVisibility(View.GONE);
                timerText4.setVisibility(View.VISIBLE);
                bonusText4.setText("+" + cardCoins4);
                flipCard4.setFlipEnabled(false);
                startTimer4();
            }
        }

        // Card 5 restore, with the same expired and still-locked branches as card 1.
        if (timerRunning5) {
            endTime5 = sharedPreferences.getLong("endTime5", endTime5);
            millisLeft5 = endTime5 - System.currentTimeMillis();
            if (millisLeft5 < 0) {
                millisLeft5 = 0;
                timerRunning5 = false;
                cardLayout5.setVisibility(View.VISIBLE);
                bonusText5.setVisibility(View.GONE);
                coverImage5.setVisibility(View.VISIBLE);
                timerText5.setVisibility(View.GONE);
            } else {
                cardLayout5.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText5.setVisibility(View.VISIBLE);
                coverImage5.setVisibility(View.GONE);
                timerText5.setVisibility(View.VISIBLE);
                bonusText5.setText("+" + cardCoins5);
                flipCard5.setFlipEnabled(false);
                startTimer5();
            }
        }

        // Card 6 restore: when the lock is still live, its coin amount shows as "+N" and
        // startTimer6 resumes the countdown.
        if (timerRunning6) {
            endTime6 = sharedPreferences.getLong("endTime6", endTime6);
            millisLeft6 = endTime6 - System.currentTimeMillis();
            if (millisLeft6 < 0) {
                millisLeft6 = 0;
                timerRunning6 = false;
                cardLayout6.setVisibility(View.VISIBLE);
                bonusText6.setVisibility(View.GONE);
                coverImage6.setVisibility(View.VISIBLE);
                timerText6.setVisibility(View.GONE);
            } else {
                cardLayout6.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText6.setVisibility(View.VISIBLE);
                coverImage6.setVisibility(View.GONE);
                timerText6.setVisibility(View.VISIBLE);
                bonusText6.setText("+" + cardCoins6);
                flipCard6.setFlipEnabled(false);
                startTimer6();
            }
        }

        // Card 7 restore: an expired lock clears timerRunning7 so the next onStop saves the card
        // as idle.
        if (timerRunning7) {
            endTime7 = sharedPreferences.getLong("endTime7", endTime7);
            millisLeft7 = endTime7 - System.currentTimeMillis();
            if (millisLeft7 < 0) {
                millisLeft7 = 0;
                timerRunning7 = false;
                cardLayout7.setVisibility(View.VISIBLE);
                bonusText7.setVisibility(View.GONE);
                coverImage7.setVisibility(View.VISIBLE);
                timerText7.setVisibility(View.GONE);
            } else {
                cardLayout7.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText7.setVisibility(View.VISIBLE);
                coverImage7.setVisibility(View.GONE);
                timerText7.setVisibility(View.VISIBLE);
                bonusText7.setText("+" + cardCoins7);
                flipCard7.setFlipEnabled(false);
                startTimer7();
            }
        }

        // Card 8 restore: a live lock disables flipping before startTimer8 records the new end
        // time.
        if (timerRunning8) {
            endTime8 = sharedPreferences.getLong("endTime8", endTime8);
            millisLeft8 = endTime8 - System.currentTimeMillis();
            if (millisLeft8 < 0) {
                millisLeft8 = 0;
                timerRunning8 = false;
                cardLayout8.setVisibility(View.VISIBLE);
                bonusText8.setVisibility(View.GONE);
                coverImage8.setVisibility(View.VISIBLE);
                timerText8.setVisibility(View.GONE);
            } else {
                cardLayout8.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText8.setVisibility(View.VISIBLE);
                coverImage8.setVisibility(View.GONE);
                timerText8.setVisibility(View.VISIBLE);
                bonusText8.setText("+" + cardCoins8);
                flipCard8.setFlipEnabled(false);
                startTimer8();
            }
        }

        // Card 9 restore, same two branches; the end time alone decides whether the lock is still
        // active.
        if (timerRunning9) {
            endTime9 = sharedPreferences.getLong("endTime9", endTime9);
            millisLeft9 = endTime9 - System.currentTimeMillis();
            if (millisLeft9 < 0) {
                millisLeft9 = 0;
                timerRunning9 = false;
                cardLayout9.setVisibility(View.VISIBLE);
                bonusText9.setVisibility(View.GONE);
                coverImage9.setVisibility(View.VISIBLE);
                timerText9.setVisibility(View.GONE);
            } else {
                cardLayout9.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText9.setVisibility(View.VISIBLE);
                coverImage9.setVisibility(View.GONE);
                timerText9.setVisibility(View.VISIBLE);
                bonusText9.setText("+" + cardCoins9);
                flipCard9.setFlipEnabled(false);
                startTimer9();
            }
        }

        // Card 10 restore: an end time 120000 ms ahead leaves a two-minute lock.
        if (timerRunning10) {
            endTime10 = sharedPreferences.getLong("endTime10", endTime10);
            millisLeft10 = endTime10 - System.currentTimeMillis();
            if (millisLeft10 < 0) {
                millisLeft10 = 0;
                timerRunning10 = false;
                cardLayout10.setVisibility(View.VISIBLE);
                bonusText10.setVisibility(View.GONE);
                coverImage10.setVisibility(View.VISIBLE);
                timerText10.setVisibility(View.GONE);
            } else {
                cardLayout10.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText10.setVisibility(View.VISIBLE);
                coverImage10.setVisibility(View.GONE);
                timerText10.setVisibility(View.VISIBLE);
                bonusText10.setText("+" + cardCoins10);
                flipCard10.setFlipEnabled(false);
                startTimer10();
            }
        }

        // Card 11 restore, following the card 1 pattern with the keys ending in 11.
        if (timerRunning11) {
            endTime11 = sharedPreferences.getLong("endTime11", endTime11);
            millisLeft11 = endTime11 - System.currentTimeMillis();
            if (millisLeft11 < 0) {
                millisLeft11 = 0;
                timerRunning11 = false;
                cardLayout11.setVisibility(View.VISIBLE);
                bonusText11.setVisibility(View.GONE);
                coverImage11.setVisibility(View.VISIBLE);
                timerText11.setVisibility(View.GONE);
            } else {
                cardLayout11.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText11.setVisibility(View.VISIBLE);
                coverImage11.setVisibility(View.GONE);
                timerText11.setVisibility(View.VISIBLE);
                bonusText11.setText("+" + cardCoins11);
                flipCard11.setFlipEnabled(false);
                startTimer11();
            }
        }

        // Card 12 restore: the remaining time is recomputed from endTime12, not taken from the
        // saved millisLeft12.
        if (timerRunning12) {
            endTime12 = sharedPreferences.getLong("endTime12", endTime12);
            millisLeft12 = endTime12 - System.currentTimeMillis();
            if (millisLeft12 < 0) {
                millisLeft12 = 0;
                timerRunning12 = false;
                cardLayout12.setVisibility(View.VISIBLE);
                bonusText12.setVisibility(View.GONE);
                coverImage12.setVisibility(View.VISIBLE);
                timerText12.setVisibility(View.GONE);
            } else {
                cardLayout12.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText12.setVisibility(View.VISIBLE);
                coverImage12.setVisibility(View.GONE);
                timerText12.setVisibility(View.VISIBLE);
                bonusText12.setText("+" + cardCoins12);
                flipCard12.setFlipEnabled(false);
                startTimer12();
            }
        }

        // Card 13 restore, with the same expired and still-locked branches.
        if (timerRunning13) {
            endTime13 = sharedPreferences.getLong("endTime13", endTime13);
            millisLeft13 = endTime13 - System.currentTimeMillis();
            if (millisLeft13 < 0) {
                millisLeft13 = 0;
                timerRunning13 = false;
                cardLayout13.setVisibility(View.VISIBLE);
                bonusText13.setVisibility(View.GONE);
                coverImage13.setVisibility(View.VISIBLE);
                timerText13.setVisibility(View.GONE);
            } else {
                cardLayout13.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText13.setVisibility(View.VISIBLE);
                coverImage13.setVisibility(View.GONE);
                timerText13.setVisibility(View.VISIBLE);
                bonusText13.setText("+" + cardCoins13);
                flipCard13.setFlipEnabled(false);
                startTimer13();
            }
        }

        // Card 14 restore: a live lock shows the back drawable and the "+N" amount and hides the
        // cover image.
        if (timerRunning14) {
            endTime14 = sharedPreferences.getLong("endTime14", endTime14);
            millisLeft14 = endTime14 - System.currentTimeMillis();
            if (millisLeft14 < 0) {
                millisLeft14 = 0;
                timerRunning14 = false;
                cardLayout14.setVisibility(View.VISIBLE);
                bonusText14.setVisibility(View.GONE);
                coverImage14.setVisibility(View.VISIBLE);
                timerText14.setVisibility(View.GONE);
            } else {
                cardLayout14.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText14.setVisibility(View.VISIBLE);
                coverImage14.setVisibility(View.GONE);
                timerText14.setVisibility(View.VISIBLE);
                bonusText14.setText("+" + cardCoins14);
                flipCard14.setFlipEnabled(false);
                startTimer14();
            }
        }

        // Card 15 restore, following the card 1 pattern with the keys ending in 15.
        if (timerRunning15) {
            endTime15 = sharedPreferences.getLong("endTime15", endTime15);
            millisLeft15 = endTime15 - System.currentTimeMillis();
            if (millisLeft15 < 0) {
                millisLeft15 = 0;
                timerRunning15 = false;
                cardLayout15.setVisibility(View.VISIBLE);
                bonusText15.setVisibility(View.GONE);
                coverImage15.setVisibility(View.VISIBLE);
                timerText15.setVisibility(View.GONE);
            } else {
                cardLayout15.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText15.setVisibility(View.VISIBLE);
                coverImage15.setVisibility(View.GONE);
                timerText15.setVisibility(View.VISIBLE);
                bonusText15.setText("+" + cardCoins15);
                flipCard15.setFlipEnabled(false);
                startTimer15();
            }
        }

        // Card 16 restore: an expired lock makes the container visible again and hides the bonus
        // and timer labels.
        if (timerRunning16) {
            endTime16 = sharedPreferences.getLong("endTime16", endTime16);
            millisLeft16 = endTime16 - System.currentTimeMillis();
            if (millisLeft16 < 0) {
                millisLeft16 = 0;
                timerRunning16 = false;
                cardLayout16.setVisibility(View.VISIBLE);
                bonusText16.setVisibility(View.GONE);
                coverImage16.setVisibility(View.VISIBLE);
                timerText16.setVisibility(View.GONE);
            } else {
                cardLayout16.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText16.setVisibility(View.VISIBLE);
                coverImage16.setVisibility(View.GONE);
                timerText16.setVisibility(View.VISIBLE);
                bonusText16.setText("+" + cardCoins16);
                flipCard16.setFlipEnabled(false);
                startTimer16();
            }
        }

        // Card 17 restore, same two branches, keyed by the "17" entries.
        if (timerRunning17) {
            endTime17 = sharedPreferences.getLong("endTime17", endTime17);
            millisLeft17 = endTime17 - System.currentTimeMillis();
            if (millisLeft17 < 0) {
                millisLeft17 = 0;
                timerRunning17 = false;
                cardLayout17.setVisibility(View.VISIBLE);
                bonusText17.setVisibility(View.GONE);
                coverImage17.setVisibility(View.VISIBLE);
                timerText17.setVisibility(View.GONE);
            } else {
                cardLayout17.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText17.setVisibility(View.VISIBLE);
                coverImage17.setVisibility(View.GONE);
                timerText17.setVisibility(View.VISIBLE);
                bonusText17.setText("+" + cardCoins17);
                flipCard17.setFlipEnabled(false);
                startTimer17();
            }
        }

        // Card 18 restore: a lock 30000 ms from ending resumes with 30000 ms.
        if (timerRunning18) {
            endTime18 = sharedPreferences.getLong("endTime18", endTime18);
            millisLeft18 = endTime18 - System.currentTimeMillis();
            if (millisLeft18 < 0) {
                millisLeft18 = 0;
                timerRunning18 = false;
                cardLayout18.setVisibility(View.VISIBLE);
                bonusText18.setVisibility(View.GONE);
                coverImage18.setVisibility(View.VISIBLE);
                timerText18.setVisibility(View.GONE);
            } else {
                cardLayout18.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText18.setVisibility(View.VISIBLE);
                coverImage18.setVisibility(View.GONE);
                timerText18.setVisibility(View.VISIBLE);
                bonusText18.setText("+" + cardCoins18);
                flipCard18.setFlipEnabled(false);
                startTimer18();
            }
        }

        // Card 19 restore, following the card 1 pattern with the keys ending in 19.
        if (timerRunning19) {
            endTime19 = sharedPreferences.getLong("endTime19", endTime19);
            millisLeft19 = endTime19 - System.currentTimeMillis();
            if (millisLeft19 < 0) {
                millisLeft19 = 0;
                timerRunning19 = false;
                cardLayout19.setVisibility(View.VISIBLE);
                bonusText19.setVisibility(View.GONE);
                coverImage19.setVisibility(View.VISIBLE);
                timerText19.setVisibility(View.GONE);
            } else {
                cardLayout19.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText19.setVisibility(View.VISIBLE);
                coverImage19.setVisibility(View.GONE);
                timerText19.setVisibility(View.VISIBLE);
                bonusText19.setText("+" + cardCoins19);
                flipCard19.setFlipEnabled(false);
                startTimer19();
            }
        }

        // Card 20 restore, the last card; after it, every card is either idle or counting down
        // again.
        if (timerRunning20) {
            endTime20 = sharedPreferences.getLong("endTime20", endTime20);
            millisLeft20 = endTime20 - System.currentTimeMillis();
            if (millisLeft20 < 0) {
                millisLeft20 = 0;
                timerRunning20 = false;
                cardLayout20.setVisibility(View.VISIBLE);
                bonusText20.setVisibility(View.GONE);
                coverImage20.setVisibility(View.VISIBLE);
                timerText20.setVisibility(View.GONE);
            } else {
                cardLayout20.setBackgroundResource(R.drawable.flip_back_bg);
                bonusText20.setVisibility(View.VISIBLE);
                coverImage20.setVisibility(View.GONE);
                timerText20.setVisibility(View.VISIBLE);
                bonusText20.setText("+" + cardCoins20);
                flipCard20.setFlipEnabled(false);
                startTimer20();
            }
        }





    }

    /**
     * Saves each card's running flag, remaining time and end time to TimePrefs, then cancels the
     * live countdowns; onStart reads the same keys to resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences sharedPreferences = getSharedPreferences("TimePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keys match those read in onStart; the stored end time lets a locked card resume
        // correctly after any time away, because onStart measures from it.
        editor.putBoolean("isTimeRunning1", timerRunning1);
        editor.putLong("millisLeft1", millisLeft1);
        editor.putLong("endTime1", endTime1);
        editor.putBoolean("isTimeRunning2", timerRunning2);
        editor.putLong("millisLeft2", millisLeft2);
        editor.putLong("endTime2", endTime2);
        editor.putBoolean("isTimeRunning3", timerRunning3);
        editor.putLong("millisLeft3", millisLeft3);
        editor.putLong("endTime3", endTime3);
        editor.putBoolean("isTimeRunning4", timerRunning4);
        editor.putLong("millisLeft4", millisLeft4);
        editor.putLong("endTime4", endTime4);
        editor.putBoolean("isTimeRunning5", timerRunning5);
        editor.putLong("millisLeft5", millisLeft5);
        editor.putLong("endTime5", endTime5);
        editor.putBoolean("isTimeRunning6", timerRunning6);
        editor.putLong("millisLeft6", millisLeft6);
        editor.putLong("endTime6", endTime6);
        editor.putBoolean("isTimeRunning7", timerRunning7);
        editor.putLong("millisLeft7", millisLeft7);
        editor.putLong("endTime7", endTime7);
        editor.putBoolean("isTimeRunning8", timerRunning8);
        editor.putLong("millisLeft8", millisLeft8);
        editor.putLong("endTime8", endTime8);
        editor.putBoolean("isTimeRunning9", timerRunning9);
        editor.putLong("millisLeft9", millisLeft9);
        editor.putLong("endTime9", endTime9);
        editor.putBoolean("isTimeRunning10", timerRunning10);
        editor.putLong("millisLeft10", millisLeft10);
        editor.putLong("endTime10", endTime10);
        editor.putBoolean("isTimeRunning11", timerRunning11);
        editor.putLong("millisLeft11", millisLeft11);
        editor.putLong("endTime11", endTime11);
        editor.putBoolean("isTimeRunning12", timerRunning12);
        editor.putLong("millisLeft12", millisLeft12);
        editor.putLong("endTime12", endTime12);
        editor.putBoolean("isTimeRunning13", timerRunning13);
        editor.putLong("millisLeft13", millisLeft13);
        editor.putLong("endTime13", endTime13);
        editor.putBoolean("isTimeRunning14", timerRunning14);
        editor.putLong("millisLeft14", millisLeft14);
        editor.putLong("endTime14", endTime14);
        editor.putBoolean("isTimeRunning15", timerRunning15);
        editor.putLong("millisLeft15", millisLeft15);
        editor.putLong("endTime15", endTime15);
        editor.putBoolean("isTimeRunning16", timerRunning16);
        editor.putLong("millisLeft16", millisLeft16);
        editor.putLong("endTime16", endTime16);
        editor.putBoolean("isTimeRunning17", timerRunning17);
        editor.putLong("millisLeft17", millisLeft17);
        editor.putLong("endTime17", endTime17);
        editor.putBoolean("isTimeRunning18", timerRunning18);
        editor.putLong("millisLeft18", millisLeft18);
        editor.putLong("endTime18", endTime18);
        editor.putBoolean("isTimeRunning19", timerRunning19);
        editor.putLong("millisLeft19", millisLeft19);
        editor.putLong("endTime19", endTime19);
        editor.putBoolean("isTimeRunning20", timerRunning20);
        editor.putLong("millisLeft20", millisLeft20);
        editor.putLong("endTime20", endTime20);
        // apply writes in the background and returns at once, so stopping does not wait on
        // storage.
        editor.apply();
        // the timers start again from the saved end times in onStart
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        // Clearing drops the cancelled timers, so the next onStart begins with an empty list.
        timers.clear();
    }

    /**
     * Closes the overlay if it is still open and frees the media player; grantCoins must not run
     * after this because it starts coinSound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        coinSound.release();
    }

    /**
     * Locks card 1 for millisLeft1 milliseconds: it records the wall-clock end time, starts a
     * CountDownTimer that ticks each second and marks the card as running. Callers set millisLeft1
     * first.
     */
    public final void startTimer1() {
        // The end time is absolute, so the lock keeps counting while the activity is stopped;
        // millisLeft1 = 60000 at a clock of 1000000 gives endTime1 = 1060000.
        endTime1 = System.currentTimeMillis() + millisLeft1;
        // start returns the timer itself, so it is added to timers in the same expression for
        // onStop to cancel.
        timers.add(new CountDownTimer(millisLeft1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        // Setting the flag makes onStop save the card as locked.
        timerRunning1 = true;
    }

    /**
     * Same as startTimer1 for card 2: endTime2 becomes now plus millisLeft2, and the timer joins
     * timers.
     */
    public final void startTimer2() {
        endTime2 = System.currentTimeMillis() + millisLeft2;
        timers.add(new CountDownTimer(millisLeft2, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        }.start());
        timerRunning2 = true;
    }

    /**
     * Card 3 lock; millisLeft3 must already hold the desired length.
     */
    public final void startTimer3() {
        endTime3 = System.currentTimeMillis() + millisLeft3;
        timers.add(new CountDownTimer(millisLeft3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning3 = true;
    }

    /**
     * Card 4 lock; the recorded endTime4 is what onStart later compares against the clock.
     */
    public final void startTimer4() {
        endTime4 = System.currentTimeMillis() + millisLeft4;
        timers.add(new CountDownTimer(millisLeft4, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning4 = true;
    }

    /**
     * Card 5 lock, following the startTimer1 steps.
     */
    public final void startTimer5() {
        endTime5 = System.currentTimeMillis() + millisLeft5;
        timers.add(new CountDownTimer(millisLeft5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning5 = true;
    }

    /**
     * Card 6 lock; the timer is registered so onStop can cancel it.
     */
    public final void startTimer6() {
        endTime6 = System.currentTimeMillis() + millisLeft6;
        timers.add(new CountDownTimer(millisLeft6, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning6 = true;
    }

    /**
     * Card 7 lock, following the startTimer1 steps.
     */
    public final void startTimer7() {
        endTime7 = System.currentTimeMillis() + millisLeft7;
        timers.add(new CountDownTimer(millisLeft7, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning7 = true;
    }

    /**
     * Card 8 lock; timerRunning8 is set after the countdown starts.
     */
    public final void startTimer8() {
        endTime8 = System.currentTimeMillis() + millisLeft8;
        timers.add(new CountDownTimer(millisLeft8, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning8 = true;
    }

    /**
     * Card 9 lock, following the startTimer1 steps.
     */
    public final void startTimer9() {
        endTime9 = System.currentTimeMillis() + millisLeft9;
        timers.add(new CountDownTimer(millisLeft9, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning9 = true;
    }

    /**
     * Card 10 lock; endTime10 is now plus millisLeft10.
     */
    public final void startTimer10() {
        endTime10 = System.currentTimeMillis() + millisLeft10;
        timers.add(new CountDownTimer(millisLeft10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning10 = true;
    }

    /**
     * Card 11 lock, following the startTimer1 steps.
     */
    public final void startTimer11() {
        endTime11 = System.currentTimeMillis() + millisLeft11;
        timers.add(new CountDownTimer(millisLeft11, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning11 = true;
    }

    /**
     * Card 12 lock; the timer joins the shared list for cancelling in onStop.
     */
    public final void startTimer12() {
        endTime12 = System.currentTimeMillis() + millisLeft12;
        timers.add(new CountDownTimer(millisLeft12, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning12 = true;
    }


    /**
     * Card 13 lock, following the startTimer1 steps.
     */
    public final void startTimer13() {
        endTime13 = System.currentTimeMillis() + millisLeft13;
        timers.add(new CountDownTimer(millisLeft13, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning13 = true;
    }

    /**
     * Card 14 lock; millisLeft14 sets both the countdown length and the end time.
     */
    public final void startTimer14() {
        endTime14 = System.currentTimeMillis() + millisLeft14;
        timers.add(new CountDownTimer(millisLeft14, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning14 = true;
    }

    /**
     * Card 15 lock, following the startTimer1 steps.
     */
    public final void startTimer15() {
        endTime15 = System.currentTimeMillis() + millisLeft15;
        timers.add(new CountDownTimer(millisLeft15, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning15 = true;
    }

    /**
     * Card 16 lock; timerRunning16 marks it for saving in onStop.
     */
    public final void startTimer16() {
        endTime16 = System.currentTimeMillis() + millisLeft16;
        timers.add(new CountDownTimer(millisLeft16, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning16 = true;
    }

    /**
     * Card 17 lock, following the startTimer1 steps.
     */
    public final void startTimer17() {
        endTime17 = System.currentTimeMillis() + millisLeft17;
        timers.add(new CountDownTimer(millisLeft17, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning17 = true;
    }

    /**
     * Card 18 lock; endTime18 is stored as an absolute time.
     */
    public final void startTimer18() {
        endTime18 = System.currentTimeMillis() + millisLeft18;
        timers.add(new CountDownTimer(millisLeft18, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning18 = true;
    }

    /**
     * Card 19 lock, following the startTimer1 steps.
     */
    public final void startTimer19() {
        endTime19 = System.currentTimeMillis() + millisLeft19;
        timers.add(new CountDownTimer(millisLeft19, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning19 = true;
    }

    /**
     * Card 20 lock, the last of the twenty startTimer methods.
     */
    public final void startTimer20() {
        endTime20 = System.currentTimeMillis() + millisLeft20;
        timers.add(new CountDownTimer(millisLeft20, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

            }
        }.start());
        timerRunning20 = true;
    }




    /**
     * Listener passed to UnityAds.initialize in onCreate; being static, it holds no reference to
     * the activity.
     */
    public static class UnityListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }

    /**
     * Show listener handed to UnityAds.show by showUnityVideoAd; static, so it holds no activity
     * reference.
     */
    public static class UnityShowListener implements IUnityAdsShowListener {

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        }
    }

    /**
     * Load listener handed to UnityAds.load by showUnityVideoAd.
     */
    public static class UnityLoadListener implements IUnityAdsLoadListener {

        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

        }
    }

    /**
     * Asks Unity Ads to load the "video" placement, then shows it only if the placement is already
     * ready when checked; a placement still loading is not shown by this call.
     */
    public static void showUnityVideoAd(FlipCardActivity activity){
        String placementVideo = "video";
        UnityAds.load(placementVideo, activity.unityLoadListener);
        if (UnityAds.isReady(placementVideo)){
            UnityAds.show(activity,placementVideo,activity.unityShowListener);
        }
    }

    /**
     * Plays the coin sound and sends the user's new coin and lte totals to the server. For coins
     * 120, lte 500 and reward 15 it posts 135 and 515, and CoinsUpdateListener receives 135, 515
     * and 15. This method writes nothing back to preferences itself.
     */
    public static void grantCoins (FlipCardActivity activity,int reward){
        // coinSound must still be alive, so this cannot be called after onDestroy.
        activity.coinSound.start();

        SharedPreferences pref = activity.getSharedPreferences("user", MODE_PRIVATE);
        // Referral count and referrer are cached on the activity, with 0 and empty as defaults.
        activity.referredCount=pref.getInt("referred",0);
        activity.referrer=pref.getString("referredBy","");

        int coins = pref.getInt("coins",0);
        int lte = pref.getInt("lte",0);
        // Both totals grow by the same reward; plain int addition wraps past Integer.MAX_VALUE,
        // and a negative reward lowers both.
        int updatedCoins = coins + reward;
        int updatedLTE = lte + reward;

        // Totals travel as decimal strings, and a failed request goes to ToastErrorListener.
        FlipCardSyncRequest updateCoins = new FlipCardSyncRequest(activity, Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL,
                new CoinsUpdateListener(activity,updatedCoins,updatedLTE,reward),
                new ToastErrorListener(activity),
                String.valueOf(updatedCoins),String.valueOf(updatedLTE));
        // Volley runs the request off the main thread and delivers the listener calls back on it.
        Volley.newRequestQueue(activity).add(updateCoins);
    }

    /**
     * Shows the Smaato interstitial only when onAdLoaded has delivered one and no failure or error
     * has cleared the flag since; otherwise the call does nothing.
     */
    public static void showInterstitial(FlipCardActivity activity) {
        if (activity.interstitialLoaded) {
            activity.interstitialAd.showAd(activity);
        }
    }
    /**
     * Requests an AdColony interstitial for the zone that onCreate passed to AdColony.configure;
     * AdRequestLogger receives the result.
     */
    public static void requestInterstitialAd(FlipCardActivity activity) {
        final AdRequestLogger logger = new AdRequestLogger(activity);
        final String zoneId = activity.getString(R.string.interstitialZoneId);
        AdColony.requestInterstitial(zoneId, logger);
    }

    /**
     * Smaato success callback: keeps the ad for showInterstitial and sets the flag it checks.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        interstitialLoaded = true;
    }

    /**
     * A load failure clears the flag, so showInterstitial will not try to show an earlier ad.
     */
    @Override
    public void onAdFailedToLoad(InterstitialRequestError interstitialRequestError) {
        interstitialLoaded = false;
    }

    @Override
    public void onAdImpression(InterstitialAd interstitialAd) {

    }

    @Override
    public void onAdOpened(InterstitialAd interstitialAd) {

    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {

    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {

    }

    /**
     * An error on a loaded ad also clears the flag, blocking further show attempts until the next
     * successful load.
     */
    @Override
    public void onAdError(InterstitialAd interstitialAd, InterstitialError interstitialError) {
        interstitialLoaded = false;
    }

    @Override
    public void onAdTTLExpired(InterstitialAd interstitialAd) {

    }
}
