/*
 * Plain registration screen: it validates the form, posts the full new-account record to the
 * register endpoint, and on a Success answer marks the user as logged in in the Check preferences,
 * stores the e-mail and moves to MainActivity. onCreate reads that same isLoggedIn flag first, so
 * once it is set, opening this screen again sends the user on to SplashActivity. Google sign-in is
 * launched with request code 9001, and its e-mail is posted to the e-mail check endpoint through
 * EmailLookupRequest, with ReferLookupResponseListener and RegisterErrorListener taking the reply.
 * A separate link opens ReferRegisterActivity for sign-up with a referral code.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.country.picker.Country;
import app.country.picker.CountryListener;
import app.country.picker.CountryPicker;
import app.listeners.EmailLookupRequest;
import app.listeners.RandomStringGenerator;
import app.listeners.ReferLookupResponseListener;
import app.listeners.RegisterErrorListener;
import app.network.endpoints.ApiEndpoints;
import app.network.endpoints.TokenProvider;
import app.network.RequestQueueHolder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Besides CountryListener it implements GoogleApiClient.OnConnectionFailedListener, whose callback
 * below has an empty body.
 */
public class RegsiterActivity extends AppCompatActivity implements CountryListener, GoogleApiClient.OnConnectionFailedListener {
    public FirebaseAuth firebaseAuth;
    public EditText usernameInput, passwordInput, emailInput, numberInput;
    public GoogleSignInClient googleSignInClient;
    public Dialog progressDialog;
    public CountryCodePicker countryCodePicker;
    public RelativeLayout googleButton;
    public CountryPicker countrySelector;
    public EditText countryText;
    /**
     * Captured once in onCreate and sent as the date and time fields of the register request, so
     * they record when the screen opened rather than when the request went out.
     */
    public String currentDate, currentTime;
    /**
     * Written by onCountrySelected and overwritten on each register tap with the
     * CountryCodePicker's name.
     */
    public String selectedCountry;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result for request code 9001, the one the Google button uses, is handled.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // A failed or cancelled sign-in throws ApiException here, so no lookup request is
                // queued and a toast is shown instead.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String email = account.getEmail();
                // The lookup listener gets the whole account, not only the e-mail posted here.
                EmailLookupRequest registerRequest = new EmailLookupRequest(RegsiterActivity.this, Request.Method.POST, ApiEndpoints.CHECK_EMAIL_URL,
                        new ReferLookupResponseListener(RegsiterActivity.this, account), new RegisterErrorListener(RegsiterActivity.this), email);

