/*
 * Shows the withdrawal screen for countries other than India. It restores the chosen country code
 * and flag from the "WithdrawC" preferences and shows the coin balance from the "user"
 * preferences. It also hands each tappable view to a listener object that receives this activity,
 * and because the fields are public those listeners can reach its views and selection state
 * directly. Picking a country calls onCountrySelected, which stores the pick and relaunches either
 * this screen or the Indian one, so the next onCreate reads the pick back.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;

import java.text.DecimalFormat;

import app.country.picker.Country;
import app.country.picker.CountryListener;
import app.country.picker.CountryPicker;
import app.listeners.ForeignWithdrawClickListener;
import app.listeners.ForeignWithdrawClickListener2;
import app.listeners.ForeignWithdrawClickListener3;
import app.quizee.listeners.ForeignThirdAmountClickListener;
import app.listeners.WithdrawForeignClickListener;
import app.listeners.WithdrawForeignUnlockClickListener;
import app.listeners.WithdrawSubmitClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class WithdrawForeign extends AppCompatActivity implements CountryListener {
    public static final int DEFAULT_VALUE = 0;
    public TextView countryName, countryCode1, countryCode2, countryCode3, countryCode4,totalBalance,amountWithdraw,cashbackCoins;
    public ImageView flagView,cashbackIcon;
    /**
     * selectedPosition, selectedAmount and pendingAmount start at zero and are not assigned
     * anywhere in this class, so any other value comes from code holding a reference to the
     * activity.
     */
    public int flagResId,selectedPosition,selectedAmount,coins,pendingAmount;
    public String country,userName,userEmail=null;
    /**
     * isProcessing and optionSelected both start false and are not changed inside this class.
     */
    public boolean isProcessing;
    public boolean optionSelected;
    public int cashbackAmount, dollarAmount;
    public String dollarText;
    public RelativeLayout firstAmount,secondAmount,thirdAmount,fourthAmount;
    public EditText nameInput,emailInput,phoneInput;
    public Button withdrawButton;
    public CountryPicker countryPicker;
    public Dialog progressDialog;

    // Formats a number with a K/M/B/T/P/E suffix once it reaches thousands
    public String formatAmount(Number number) {
        // Index 0 is a blank placeholder that the suffix branch never reaches, because that branch
        // needs value >= 3, which makes base at least 1.
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // value is one less than the digit count. For 1500, log10 is about 3.18, so value is 3,
        // base is 1 and the result is "1.5K". For 12345, value is 4 and 12.345 prints as "12.3K".
        // For 0, log10 is negative infinity and the cast gives the lowest int; negatives give NaN,
        // which casts to 0. Both of these fall to the plain branch.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;

        if (value >= 3 && base < suffix.length) {
            DecimalFormat df = new DecimalFormat("#0.0");
            // Dividing by 10^(base*3) leaves one to three whole digits before the suffix, e.g.
            // 2,500,000 / 10^6 = 2.5 shown as "2.5M".
            double scaledValue = numValue / Math.pow(10, base * 3);
            return df.format(scaledValue) + suffix[base];
        } else {
            // Numbers under 1000 print with the default locale pattern and no suffix, so 999 shows
            // as "999".
            DecimalFormat df = new DecimalFormat();
            return df.format(numValue);
        }
    }


    @Override
    public void onCountrySelected(Country country) {
        String countryCode = country.code.toUpperCase(); // Convert to uppercase for case-insensitive comparison
        // India gets its own screen. Any other code relaunches this same activity so it redraws
        // with the new flag and code.
        if (countryCode.equals("IN")) {
            SharedPreferences sharedPreferences = getSharedPreferences("WithdrawC", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("country", countryCode);
            editor.putInt("flag", country.flagResId);
            // The values must be saved before starting the next activity, because its onCreate
            // reads them back. apply() updates the in-memory preferences at once, so the new
            // screen sees them even though the disk write happens later.
            editor.apply();

            startActivity(new Intent(WithdrawForeign.this, WithdrawIndian.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // finish() takes the current instance off the back stack, so going back does not
            // return to the screen showing the old country.
            finish();

        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("WithdrawC", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("country", countryCode);
            editor.putInt("flag", country.flagResId);
            editor.apply();

            startActivity(new Intent(WithdrawForeign.this,WithdrawForeign.class ));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_foreign);
        CountryPicker.Config config = new CountryPicker.Config();
        // Setting this activity as the listener is how the picker's choice comes back into
        // onCountrySelected.
        config.context = this;
        config.listener = this;
        countryPicker = new CountryPicker(config);
        countryName = findViewById(R.id.country_name);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        // Neither an outside touch nor the back key closes the dialog, so whatever code shows it
        // has to dismiss it as well.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the progress layout's own drawing
            // visible.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        SharedPreferences withdrawPrefs = getSharedPreferences("WithdrawC", MODE_PRIVATE);
        // If nothing has been stored yet, the flag id defaults to 0 and the country to an empty
        // string.
        flagResId = withdrawPrefs.getInt("flag", 0);
        country = withdrawPrefs.getString("country", "");
        countryName.setText(country);
        flagView = findViewById(R.id.flag);
        flagView.setImageResource(flagResId);
        flagView.setOnClickListener(new ForeignWithdrawClickListener2(this));
        countryName.setOnClickListener(new WithdrawForeignClickListener(this));
        countryCode1 = findViewById(R.id.cc1);
        countryCode2 = findViewById(R.id.cc2);
        countryCode3 = findViewById(R.id.cc3);
        countryCode4 = findViewById(R.id.cc4);

        totalBalance = findViewById(R.id.total_balance);
        amountWithdraw = findViewById(R.id.amount_withdraw);
        cashbackCoins = findViewById(R.id.cashback_coins);
        firstAmount = findViewById(R.id.first_amount);
        secondAmount = findViewById(R.id.second_amount);
        thirdAmount = findViewById(R.id.third_amount);
        fourthAmount = findViewById(R.id.fourth_amount);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        phoneInput = findViewById(R.id.phone);
        withdrawButton = findViewById(R.id.withdraw_button);
        cashbackIcon = findViewById(R.id.cashback_icon);
        // Each of the four amount tiles gets a separate listener class, and each listener is built
        // with this activity.
        firstAmount.setOnClickListener(new WithdrawForeignUnlockClickListener(this));
        secondAmount.setOnClickListener(new ForeignWithdrawClickListener3(this));
        thirdAmount.setOnClickListener(new ForeignThirdAmountClickListener(this));
        fourthAmount.setOnClickListener(new ForeignWithdrawClickListener(this));
        withdrawButton.setOnClickListener(new WithdrawSubmitClickListener(this));

        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userEmail = sharedPreferences.getString("email", "");
        sharedPreferences.getString("referralCode", "");
        // The balance defaults to 0 when absent. totalBalance gets the raw number and
        // amountWithdraw the suffixed form, e.g. 1500 as "1.5K".
        int currentCoins = sharedPreferences.getInt("coins", 0);
        coins = currentCoins;
        totalBalance.setText(String.valueOf(currentCoins));
        amountWithdraw.setText(formatAmount(coins));
    }
}
