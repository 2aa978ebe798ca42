/*
 * Shows a list of offers loaded from the Firebase "Offer" node, together with a banner fetched
 * from the server. onCreate sets up a vertical RecyclerView and registers OfferListListener on
 * that node, handing it the activity and the list view. It also shows the quiz_7 image and posts a
 * banner request whose reply and error go to OfferBannerResponse and OfferHideListener.
 * OfferAdapter binds each OfferModel to an OfferViewHolder, resets that row's state, and checks
 * whether the current user is recorded as having completed the offer. It then attaches click
 * listeners that receive the adapter, holder, position and user details.
 */
package com.ralnorex.quizee;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.Models.OfferModel;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import app.listeners.Banner7Request;
import app.listeners.OfferBannerResponse;
import app.listeners.OfferClickListener;
import app.listeners.OfferHideListener;
import app.listeners.OfferListListener;
import app.listeners.OfferStepsClickListener;
import app.listeners.OfferTimerCallback;
import app.network.endpoints.ApiEndpoints;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import androidx.appcompat.app.AppCompatActivity;

public class OfferActivity extends AppCompatActivity {
    public List<OfferModel> offers;
    public GifImageView gif;
    public OfferAdapter adapter;
    public ImageView quizImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_activity);
        offers=new ArrayList<>();
        gif=findViewById(R.id.gif);
        ImageView close=findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only finishes this screen.
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        DatabaseReference offer = FirebaseDatabase.getInstance().getReference("Offer");
        OfferListListener listListener = new OfferListListener(this, recyclerView);
        // A value listener stays registered and is called again each time the "Offer" data
        // changes, not just once.
        offer.addValueEventListener(listListener);

        quizImage=findViewById(R.id.quiz_7);
        // The image is made visible before the banner request is sent. OfferBannerResponse and
        // OfferHideListener then receive the reply or the error.
        quizImage.setVisibility(View.VISIBLE);
        Banner7Request banner7Request = new Banner7Request(this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new OfferBannerResponse(this), new OfferHideListener(this));
        Volley.newRequestQueue(this).add(banner7Request);
    }

    public static class OfferAdapter extends RecyclerView.Adapter {

        /**
         * Unity Ads callbacks given to these listeners do nothing.
         */
        public final IUnityAdsShowListener showListener = new NoOpShowListener();
        public final IUnityAdsLoadListener loadListener = new NoOpLoadListener();
        public List<OfferModel> offers;
        public Context context;
        /**
         * Unity Ads placement id for this adapter.
         */
        public String placementId="video";
        public Activity activity;

        public OfferAdapter(Context context, List<OfferModel> offerModels,Activity activity){
            this.context=context;
            this.offers=offerModels;
            this.activity=activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater= LayoutInflater.from(context);
            View view=layoutInflater.inflate(R.layout.offer_list,parent,false);
            return new OfferViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final OfferViewHolder offerViewHolder=(OfferViewHolder)holder;
            // Unity Ads is initialised on every bind, using the app id from resources with test
            // mode off.
            UnityAds.initialize(context, context.getString(R.string.unityId), false);
            final SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            String referralCode = prefs.getString("referralCode", "");
            int coinBalance = prefs.getInt("coins", 0);
            final String uid = prefs.getString("uid", "");
            final String email=prefs.getString("email","");
            int referredCount=prefs.getInt("referred",0);
            String referredBy=prefs.getString("referredBy","");


            // Hidden offers stay in the list and are counted by getItemCount. Their row height is
            // set to 0 so they take no space.
            offerViewHolder.hidden=offers.get(position).isHide();
            if(offerViewHolder.hidden){
                ViewGroup.LayoutParams params = offerViewHolder.itemView.getLayoutParams();
                params.height = 0;
                offerViewHolder.itemView.setLayoutParams(params);
            }else{
                // The height is restored explicitly because a recycled view may still carry the 0
                // height of a hidden offer.
                ViewGroup.LayoutParams params = offerViewHolder.itemView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                offerViewHolder.itemView.setLayoutParams(params);
            }


            DatabaseReference mainDB = FirebaseDatabase.getInstance().getReference("Offer");

            // Points at the offer's completedUsers entry keyed by the current user's uid.
            DatabaseReference completedRef = mainDB.child(offers.get(position).getKeyId()).child("completedUsers").child(uid);
            // a reused row starts without the timer and state of the offer it showed before
            if (offerViewHolder.timer != null) {
                offerViewHolder.timer.cancel();
            }
            offerViewHolder.done = false;
            offerViewHolder.running = false;
            // A single-value read, so OfferTimerCallback is called once with the current snapshot
            // and gets the adapter and this holder to update.
            completedRef.addListenerForSingleValueEvent(new OfferTimerCallback(this,offerViewHolder));

            offerViewHolder.nameText.setText(offers.get(position).getName());
            offerViewHolder.descText.setText(offers.get(position).getDesc());
            // Picasso loads the image asynchronously into the logo view.
            Picasso.get().load(offers.get(position).getImageLink()).into(offerViewHolder.logo);
            // For example, a coin value of 50 shows as "+50".
            offerViewHolder.coinText.setText("+" + offers.get(position).getCoin());

            // The card area and the rest of the row go to different listeners, both bound to this
            // position.
            offerViewHolder.clickArea.setOnClickListener(new OfferClickListener(this,offerViewHolder,position,uid,referredCount,referredBy,email,uid));

            offerViewHolder.itemView.setOnClickListener(new OfferStepsClickListener(this,offerViewHolder,position,uid));
        }

        @Override
        public int getItemCount() {
            // The count includes hidden offers, which are still bound at zero height.
            return offers.size();
        }

        /**
         * An inner (non-static) class, so each holder belongs to an adapter instance.
         */
        public class OfferViewHolder extends RecyclerView.ViewHolder {

            public CircleImageView logo;
            public TextView coinText, nameText,descText;
            public CardView clickArea;
            /**
             * Per-row timer state used by the listeners that receive this holder. onBindViewHolder
             * only cancels the timer and clears done and running.
             */
            public CountDownTimer timer;
            public long startTime;
            /**
             * hidden mirrors the bound offer's isHide value at bind time.
             */
            public boolean done,hidden,running;

            public OfferViewHolder(@NonNull View itemView) {
                super(itemView);

                logo=itemView.findViewById(R.id.logo);
                coinText=itemView.findViewById(R.id.coin);
                nameText=itemView.findViewById(R.id.name);
                descText=itemView.findViewById(R.id.desc);
                clickArea=itemView.findViewById(R.id.click);
            }
        }

            /**
             * Listener whose four Unity Ads show callbacks all have empty bodies.
             */
            public static class NoOpShowListener implements IUnityAdsShowListener {

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

            }

        }

        /**
         * Listener whose two Unity Ads load callbacks both have empty bodies.
         */
        public static class NoOpLoadListener implements IUnityAdsLoadListener {

            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

            }

        }
    }
}
