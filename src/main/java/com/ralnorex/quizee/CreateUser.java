/*
 * Lets the user pick a country once and then sends them on to a withdraw screen that depends on
 * it. onCreate opens a country picker at once, and the picker reports the choice through
 * onCountrySelected, which fills the flag, the label and the countryCode/flagResId fields. The
 * create button writes the country and flag to the "WithdrawC" preferences and sets "first_time"
 * in "FirstTimeW". It then opens WithdrawIndian for "IN" or WithdrawForeign for any other code and
 * finishes this screen. onStart reads the saved country back, so any later start of this activity
 * redirects straight away.
 */
package com.ralnorex.quizee;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import app.country.picker.Country;
import app.country.picker.CountryListener;
import app.country.picker.CountryPicker;

import androidx.appcompat.app.AppCompatActivity;

public class CreateUser extends AppCompatActivity implements CountryListener {

    /**
     * Stays null until the picker reports a choice. The create button tests it against null to
     * choose between reopening the picker and saving.
     */
    public String countryCode = null;

    public CountryPicker countryLoader;
    public ImageView flagImage;
    public FloatingActionButton createButton;
    public TextView countryNameView;
    /**
     * Resource id of the chosen flag, saved under "flag" next to the country code. It is 0 until a
     * country is chosen.
     */
    public int flagResId;

    public Dialog progressDialog;

    /**
     * Keeps code as the country code and flagResId as the flag resource. The click handler saves both
     * together, so they always belong to the same choice.
     */
    @Override
    public void onCountrySelected(Country country) {
        flagImage.setImageResource(country.flagResId);
        countryNameView.setText(country.code);
        countryCode = country.code;
        flagResId = country.flagResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_user);

        // Modal spinner shown while the choice is saved. Neither an outside touch nor back can
        // close it, so it stays until the navigation code below dismisses it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        if(progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        SharedPreferences getPrefs = getSharedPreferences("FirstTimeW", MODE_PRIVATE);
        getPrefs.getBoolean("first_time",false);

        // The picker gets this activity as its listener, so its selection arrives in
        // onCountrySelected. That callback uses flagImage and countryNameView, which are only
        // assigned further down, so a selection must not be delivered before onCreate has
        // returned.
        CountryPicker.Config config = new CountryPicker.Config();
        config.context = this;
        config.listener = this;
        countryLoader = new CountryPicker(config);
        countryLoader.show(getSupportFragmentManager());

        flagImage = findViewById(R.id.flag_country);
        createButton = findViewById(R.id.create);
        countryNameView = findViewById(R.id.country_name);

        createButton.setOnClickListener(v -> {
            // Until onCountrySelected(...) has stored a country, a tap shows the picker again instead of
            // saving anything.
            if (countryCode == null) {
                countryLoader.show(getSupportFragmentManager());
            } else {
                progressDialog.show();
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MMM dd, yyyy");
                simpleDateFormat.format(calendar.getTime());
                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a");
                timeFormat.format(calendar.getTime());
                String alphabet = "abcdefghijklmnopqrstuvwxyz";
                alphabet = alphabet + alphabet.toUpperCase() + "0123456789";
                char[] letters = alphabet.toCharArray();

                StringBuilder builder = new StringBuilder();
                for (int i = 0;i < 11;i++){
                    builder.append(letters[new Random().nextInt(letters.length)]);
                }
                builder.toString();

                // Both values go through one editor and one apply(), so the code and the flag are
                // written together. onStart later reads the "country" key back.
                SharedPreferences pref = getSharedPreferences("WithdrawC",MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("country", countryCode);
                editor.putInt("flag", flagResId);
                editor.apply();

                // Only the exact upper-case code "IN" takes the Indian path; "in" or "US", for
                // example, both open WithdrawForeign. countryCode cannot be null here because the
                // null case was handled above.
                if(countryCode.equals("IN")){
                    SharedPreferences getPrefs1 = getSharedPreferences("FirstTimeW", MODE_PRIVATE);
                    SharedPreferences.Editor e = getPrefs1.edit();
                    e.putBoolean("first_time", true);
                    e.apply();

                    // then Next Page

                    startActivity(new Intent(getApplicationContext(), WithdrawIndian.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // finish() removes this screen from the back stack, so going back from the
                    // withdraw screen does not return here. The progress dialog is dismissed right
                    // after.
                    finish();
                    progressDialog.dismiss();
                } else {
                    SharedPreferences getPrefs1 = getSharedPreferences("FirstTimeW", MODE_PRIVATE);
                    SharedPreferences.Editor e = getPrefs1.edit();
                    e.putBoolean("first_time", true);
                    e.apply();

                    // next page
                    startActivity(new Intent(getApplicationContext(), WithdrawForeign.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                    progressDialog.dismiss();
                }

            }
        });


    }

    /**
     * Runs on every start. "IN" opens WithdrawIndian, any other non-empty code opens
     * WithdrawForeign, and both first set "first_time" again.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Goes straight on to the withdraw screen that fits the saved country
        SharedPreferences pref = getSharedPreferences("WithdrawC",MODE_PRIVATE);
        // Leaves whatever onCountrySelected(...) stored. Without a saved country ("") the screen stays for the
        // picker.
        String savedCode = pref.getString("country", "");

        // onStart runs after onCreate and on every return to the screen, so once a country is saved this
        // redirect and finish() happen each time.
        if(savedCode.equals("IN")){
            SharedPreferences getPrefs1 = getSharedPreferences("FirstTimeW", MODE_PRIVATE);
            SharedPreferences.Editor e = getPrefs1.edit();
            e.putBoolean("first_time", true);
            e.apply();

            // then Next Page

            startActivity(new Intent(getApplicationContext(), WithdrawIndian.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        } else if (!savedCode.isEmpty()) {
            SharedPreferences getPrefs1 = getSharedPreferences("FirstTimeW", MODE_PRIVATE);
            SharedPreferences.Editor e = getPrefs1.edit();
            e.putBoolean("first_time", true);
            e.apply();

            // next page
            startActivity(new Intent(getApplicationContext(), WithdrawForeign.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
    }
}
