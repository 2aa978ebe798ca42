/*
 * Shows the India withdrawal screen and starts withdrawals. onCreate restores the selected country
 * and flag from "WithdrawC" and the coin balance from "user". It wires four payment-method rows,
 * four amount tiles and the withdraw button to listener objects that get this activity and its
 * public fields. requestWithdrawal computes the reduced balance and posts it with the lte value as
 * a Volley request whose response and error listeners receive the activity. onCountrySelected
 * stores a new pick and relaunches this screen for India or the foreign screen otherwise, and both
 * screens share one preferences file for the pick.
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

import com.android.volley.Request;
import com.earnify.earnmoney.quizee.R;

import java.text.DecimalFormat;

import app.country.picker.Country;
import app.country.picker.CountryListener;
import app.country.picker.CountryPicker;
import app.network.RequestQueueHolder;
import app.listeners.AmountSelectListener;
import app.listeners.GooglePayModeClickListener;
import app.listeners.IndianPaytmModeClickListener;
import app.listeners.IndianPhoneModeClickListener;
import app.quizee.listeners.IndianThirdAmountClickListener;
import app.listeners.IndianWithdrawClickListener;
import app.listeners.IndianWithdrawClickListener2;
import app.listeners.PhonePeModeClickListener;
import app.listeners.WithdrawClickListener;
import app.listeners.WithdrawErrorListener;
import app.listeners.WithdrawIndianActionListener;
import app.listeners.WithdrawIndianButtonListener;
import app.listeners.WithdrawIndianRequest;
import app.listeners.WithdrawResponseListener;
import app.network.endpoints.ApiEndpoints;

import androidx.appcompat.app.AppCompatActivity;

public class WithdrawIndian extends AppCompatActivity implements CountryListener {
    public TextView countryName, countryCode1, countryCode2, countryCode3, countryCode4, availableBalance, totalBalance, cashbackCoins;
    public ImageView flagView, icon1, icon2, icon3, icon4, cashbackIcon;
    /**
     * selectedPosition, selectedAmount and withdrawMode start at zero and are not assigned inside
     * this class.
     */
    public int flagResId, selectedPosition, selectedAmount, coins, withdrawMode;
    public String country, selectedBank, userEmail = null;
    public RelativeLayout firstAmount, secondAmount, thirdAmount, fourthAmount, r1Layout, r2Layout, r3Layout, r4Layout;
    public EditText nameInput, upiInput, accountInput, ifscInput, emailInput, phoneInput, paytmInput, bankNameInput;
    public Button withdrawButton;
    public CountryPicker countryPicker;
    public Dialog progressDialog;
    /**
     * The payment-mode flags start with UPI on and the others off, and nothing in this class
     * changes them afterwards.
     */
    public boolean isUpiMode = true;
    public boolean isAccountMode = false;
    public boolean isPhoneMode = false;
    public boolean isPaytmMode = false;
    public boolean optionSelected = false;
    public int rupeeAmount, cashbackAmount;
    public String withdrawMoney;
    public TextView phoneTitle, emailTitle, ifscTitle, accountTitle, upiTitle, nameTitle, activePaytmTitle, bankNameTitle;

    // Sends the reduced coin balance to the server
    public static void requestWithdrawal(WithdrawIndian activity, int coinToSubtract, int amountSelected) {
        // The balance is read fresh from preferences rather than from the coins field, so the
        // subtraction uses whatever was last stored, with 0 if absent.
        SharedPreferences userPrefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        int currentCoins = userPrefs.getInt("coins", 0);
        int lte = userPrefs.getInt("lte", 0);
        userPrefs.getInt("referred", 0);
        userPrefs.getString("referredBy", "");

        // Example: a stored balance of 5000 with coinToSubtract 2000 gives updatedCoins 3000, sent
        // as "3000". The stored preference itself is not changed in this method.
        int updatedCoins = currentCoins - coinToSubtract;
        String coins = String.valueOf(updatedCoins);
        String lteStr = String.valueOf(lte);

        // The new balance and lte are sent as strings, while the response listener also receives
        // updatedCoins, lte and amountSelected as numbers for use once the server replies.
        WithdrawIndianRequest stringRequest = new WithdrawIndianRequest(
                activity,
                Request.Method.POST,
                ApiEndpoints.UPDATE_COINS_URL,
                new WithdrawResponseListener(activity, updatedCoins, lte, amountSelected),
                new WithdrawErrorListener(activity),
                coins,
                lteStr
        );

        // Adding to the shared queue returns at once and the request runs in the background.
        // Callers cannot assume the server or either listener has acted when this method returns.
        RequestQueueHolder.getInstance(activity).add(stringRequest);
    }

    // Formats a number with a K/M/B/T/P/E suffix once it reaches thousands
    public String formatAmount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // Example: 250000 has value 5 and base 1, and 250000 / 10^3 = 250.0 prints as "250.0K".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;

        if (value >= 3 && base < suffix.length) {
            DecimalFormat df = new DecimalFormat("#0.0");
            double scaledValue = numValue / Math.pow(10, base * 3);
            return df.format(scaledValue) + suffix[base];
        } else {
            // Zero and negative inputs end up here, since log10 then gives negative infinity or
            // NaN. Values under 1000 print as they are, e.g. 42 as "42".
            DecimalFormat df = new DecimalFormat();
            return df.format(numValue);
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        String countryCode = country.code.toUpperCase(); // Convert to uppercase for case-insensitive comparison
        // Choosing India again recreates this activity rather than keeping it, so the flag and
        // name reload from the values saved just before.
        if (countryCode.equals("IN")) {
            SharedPreferences sharedPreferences = getSharedPreferences("WithdrawC", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("country", countryCode);
            editor.putInt("flag", country.flagResId);
            // apply() puts the values in memory straight away, which is what lets the activity
            // started next read them in its onCreate.
            editor.apply();

            startActivity(new Intent(WithdrawIndian.this, WithdrawIndian.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();

        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("WithdrawC", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("country", countryCode);
            editor.putInt("flag", country.flagResId);
            editor.apply();

            // Any other code goes to the foreign screen, whose own picker sends an India choice
            // back here.
            startActivity(new Intent(WithdrawIndian.this,WithdrawForeign.class ));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // Finishing removes this instance, so back navigation skips the screen showing the
            // earlier country.
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_indian);
        CountryPicker.Config config = new CountryPicker.Config();
        config.context = this;
        // Registering this activity as the picker's listener routes the user's choice into
        // onCountrySelected.
        config.listener = this;
        countryPicker = new CountryPicker(config);
        countryName = findViewById(R.id.country_name);
        phoneTitle = findViewById(R.id.phone_title);
        r1Layout = findViewById(R.id.r1);
        r2Layout = findViewById(R.id.r2);
        r3Layout = findViewById(R.id.r3);
        icon1 = findViewById(R.id.i1);
        icon2 = findViewById(R.id.i2);
        icon3 = findViewById(R.id.i3);
        icon4 = findViewById(R.id.i4);
        r4Layout = findViewById(R.id.r4);

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        // The progress dialog cannot be cancelled by back or an outside touch, so the code that
        // shows it must also dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        SharedPreferences withdrawPrefs = getSharedPreferences("WithdrawC", MODE_PRIVATE);
        // With nothing stored, the country is an empty string and the flag resource id is 0.
        country = withdrawPrefs.getString("country", "");
        flagResId = withdrawPrefs.getInt("flag", 0);
        countryName.setText(country);
        flagView = findViewById(R.id.flag);
        flagView.setImageResource(flagResId);
        // The flag image and the country name each get a different listener class, both built with
        // this activity.
        flagView.setOnClickListener(new WithdrawIndianButtonListener(this));
        countryName.setOnClickListener(new WithdrawIndianActionListener(this));
        countryCode1 = findViewById(R.id.cc1);
        countryCode2 = findViewById(R.id.cc2);
        countryCode3 = findViewById(R.id.cc3);
        countryCode4 = findViewById(R.id.cc4);
        availableBalance = findViewById(R.id.available_balance);
        totalBalance = findViewById(R.id.total_balance);
        cashbackCoins = findViewById(R.id.cashback_coins);
        firstAmount = findViewById(R.id.first_amount);
        secondAmount = findViewById(R.id.second_amount);
        thirdAmount = findViewById(R.id.third_amount);
        fourthAmount = findViewById(R.id.fourth_amount);
        nameInput = findViewById(R.id.name);
        upiInput = findViewById(R.id.upi_id);
        accountInput = findViewById(R.id.account_no);
        ifscInput = findViewById(R.id.ifsc_Code);
        emailInput = findViewById(R.id.email);
        phoneInput = findViewById(R.id.phone);
        phoneTitle = findViewById(R.id.phone_title);
        emailTitle = findViewById(R.id.email_title);
        ifscTitle = findViewById(R.id.ifsc_title);
        accountTitle = findViewById(R.id.account_title);
        upiTitle = findViewById(R.id.upi_title);
        nameTitle = findViewById(R.id.name_title);
        withdrawButton = findViewById(R.id.withdraw_button);
        activePaytmTitle = findViewById(R.id.active_paytm_title);
        paytmInput = findViewById(R.id.paytm_no);
        bankNameInput = findViewById(R.id.bank_name);
        bankNameTitle = findViewById(R.id.bank_name_title);
        cashbackIcon = findViewById(R.id.cashback_icon);


        SharedPreferences userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        userEmail = userPrefs.getString("email", "");
        userPrefs.getString("referralCode", "");
        // The stored balance defaults to 0. totalBalance shows the raw count and availableBalance
        // the suffixed form, e.g. 12345 as "12.3K".
        int currentCoins = userPrefs.getInt("coins", 0);
        coins = currentCoins;
        totalBalance.setText(String.valueOf(currentCoins));
        totalBalance.setText(String.valueOf(currentCoins));
        availableBalance.setText(formatAmount(coins));

        // Rows r1 to r4, next to icons i1 to i4, are the payment-method choices, and each row gets
        // its own listener class holding this activity.
        r1Layout.setOnClickListener(new PhonePeModeClickListener(this));
        r2Layout.setOnClickListener(new GooglePayModeClickListener(this));
        r3Layout.setOnClickListener(new IndianPhoneModeClickListener(this));
        r4Layout.setOnClickListener(new IndianPaytmModeClickListener(this));
        // The four amount tiles each get a separate listener class, all given this same activity
        // instance.
        firstAmount.setOnClickListener(new IndianWithdrawClickListener2(this));
        secondAmount.setOnClickListener(new IndianThirdAmountClickListener(this));
        thirdAmount.setOnClickListener(new IndianWithdrawClickListener(this));
        fourthAmount.setOnClickListener(new AmountSelectListener(this));
        // requestWithdrawal is public and static and takes the activity explicitly, so code
        // outside this class can call it with this instance.
        withdrawButton.setOnClickListener(new WithdrawClickListener(this));
    }
}
