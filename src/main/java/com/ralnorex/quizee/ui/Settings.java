/*
 * Settings screen. It inflates the settings layout and gives the back, app info, withdraw and
 * privacy policy views their own click listeners, each built with this activity. Those listeners
 * decide what each tap does.
 */
package com.ralnorex.quizee.ui;

import android.os.Bundle;

import com.earnify.earnmoney.quizee.R;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.SettingsAppInfoListener;
import app.promo.SettingsBackClickListener;
import app.promo.SettingsCreateUserListener;
import app.promo.SettingsPrivacyPolicyListener;

public class Settings extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        findViewById(R.id.back).setOnClickListener(new SettingsBackClickListener(this));
        findViewById(R.id.app_info).setOnClickListener(new SettingsAppInfoListener(this));
        findViewById(R.id.withdraw).setOnClickListener(new SettingsCreateUserListener(this));
        findViewById(R.id.privacy_policy).setOnClickListener(new SettingsPrivacyPolicyListener(this));
    }
}
