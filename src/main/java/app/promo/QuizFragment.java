/*
 * Hosts the quiz and offers home screen: it wires category tiles and offer cards to click
 * listeners, fetches banners and the user profile over Volley, and starts the ad, survey and
 * offerwall SDKs when the view is created. Coins live in the "user" preferences and are credited
 * through addCoins, which posts the new totals and writes them locally only after the server
 * confirms. onPause and onResume share the "QurekaQuizTime" preferences: a pending reward stamped
 * on pause is paid on resume, with the amount chosen by how long the user was away. onViewCreated
 * must run before onResume pays anything, because it sets the coin text view, the reward sound and
 * userEmail that the payout uses.
 */
package app.promo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.earnify.earnmoney.quizee.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnorex.quizee.Receivers.NotificationReceiverQureka;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.endpoints.ApiEndpoints;
import app.listeners.RateNeverListener;
import app.listeners.RatingOneStarListener;
import app.listeners.RatingTwoStarListener;
import app.listeners.RatingStarClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.RateStarsClickListener;
import app.listeners.FeedbackSubmitListener;

/**
 * Fragment whose public fields are read and written by the listener and request objects built
 * here, which get the fragment passed in as "this".
 */
public class QuizFragment extends Fragment {

    /**
     * Read from the "Check" preferences in onViewCreated and sent as the "email" parameter of
     * every addCoins request, so it stays null until onViewCreated has run.
     */
    public String userEmail = null;
    public TextView totalCoinsText;
    public RelativeLayout surveyCard,inviteFriendsCard;
    public CircleImageView settingsAvatar;
    public ImageView gamesImage,quiz2Image;
    public LinearLayout gkQuizLayout,cricketLayout,bollywoodLayout,sportsLayout,worldsLayout,technologyLayout,foodLayout,politicsLayout,filmsLayout,literatureLayout,flipCardLayout,watchVideoLayout,adgateLayout,adgemLayout;
    /**
     * Three dialogs built once in onViewCreated; they differ only in layout and in whether the
     * back button may cancel them.
     */
    public Dialog loadingDialog,progressDialog,rewardLinkDialog;
    public static final int ZERO = 0;
    /**
     * awaitingReward decides whether onPause stamps a leave time; in this class it is only ever
     * cleared, by onResume. isRated mirrors the "rate" flag of the "isRated" preferences and hides
     * the feedback row in the settings sheet.
     */
    public boolean isRated = false,awaitingReward=false,hideUserInfo;
    public String referralCode,playerUid;
    public int userCoins,userLifeTimeEarning;
    /**
     * Listener instances are created once per fragment and reused by every initialize, load and
     * show call.
     */
    public final com.unity3d.ads.IUnityAdsListener adListener = new AdListener();
    public final com.unity3d.ads.IUnityAdsLoadListener loadListener = new AdLoadListener();
    public final com.unity3d.ads.IUnityAdsShowListener showListener = new AdShowListener();
    /**
     * Placement name passed to both UnityAds.load and UnityAds.show, so both calls act on the same
     * placement.
     */
    public String placementId = "video";
    /**
     * Created in onViewCreated and released in onDestroyView; onResume starts it on every payout,
     * so it is only valid between those two callbacks.
     */
    public MediaPlayer rewardSound;

    /**
     * AdGem singleton and the callback registered with it in onViewCreated; onDestroyView
     * unregisters the same callback object, so this field must keep the registered instance.
     */
    public com.adgem.android.AdGem offerWallManager;
    public com.adgem.android.OfferWallCallback offerWallCallback;

