/*
 * Shows the user's referral earnings: the coin balance from the "user" preferences, a list for
 * referred friends, and a button that opens InviteFriends with the stored referral code. onCreate
 * pins the font scale to 1.0 before inflating the layout and shows a "Preparing" dialog for one
 * second. It then shows a loading dialog and posts a Volley request carrying the referral code.
 * The response and error listeners are built with this activity, and this class itself never
 * dismisses loadingDialog. A gem sound player is created here and released in onDestroy.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;
import com.google.firebase.auth.FirebaseAuth;
import com.ralnorex.quizee.Models.Earn;

import java.util.ArrayList;

import app.listeners.InviteEarningsErrorListener;
import app.listeners.InviteEarningsResponseListener;
import app.listeners.ReferralCodeRequest;
import app.network.endpoints.ApiEndpoints;
import app.referral.ui.ReferredFriendsAdapter;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AppCompatActivity;

public class InviteEarnings extends AppCompatActivity {

    /**
     * Adapter type for the referred-friends list. This class never creates it or attaches it to
     * recyclerView.
     */
    public ReferredFriendsAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<Earn> earnings;

    public TextView referrerCoinsView;
    public TextView friendsJoinedView;
    public Dialog loadingDialog;
    public ProgressDialog preparingDialog;
    public MediaPlayer background;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration;
        DisplayMetrics metrics;
        WindowManager wm;

        // Forcing fontScale to 1.0 and recomputing scaledDensity from density makes sp sizes equal
        // dp sizes, so the layout ignores the system font-size setting. For example, density 2.0
        // gives scaledDensity 2.0 even when the user chose 1.3 text scaling. This must run before
        // setContentView so the inflated views use it.
        configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;

        metrics = getResources().getDisplayMetrics();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.refer_friends);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        preparingDialog = new ProgressDialog(this);
        preparingDialog.setMessage("Preparing.....");
        preparingDialog.setCancelable(true);
        preparingDialog.setCanceledOnTouchOutside(false);
        preparingDialog.show();

        // Dismisses the preparing dialog after 1000 ms whatever the loading state. Because it is
        // cancelable, back can close it sooner.
        new Handler().postDelayed(() -> preparingDialog.dismiss(), 1000);

        String uid = "";
        if(FirebaseAuth.getInstance().getCurrentUser() != null){
            uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }

        // Unlike preparingDialog, an outside touch does not close this one. setCancelable is not
        // called, so back still cancels it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.progress_layout);

        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        loadingDialog.setCanceledOnTouchOutside(false);

        background = MediaPlayer.create(this, R.raw.gem);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null){
            user.getUid();
        }

        referrerCoinsView = findViewById(R.id.totalReferrerCoins);
        friendsJoinedView = findViewById(R.id.totalFriendsJoined);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ImageView backImage = findViewById(R.id.back);

        TextView tCoin = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        // An empty referral code, the "" default, is still sent in the request and passed on to
        // InviteFriends unchanged.
        String referralCode = preferences.getString("referralCode","");
        int sCoins = preferences.getInt("coins",0);
        // Appending "" makes the coin count a String. setText(int) would instead treat the number
        // as a string resource id.
        tCoin.setText(sCoins + "");

        backImage.setOnClickListener(view -> finish());

        loadingDialog.show();
        earnings = new ArrayList<>();

        // Sent once per onCreate, on a new request queue created just for it.
        ReferralCodeRequest request = new ReferralCodeRequest(InviteEarnings.this, Request.Method.POST, ApiEndpoints.LIST_REFERRED_FRIENDS_URL,
                new InviteEarningsResponseListener(InviteEarnings.this), new InviteEarningsErrorListener(InviteEarnings.this), referralCode);
        Volley.newRequestQueue(InviteEarnings.this).add(request);

        RelativeLayout referButton = findViewById(R.id.refer);
        referButton.setOnClickListener(v -> {
            Intent intent = new Intent(InviteEarnings.this, InviteFriends.class).putExtra("referLink", referralCode);
            startActivity(intent);
        });

    }

    @Override
    public void onDestroy() {
        // Releases the player's native resources before the superclass teardown.
        background.release();
        super.onDestroy();
    }

    /**
     * Back is handed to BackPressHelper.handle instead of calling super. Whether the screen closes
     * depends on that helper.
     */
    @Override
    public void onBackPressed() {
        BackPressHelper.handle(this);
    }

}
