package com.ralnorex.quizee;

import android.os.Bundle;

import com.earnify.earnmoney.quizee.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a withdrawal request was stored and the coins were taken: tells the user it was received.
 */
public class RedeemSuccessful extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_successful);
    }
}
