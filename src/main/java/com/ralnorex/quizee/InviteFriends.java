/*
 * Shows the referral link passed in the "referLink" extra together with the stored coin balance.
 * Each share target, the copy actions, the earnings entry and the back button get their own
 * listener object, and each listener is given this activity. Like InviteEarnings, it pins the font
 * scale to 1.0 before inflating the layout. clipboardManager is assigned before any listener is
 * attached.
 */
package com.ralnorex.quizee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.google.firebase.FirebaseApp;

import app.listeners.CopyLinkListener;
import app.listeners.CopyReferLinkListener;
import app.listeners.InviteCloseListener;
import app.listeners.InviteEarningsClickListener;
import app.listeners.InviteShareClickListener;
import app.listeners.ShareInstagramListener;
import app.listeners.ShareInviteClickListener;
import app.listeners.ShareInviteListener;
import app.listeners.TwitterShareClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class InviteFriends extends AppCompatActivity {

    /**
     * Null when the activity starts without the "referLink" extra. InviteEarnings passes the
     * stored referral code, which may be "".
     */
    public String referralLink;
    public ClipboardManager clipboardManager;
    public ClipData clipData;

    public TextView referralLinkView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration;
        DisplayMetrics metrics;
        WindowManager wm;

        configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;

        metrics = getResources().getDisplayMetrics();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        // Same font pinning as InviteEarnings: scaledDensity is 1.0 × density, so 3.0 on a
        // density-3.0 screen, and text ignores system scaling. It runs before setContentView so
        // the inflated views pick it up.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.invite_friends);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Initializes the default Firebase app for this context before the listeners are wired.
        FirebaseApp.initializeApp(this);
        referralLink = getIntent().getStringExtra("referLink");
        referralLinkView = findViewById(R.id.referral_link);
        referralLinkView.setText(referralLink);
        // The link text and the t3 view both copy, each through its own listener object.
        referralLinkView.setOnClickListener(new CopyLinkListener(InviteFriends.this));

        TextView referralLinkButton = findViewById(R.id.t3);
        referralLinkButton.setOnClickListener(new CopyReferLinkListener(InviteFriends.this));

        TextView tCoin = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        int sCoins = preferences.getInt("coins",0);
        // String.valueOf avoids setText(int), which would read the coin count as a string resource
        // id.
        tCoin.setText(String.valueOf(sCoins));

        LinearLayout whatsapp = findViewById(R.id.whatsapp);
        LinearLayout facebook = findViewById(R.id.facebook);
        LinearLayout instagram = findViewById(R.id.instagram);
        LinearLayout twitter = findViewById(R.id.twitter);

        whatsapp.setOnClickListener(new InviteShareClickListener(InviteFriends.this));

        facebook.setOnClickListener(new ShareInviteClickListener(InviteFriends.this));

        instagram.setOnClickListener(new ShareInstagramListener(InviteFriends.this));

        twitter.setOnClickListener(new TwitterShareClickListener(InviteFriends.this));

        LinearLayout share = findViewById(R.id.others);
        share.setOnClickListener(new ShareInviteListener(InviteFriends.this));

        RelativeLayout earnings = findViewById(R.id.friendsCommission);
        // Opens the earnings entry through its own listener, given this activity like every other
        // handler here.
        earnings.setOnClickListener(new InviteEarningsClickListener(InviteFriends.this));

        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new InviteCloseListener(InviteFriends.this));

    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