                RequestQueueHolder.getInstance(RegsiterActivity.this).add(registerRequest);

            } catch (ApiException ignored) {
                Toast.makeText(RegsiterActivity.this, "Google sign in failed", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onCountrySelected(Country country) {
        selectedCountry = country.name;
        countryText.setText(selectedCountry);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same override as on the referral screen: from API 23, font scale 1 and scaledDensity
        // equal to density keep sp text at its designed size, so density 3.0 with a system scale
        // of 1.15 gives scaledDensity 3.0 rather than 3.45.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Configuration configuration = getResources().getConfiguration();
            configuration.fontScale = 1f;
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);}

        setContentView(R.layout.register);
        // Check is the preferences file the Success branch below writes; isLoggedIn defaults to
        // false, so a first launch stays on this screen.
        SharedPreferences prefs = getSharedPreferences("Check", MODE_PRIVATE);
        if (prefs.getBoolean("isLoggedIn",false)) {
            // finish only schedules the close, so the rest of onCreate still runs and wires up the
            // views before the activity goes away.
            startActivity(new Intent(RegsiterActivity.this, SplashActivity.class));
            finish();

        }
        TextView hrc = findViewById(R.id.hrc);
        // Opens the referral sign-up screen while this activity stays on the back stack.
        hrc.setOnClickListener(v -> {
            startActivity(new Intent(RegsiterActivity.this,ReferRegisterActivity.class));
        });

        CountryPicker.Config config = new CountryPicker.Config();
        config.context=this;
        config.listener=this;
        countrySelector=new CountryPicker(config);
        countryText=findViewById(R.id.countrytext);
        TextInputLayout countryInput = findViewById(R.id.country);
        Intent intent=getIntent();
        intent.getBooleanExtra("ir", false);
        intent.getStringExtra("referrerId");

        // Requests an ID token for the OAuth client id resource together with the user's e-mail.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.getString(R.string.OAuthClientId))
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // The dialog ignores outside touches and gets a transparent window background, so only
        // progress_layout shows.
        progressDialog=new Dialog(RegsiterActivity.this);
        FirebaseApp.initializeApp(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        if(progressDialog.getWindow()!=null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        firebaseAuth=FirebaseAuth.getInstance();
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        countryCodePicker=findViewById(R.id.ccp);
        googleButton=findViewById(R.id.google);
        usernameInput=findViewById(R.id.username);
        emailInput=findViewById(R.id.email);
        passwordInput=findViewById(R.id.password);
        numberInput=findViewById(R.id.number);
        // Opens the country picker on this activity's support fragment manager.
        countryText.setOnClickListener(v -> countrySelector.show(getSupportFragmentManager()));
        googleButton.setOnClickListener(v -> {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // The sign-in result comes back to onActivityResult under request code 9001.
            startActivityForResult(signInIntent, 9001);
        });
        Calendar calendar = Calendar.getInstance();
        // Abbreviated month, two-digit day and four-digit year, then a 12-hour time with an AM/PM
        // marker, both in the default locale and time zone.
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = currentDateFormat.format(calendar.getTime());
        SimpleDateFormat currentTimeFormat = new SimpleDateFormat("hh:mm a");
        currentTime = currentTimeFormat.format(calendar.getTime());
        Button register = findViewById(R.id.register);
        register.setOnClickListener(v -> {
            // A new generator per tap supplies both the uid drawn here and the referral code drawn
            // later in getParams.
            RandomStringGenerator randomStringGenerator=new RandomStringGenerator();
            String uid=randomStringGenerator.randomString(15);
            selectedCountry = countryCodePicker.getSelectedCountryName();
            // Shown before validation; every failing branch dismisses it again.
            progressDialog.show();
            numberInput.getText().toString();
            String emailString = emailInput.getText().toString();
            String passwordString = passwordInput.getText().toString();
            final String username = usernameInput.getText().toString();
            countryText.getText().toString();
            // Checks stop at the first failure in this order: e-mail, password, username, password
            // length; a valid e-mail and username with the password abc pass the first three and
            // fail the length check.
            if(emailString.isEmpty()){
                emailInput.setError("Required"); emailInput.requestFocus();progressDialog.dismiss();
            }else if(passwordString.isEmpty()){
                passwordInput.setError("Required"); passwordInput.requestFocus();progressDialog.dismiss();
            }else if(username.isEmpty()) {
                usernameInput.setError("Required"); usernameInput.requestFocus();progressDialog.dismiss();
            }else if(passwordString.length()<6){
                passwordInput.setError("Less than 6 characters"); passwordInput.requestFocus();progressDialog.dismiss();
            }else {
                // A raw Response.Listener makes onResponse take Object; StringRequest delivers a
                // String, and the cast below depends on that.
                StringRequest registerRequest = new StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_URL, new Response.Listener() {
                    @Override
                    public void onResponse(Object response){
                        try {
                            JSONObject json=new JSONObject(((String)response));
                            String message=json.getString("message");
                            // Messages are matched exactly; any text not listed falls to the
                            // default branch and shows Server Problem.
                            switch (message){
                                case "Email Already Registered":
                                    progressDialog.dismiss();
                                    Toast.makeText(RegsiterActivity.this, "Email Already Registered", Toast.LENGTH_SHORT).show();break;
                                case "Success":
                                    progressDialog.dismiss();
                                    // On Success, apply updates the preferences in memory at once
                                    // and writes them to disk in the background, before
                                    // MainActivity starts and this screen finishes.
                                    SharedPreferences.Editor editor=getSharedPreferences("Check",MODE_PRIVATE).edit();
                                    editor.putBoolean("isLoggedIn",true);
                                    editor.putString("email",emailString);
                                    editor.apply();
                                    startActivity(new Intent(RegsiterActivity.this, MainActivity.class));
                                    finish();
                                    break;
                                case "Some error occurred please try again":
                                    progressDialog.dismiss();
                                    Toast.makeText(RegsiterActivity.this, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(RegsiterActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();

                            }



                        } catch (JSONException e) {
                            // A body that is not JSON or has no message key is reported as Server
                            // Problem too.
                            progressDialog.dismiss();
                            Toast.makeText(RegsiterActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // The empty-string prefix turns a null error message into the text null
                        // instead of passing null to makeText.
                        Toast.makeText(RegsiterActivity.this, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        // 5000 goes out both as the starting coins and as lifeTimeEarning;
                        // loginCount, disabled and referred start at 0, and referredBy is sent as
                        // a dash.
                        String coins=String.valueOf(5000);
                        String zero=String.valueOf(0);
                        String token= TokenProvider.getInstance(RegsiterActivity.this).getToken();
                        // The referral code comes from randomString(6) and is upper-cased before
                        // it is sent.
                        String referralCode=randomStringGenerator.randomString(6);referralCode=referralCode.toUpperCase();
                        Map<String,String> params=new HashMap<>();
                        params.put("name",username);
                        params.put("email",emailString);
                        params.put("coins",coins);
                        params.put("uid",uid);
                        params.put("lifeTimeEarning",coins);
                        params.put("loginCount",zero);
                        params.put("disabled",zero);
                        params.put("referred",zero);
                        params.put("date",currentDate);
                        params.put("time",currentTime);
                        params.put("referredBy","-");
                        params.put("token",token);
                        params.put("password",passwordInput.getText().toString());
                        params.put("referralCode",referralCode);

                        return params;
                    }
                };
                // Volley runs the callbacks above on the main thread, where they touch the dialog
                // and start activities.
                RequestQueueHolder.getInstance(RegsiterActivity.this).add(registerRequest);
            }
        });
        TextView alreadys =findViewById(R.id.alreadys);
        // Opens LoginActivity without finishing this screen, so Back returns here.
        alreadys.setOnClickListener(v -> {
            Intent logIn = new Intent(RegsiterActivity.this, LoginActivity.class);
            startActivity(logIn);

        });
    }
}