    /**
     * No-op listener required by UnityAds.initialize; none of its events change any state here.
     */
    private static class AdListener implements com.unity3d.ads.IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, com.unity3d.ads.UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }

    /**
     * No-op load listener; a finished or failed load triggers nothing, so showing depends only on
     * the readiness check in loadAndShowAd.
     */
    private static class AdLoadListener implements com.unity3d.ads.IUnityAdsLoadListener {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

        }
    }

    /**
     * No-op show listener; completing or skipping the video does not grant coins, because the
     * reward is credited separately by onResume.
     */
    private static class AdShowListener implements com.unity3d.ads.IUnityAdsShowListener {
        @Override
        public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError unityAdsShowError, String message) {

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    }

    /**
     * Requests a load and then shows the video only if the placement already reports ready at that
     * same moment. When it is not ready, this call shows nothing.
     */
    public final void loadAndShowAd(){

        UnityAds.load(placementId,loadListener);

        if(UnityAds.isReady(placementId)){
            UnityAds.show(getActivity(), placementId, showListener);
        }

    }

    /**
     * Credits addedCoins to both the balance and the lifetime total, for example 80 stored coins
     * plus 20 gives "100". The new values are computed from the preferences at call time, so two
     * calls that overlap before either response arrives both start from the same stored balance.
     */
    public final void addCoins(int addedCoins){

        Activity activity = getActivity();
        // The "referred" and "referredBy" values read here decide whether a referral follow-up
        // request is sent once the server confirms the update.
        SharedPreferences prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        int coins = prefs.getInt("coins",0);
        int lifeTimeEarning = prefs.getInt("lte",0);
        int referred = prefs.getInt("referred",0);
        String referredBy = prefs.getString("referredBy","");

        // Computed before the request is sent and captured by the listener, so the values written
        // on success are exactly the ones posted.
        int newCoins = coins+addedCoins;
        int newLifeTimeEarning = lifeTimeEarning+addedCoins;

        String coinsText=String.valueOf(newCoins);
        String lifeTimeEarningText = String.valueOf(newLifeTimeEarning);

        // POSTs email, coins and lifeTimeEarning; the local balance and the on-screen total change
        // only inside onResponse, after the server reply.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL, new ProfileSync(this, addedCoins, referredBy) {
            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    String message = object.getString("message");
                    // Only the exact message "Updated Successfully" counts as success; any other
                    // message leaves the preferences and the display unchanged and shows nothing.
                    if(message.equals("Updated Successfully")){

                        totalCoinsText.setText(String.valueOf(newCoins));
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("coins",newCoins);
                        editor.putInt("lte",newLifeTimeEarning);
                        editor.apply();

                        // Users stored with referred == 1 trigger a second POST to the referral
                        // endpoint after each successful credit, handled by CoinsResponseCallback
                        // and ProfileErrorCallback.
                        if(referred == 1) {

                            VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(this, Request.Method.POST, ApiEndpoints.FETCH_DATA_REFERRAL_URL, new CoinsResponseCallback(this), new ProfileErrorCallback(this));

                            // Each follow-up builds its own RequestQueue from the captured
                            // activity rather than reusing the queue of the outer request.
                            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
                            requestQueue.add(verifyCodeRequest);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures only toast the Volley message; the "" prefix turns a
                // null message into the text "null" instead of throwing.
                Toast.makeText(activity, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }){
            // Volley calls getParams when it encodes the POST body, so userEmail is read at send
            // time, not when the request object is built.
            @Override
            public Map<String,String> getParams(){
                HashMap<String,String> params = new HashMap<String, String>();
                params.put("email",userEmail);
                params.put("coins",coinsText);
                params.put("lifeTimeEarning",lifeTimeEarningText);
                return params;
            }

        };

        // A new queue is created for every call and its cache is cleared before the request is
        // added.
        RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        requestQueue.getCache().clear();
        requestQueue.add(request);

    }

    /**
     * Only inflates quiz_layout; all view lookup and wiring happens in onViewCreated, which runs
     * after this returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quiz_layout, container, false);
    }

    /**
     * Undoes the two resources set up in onViewCreated before the view goes away; releasing the
     * player means rewardSound must be created again by the next onViewCreated before onResume can
     * play it.
     */
    @Override
    public void onDestroyView() {
        // Needs the same callback object that was registered; unregistering a new instance would
        // leave the original attached.
        offerWallManager.unregisterOfferWallCallback(offerWallCallback);
        rewardSound.release();
        super.onDestroyView();
    }

    /**
     * Stamps the moment the user leaves, but only while a reward is pending, so onResume can
     * measure how long they stayed away.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(awaitingReward){
            SharedPreferences pref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isResumed",true);
            // Wall-clock milliseconds; for example, a stamp of 1,000,000 read back at 1,200,000
            // gives 200,000 elapsed, which pays the 50-coin tier.
            editor.putLong("time",System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Resets the survey SDK, pays any pending time-based reward and then refreshes the coin total
     * from the stored balance.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Built on every resume from the PollFishApiKey string resource, with the indicator placed
        // middle-right and padded by 50.
        PollFish.ParamsBuilder builder = new PollFish.ParamsBuilder(getString(R.string.PollFishApiKey))
                .indicatorPadding(50)
                .indicatorPosition(Position.MIDDLE_RIGHT)
                .releaseMode(true)
                .build();

        PollFish.initWith(getActivity(), builder);

        // Hidden right after initialisation, so no survey indicator is shown over this screen by
        // default.
        PollFish.hide();

        // The payout below runs only when onPause left isResumed set to true; otherwise the whole
        // block is skipped.
        SharedPreferences pref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);

        if (pref.getBoolean("isResumed", false)) {
            // A missing "time" reads as 0, which would make the elapsed value the full epoch time
            // and land in the top tier.
            long timeElapsed = System.currentTimeMillis() - pref.getLong("time",0);

            // Reward tiers by time away: 90,000 to 180,000 ms (1.5 to 3 minutes) pays 20, above
            // 180,000 up to 300,000 pays 50, and from 300,000 on pays 100. Exactly 180,000 matches
            // this first branch and pays 20; under 90,000 pays nothing.
            if(timeElapsed >= 90000 && timeElapsed <= 180000){
                awaitingReward = false;

                // The ad, sound and credit run in this order on every tier; addCoins updates the
                // display only later, when its response arrives.
                loadAndShowAd();

                rewardSound.start();


                // Example: away for 120,000 ms, which is 2 minutes, so this tier credits 20 coins.
                addCoins(20);

                // Clears the pending record so the same absence is not paid twice on a later
                // resume.
                SharedPreferences qurekaPref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = qurekaPref.edit();
                editor.putBoolean("isResumed",false);
                editor.putLong("time",0);
                editor.apply();

            } else if(timeElapsed >= 180000 && timeElapsed <= 300000){
                // Example: away for 240,000 ms, which is 4 minutes, so this tier pays 50 coins.
                awaitingReward = false;

                loadAndShowAd();

                rewardSound.start();

                addCoins(50);

                SharedPreferences qurekaPref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = qurekaPref.edit();
                editor.putBoolean("isResumed",false);
                editor.putLong("time",0);
                editor.apply();

            } else if(timeElapsed >= 300000 ){
                // Example: away for 600,000 ms, which is 10 minutes, so this tier pays 100 coins;
                // there is no upper limit.
                awaitingReward = false;

                loadAndShowAd();

                rewardSound.start();

                addCoins(100);

                SharedPreferences qurekaPref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = qurekaPref.edit();
                editor.putBoolean("isResumed",false);
                editor.putLong("time",0);
                editor.apply();

            }

            // Runs after any branch, so a return before 90 seconds also discards the pending
            // record and the flag instead of waiting for a later resume.
            SharedPreferences qurekaPref = getActivity().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = qurekaPref.edit();
            editor.putBoolean("isResumed",false);
            editor.putLong("time",0);
            editor.apply();
            awaitingReward = false;
        }
        // Shows the stored balance, which does not yet include a credit just requested above; that
        // value replaces this text when addCoins gets a successful response.
        SharedPreferences prefs = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
        int coins = prefs.getInt("coins",0);
        // Concatenating with "" turns the int into its decimal text, for example 150 becomes
        // "150".
        totalCoinsText.setText(""+coins);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets up everything the fragment uses: display scaling, SDKs, view lookup and listeners,
     * remote requests, the rating prompt, the settings sheet, the first-run alarm and the dialogs.
     * Fields assigned here, such as totalCoinsText, rewardSound and userEmail, are what onResume
     * and addCoins depend on later.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pins fontScale to 1.0 so the system font-size setting does not enlarge text on this
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Configuration configuration = getResources().getConfiguration();
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (getActivity() != null) {
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metrics);
                }
                // With fontScale 1.0, scaledDensity equals density, so sp units size text like dp.
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                // Applied to the activity's resources, so the override affects other views that
                // share that activity, not just this fragment.
                getActivity().getResources().updateConfiguration(configuration, metrics);
            }
        }

        // Must run before loadAndShowAd; the final false starts the SDK in non-test mode.
        com.unity3d.ads.UnityAds.initialize(getActivity(), getString(R.string.unityId),adListener,false);

        // Saves the network country code in upper case under "country" in "WithdrawC", for example
        // "in" becomes "IN".
        SharedPreferences withdrawPrefs = getActivity().getSharedPreferences("WithdrawC",Context.MODE_PRIVATE);
        TelephonyManager manager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string here is stored as an empty country.
        String iso = manager.getNetworkCountryIso();
        SharedPreferences.Editor editor = withdrawPrefs.edit();
        editor.putString("country",iso.toUpperCase());
        editor.apply();


        // Loading dialog that neither back nor an outside tap can dismiss, so code that shows it
        // must also dismiss it.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.progress_layout);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if(loadingDialog.getWindow() != null){
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        gamesImage = view.findViewById(R.id.games);
        quiz2Image = view.findViewById(R.id.quiz2);

        surveyCard = view.findViewById(R.id.survey_card);

        inviteFriendsCard = view.findViewById(R.id.invite_friends_card);


        totalCoinsText = view.findViewById(R.id.totalCoins);


        bollywoodLayout = view.findViewById(R.id.bollywood);
        cricketLayout = view.findViewById(R.id.cricket);
        technologyLayout = view.findViewById(R.id.technology);
        foodLayout = view.findViewById(R.id.food);
        sportsLayout = view.findViewById(R.id.sports);
        worldsLayout = view.findViewById(R.id.worlds);
        politicsLayout = view.findViewById(R.id.politics);
        literatureLayout = view.findViewById(R.id.literature);
        filmsLayout = view.findViewById(R.id.films);

        LinearLayout l1Layout = view.findViewById(R.id.l1);
        LinearLayout l2Layout = view.findViewById(R.id.l2);
        LinearLayout l3Layout = view.findViewById(R.id.l3);
        LinearLayout l4Layout = view.findViewById(R.id.l4);
        LinearLayout l5Layout = view.findViewById(R.id.l5);
        LinearLayout l6Layout = view.findViewById(R.id.l6);
        LinearLayout l7Layout = view.findViewById(R.id.l7);
        LinearLayout l8Layout = view.findViewById(R.id.l8);

        // Both banner images are made visible before their banner requests return; filling them in
        // is left to the response handlers.
        gamesImage.setVisibility(View.VISIBLE);

        if (getActivity() != null) {

            // Two separate POSTs go to the same banner URL, each with its own request class and
            // its own response and error handlers.
            final BannerRequest getBannerRequest = new BannerRequest(this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new BannerResponseListener(QuizFragment.this), new BannerErrorListener(QuizFragment.this));
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
            requestQueue.getCache().clear();
            requestQueue.add(getBannerRequest);

        }

        quiz2Image.setVisibility(View.VISIBLE);

        if (getActivity() != null) {

            // The second banner request uses its own queue with a cleared cache, just like the
            // first.
            final BannerParamsRequest bannerParamsRequest = new BannerParamsRequest(this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new BannerResponseHandler(QuizFragment.this), new BannerErrorHandler(QuizFragment.this) );
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
            requestQueue.getCache().clear();
            requestQueue.add(bannerParamsRequest);

        }

        // Each tile gets its own listener object holding this fragment, so the listeners can reach
        // its public fields and dialogs.
        l1Layout.setOnClickListener(new ChromeTabsBackButtonListener(this));

        l2Layout.setOnClickListener(new GamezopTabClickListener(this));

        l3Layout.setOnClickListener(new AtmegameTabClickListener(this));

        l4Layout.setOnClickListener(new PredchampWebTabClickListener(this));

        l5Layout.setOnClickListener(new GamezopTabAltClickListener(this));

        l6Layout.setOnClickListener(new ChromeTabsMglGamezListener(this));

        l7Layout.setOnClickListener(new QurekaShareClick(this));

        l8Layout.setOnClickListener(new AtmegameShareClick(this));

        inviteFriendsCard.setOnClickListener(new InviteFriendsAltClick(this));

        // gkQuizLayout is looked up here, after the other category layouts, just before its
        // listener is set.
        gkQuizLayout = view.findViewById(R.id.gk_quiz);

        gkQuizLayout.setOnClickListener(new QurekaShareCopyClick(this));

        bollywoodLayout.setOnClickListener(new GamezopShareClick(this));

        sportsLayout.setOnClickListener(new ChromeShareLinkClickListener(this));

        cricketLayout.setOnClickListener(new PredchampCustomTabClickListener(this));

        foodLayout.setOnClickListener(new PredchampCustomTabAltClickListener(this));

        technologyLayout.setOnClickListener(new QurekaTabClickListener(this));

        worldsLayout.setOnClickListener(new AtmegameShareLinkClickListener(this));

        politicsLayout.setOnClickListener(new ChromeTabsPredchampListener(this));

        literatureLayout.setOnClickListener(new ChromeTabsQurekaListener(this));

        filmsLayout.setOnClickListener(new ChromeTabsPredchampFallbackListener(this));

        surveyCard.setOnClickListener(new PollfishSurveyClickListener(this));

        // Tapping the coin total is handled by CreateUserButtonListener, the same listener family
        // used for the withdraw entry in the settings sheet.
        totalCoinsText.setOnClickListener(new CreateUserButtonListener(this));

        flipCardLayout = view.findViewById(R.id.flip_card);
        watchVideoLayout = view.findViewById(R.id.watch_video);
        adgateLayout = view.findViewById(R.id.adgate);
        adgemLayout = view.findViewById(R.id.adgem);

        flipCardLayout.setOnClickListener(new FlipCardClickListener(this));

        watchVideoLayout.setOnClickListener(new WatchVideoClickListener(this));

        adgateLayout.setOnClickListener(new AyetOfferwallClickListener(this));

        adgemLayout.setOnClickListener(new AdgemOfferwallClickListener(this));

        // userEmail and playerUid are loaded here, and the offerwall setup below needs playerUid;
        // the profile fetch is answered by UserProfileResponseCallback.
        if (getActivity() != null) {
            SharedPreferences check = getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
            boolean isLoggedIn = check.getBoolean("isLoggedIn", false);
            // Null when no email is stored, and addCoins would then post a null email parameter.
            userEmail = check.getString("email", null);
            // Defaults to "" when no uid is stored, so the null check below does not trip on a
            // missing value.
            playerUid = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");

            EmailRequest emailRequest = new EmailRequest(this, Request.Method.POST, ApiEndpoints.FETCH_DATA_URL, new UserProfileResponseCallback(QuizFragment.this), new UserErrorCallback(QuizFragment.this));

            if (getActivity() != null) {

                RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
                requestQueue.getCache().clear();
                requestQueue.add(emailRequest);

            }
        }

        // Player metadata must be set before the callback is registered and before the offerwall
        // is opened.
        offerWallManager = com.adgem.android.AdGem.get();

        HashMap<String, String> metadata = new HashMap<>();

        // Checks the player id against the null and 65,535-character limits noted below; either
        // failure throws out of onViewCreated and stops the rest of the setup.
        String playerId = playerUid;
        //playerId should be max 65535 character only
        if (playerId == null) {
            throw new IllegalArgumentException("Player ID can not be null");
        }
        if (playerId.length() > 65535) {
            throw new IllegalArgumentException("Player ID can not be more than 65535 characters");
        }
        metadata.put("playerid", playerId);

        // The builder takes the validated id; the metadata map filled above is not passed to it.
        com.adgem.android.PlayerMetadata playerMetadata = com.adgem.android.PlayerMetadata.Builder.createWithPlayerId(playerId).build();

        offerWallManager.setPlayerMetaData(playerMetadata);

        // Offerwall reward amounts are only logged; this callback never calls addCoins.
        offerWallCallback = new com.adgem.android.OfferWallCallback() {
            @Override
            public void onOfferWallReward(int reward) {

                Log.d("AdgemReward", ""+reward);

            }

            @Override
            public void onOfferWallStateChanged(int state) {
            }

            @Override
            public void onOfferWallClosed() {
            }
        };

        // Registered against offerWallCallback, which onDestroyView unregisters.
        offerWallManager.registerOfferWallCallback(offerWallCallback);

        SharedPreferences prefs  = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
        String uid = prefs.getString("uid","");

        // Initialised with the same stored uid as playerUid; balance events are only logged and do
        // not change the local coin count.
        AyetSdk.init(getActivity().getApplication(), uid, new UserBalanceCallback() {
            @Override
            public void userBalanceChanged(SdkUserBalance sdkUserBalance) {
                Log.d("AyetSdk", "userBalanceChanged - available balance: " + sdkUserBalance.getAvailableBalance());
            }

            @Override
            public void userBalanceInitialized(SdkUserBalance sdkUserBalance) {
                Log.d("AyetSdk", "SDK initialization successful");
                Log.d("AyetSdk", "userBalanceInitialized - available balance: " + sdkUserBalance.getAvailableBalance());
                Log.d("AyetSdk", "userBalanceInitialized - spent balance: " + sdkUserBalance.getSpentBalance());
                Log.d("AyetSdk", "userBalanceInitialized - pending balance: " + sdkUserBalance.getPendingBalance());
            }

            @Override
            public void initializationFailed() {
                Log.d("AyetSdk", "initializationFailed - please check APP API KEY & internet connectivity");
            }
        });

        // Initialised with playerUid as the user id.
        ai.bitlabs.sdk.BitLabs.INSTANCE.init(getActivity(),"YOUR_APP_ID",playerUid);

        // A true "rate" flag skips the whole prompt and its launch counting.
        SharedPreferences pref = getActivity().getSharedPreferences("isRated", Context.MODE_PRIVATE);
        isRated = pref.getBoolean("rate",false);

        // Shows the rating dialog once at least 20 view creations have been counted and 2 days
        // have passed since the first one was recorded. Every call to onViewCreated counts as a
        // launch, not only app starts.
        if(!isRated){

            final int MIN_DAYS_UNTIL_PROMPT = 2;
            final int MIN_LAUNCHES_UNTIL_PROMPT = 20;

            Context context = getActivity();
            SharedPreferences raterPrefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            // "dontshowagain" stops both the counting and the prompt for good.
            if (!raterPrefs.getBoolean("dontshowagain", false)) {

                SharedPreferences.Editor raterEditor = raterPrefs.edit();

                // Increment launch counter
                long launch_count = raterPrefs.getLong("launch_count", 0) + 1;
                // Staged on the editor and persisted only by the commit at the end of this block.
                raterEditor.putLong("launch_count", launch_count);

                // Get date of first launch
                Long date_firstLaunch = raterPrefs.getLong("date_firstlaunch", 0);
                // A stored 0 means no first launch has been recorded, so the current time becomes
                // the start of the 2-day wait.
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();
                    raterEditor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // Wait for at least the minimum number of launches and time before prompting
                if (launch_count >= MIN_LAUNCHES_UNTIL_PROMPT) {
                    // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, which still fits in an int. For
                    // example, with a first launch at time T, the prompt can appear from T +
                    // 172,800,000 onward, once the count reaches 20.
                    if (System.currentTimeMillis() >= date_firstLaunch +
                            (MIN_DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {

                        // A one-element array that the star and submit listeners share and can
                        // change; it shadows the isRated field, so their updates do not reach the
                        // field.
                        final boolean[] isRated = {false};

                        Dialog rateDialogue;
                        rateDialogue = new Dialog(context);
                        // Sized to full width before setContentView, with a transparent window so
                        // the feedback layout's own background shows.
                        rateDialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        rateDialogue.setContentView(R.layout.feedback);
                        rateDialogue.setCanceledOnTouchOutside(false);
                        rateDialogue.setCancelable(false);
                        if(rateDialogue.getWindow() != null){
                            rateDialogue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        rateDialogue.show();


                        Button feedbackButton  = rateDialogue.findViewById(R.id.submit);
                        RelativeLayout layout = rateDialogue.findViewById(R.id.relativeLayout);
                        EditText feedback  = rateDialogue.findViewById(R.id.feedback);
                        ImageView star1 = rateDialogue.findViewById(R.id.star1);
                        ImageView star2 = rateDialogue.findViewById(R.id.star2);
                        ImageView star3 = rateDialogue.findViewById(R.id.star3);
                        ImageView star4 = rateDialogue.findViewById(R.id.star4);
                        ImageView star5 = rateDialogue.findViewById(R.id.star5);

                        ImageView dismiss = rateDialogue.findViewById(R.id.close);
                        // The close icon goes to RateNeverListener, which gets the context and the
                        // dialog.
                        dismiss.setOnClickListener(new RateNeverListener(context, rateDialogue ));

                        // Stars one to three use listeners that take the feedback field, the
                        // layout and the submit button; stars four and five use listeners that
                        // take the context and the dialog.
                        star1.setOnClickListener(new RatingOneStarListener(isRated,star1,star2,star3,star4,star5,feedback,layout,feedbackButton));

                        star2.setOnClickListener(new RatingTwoStarListener(isRated,star1,star2,star3,star4,star5,feedback,layout, feedbackButton));

                        star3.setOnClickListener(new RatingStarClickListener(isRated,star1,star2,star3,star4,star5,feedback,layout, feedbackButton));

                        // Like star five, star four gets the context and the dialog instead of the
                        // layout and submit button that stars one to three receive.
                        star4.setOnClickListener(new RateAppClickListener(context, isRated, star1, star2, star3, star4, star5, feedback, rateDialogue));

                        star5.setOnClickListener(new RateStarsClickListener(context, isRated,star1,star2,star3,star4,star5,feedback, rateDialogue));

                        // Submit receives the same shared array as the stars, so it can read
                        // whichever rating was chosen.
                        feedbackButton.setOnClickListener(new FeedbackSubmitListener(isRated, rateDialogue, feedback, context));

                    }
                }

                // Save any changes
                raterEditor.commit();
            }

        }

        // The settings sheet is built fresh on every tap, so its listeners and visibility reflect
        // hideUserInfo and isRated at that moment.
        settingsAvatar = view.findViewById(R.id.settings);
        settingsAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is inflated from bottom_settings_layout, and each row gets a listener
                // object holding both the fragment and the sheet.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
                View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_settings_layout,(ScrollView)view.findViewById(R.id.b));

                bottomSheetView.findViewById(R.id.withdraw).setOnClickListener(new DialogCreateUserListener(QuizFragment.this, bottomSheetDialog));

                bottomSheetView.findViewById(R.id.contact_us).setOnClickListener(new FeedbackClickListener(QuizFragment.this, bottomSheetDialog ));

                bottomSheetView.findViewById(R.id.app_info).setOnClickListener(new AppInfoClickListener(QuizFragment.this, bottomSheetDialog));

                bottomSheetView.findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(QuizFragment.this, bottomSheetDialog ));

                bottomSheetView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(QuizFragment.this, bottomSheetDialog ));

                bottomSheetView.findViewById(R.id.user_info).setOnClickListener(new UserInfoClickListener(QuizFragment.this));

                bottomSheetView.findViewById(R.id.invite_friends_bg).setOnClickListener(new InviteFriendsClick(QuizFragment.this));

                bottomSheetView.findViewById(R.id.referraal_earning).setOnClickListener(new InviteEarningsClick(QuizFragment.this));

                // hideUserInfo hides the row regardless of isRated; when it is false, isRated
                // below still decides.
                if(hideUserInfo){
                    bottomSheetView.findViewById(R.id.userinfo).setVisibility(View.GONE);
                }

                // Once rated, the row is hidden; otherwise tapping it opens the feedback dialog.
                if(isRated){
                    bottomSheetView.findViewById(R.id.userinfo).setVisibility(View.GONE);
                } else {
                    bottomSheetView.findViewById(R.id.userinfo).setOnClickListener(new FeedbackDialogClick(QuizFragment.this, bottomSheetDialog ));
                }

                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();
            }
        });
        if (getActivity() != null) {

            // The avatar is styled only when a Google account is signed in; otherwise it keeps its
            // layout defaults.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());

            if(account != null){

                GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(getActivity());

                if(acc!=null){

                    // Adds a 2-pixel blue ring to mark a signed-in account.
                    settingsAvatar.setBorderWidth(2);
                    settingsAvatar.setBorderColor(Color.parseColor("#0a74dd"));

                    // The placeholder stays visible while the photo loads.
                    Picasso.get().load(acc.getPhotoUrl()).placeholder(R.drawable.ic_profile_user).into(settingsAvatar);
                }

            }
        }

        ImageView coins = view.findViewById(R.id.coins);

        Activity activity = getActivity();
        SharedPreferences mPrefs = activity.getSharedPreferences("com.ralnorex.quizee", Context.MODE_PRIVATE);
        // "firstStart" defaults to true, so this block runs until it has stored false once.
        boolean firstStart = mPrefs.getBoolean("firstStart", true);

        // First run only: schedules an hourly repeating broadcast to NotificationReceiverQureka,
        // first firing one hour after now.
        if(firstStart){

            String letters = "abcdefghijklmnopqrstuvwxyz";
            String combinedString = letters+letters.toUpperCase();
            combinedString += "0123456789";
            int length = 11;
            char[] characters = combinedString.toCharArray();

            for (int i = 0; i < length; i++) {
                char c = characters[new Random().nextInt(characters.length)];
            }

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            String date = sdf.format(cal.getTime());

            SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");
            String time = sdf1.format(cal.getTime());

            Calendar calendar = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // Taken from calendar, created just now, so startTime is the current time.
            long startTime = calendar.getTimeInMillis();

            Intent intent = new Intent(getActivity(), NotificationReceiverQureka.class);
            // Request code 100 with FLAG_UPDATE_CURRENT gives a PendingIntent that a later
            // schedule using the same code and intent would replace rather than duplicate.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device for each hourly firing.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, pendingIntent);

            // Cleared only after the alarm is set, so the alarm is scheduled again on a later view
            // creation only if this write never happens.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.ralnorex.quizee", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("firstStart", false);
            edit.apply();

        }

        // Same layout as loadingDialog, but the back button can cancel it, while an outside tap
        // cannot.
        progressDialog = new Dialog(getActivity());
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        // Setting cancelable here lets the back button dismiss the progress dialog.
        progressDialog.setCancelable(true);
        if(progressDialog.getWindow() != null){
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Must exist before any onResume payout calls start(); it is released in onDestroyView.
        rewardSound = MediaPlayer.create(getActivity(), R.raw.gem);

        // Reward-link dialog that neither back nor an outside tap can dismiss; the reward_link
        // layout must give a way to close it.
        rewardLinkDialog = new Dialog(getActivity());
        rewardLinkDialog.setContentView(R.layout.reward_link);
        rewardLinkDialog.setCancelable(false);
        rewardLinkDialog.setCanceledOnTouchOutside(false);
        if(rewardLinkDialog.getWindow() != null){
            rewardLinkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

}
