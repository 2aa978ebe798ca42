/*
 * Registration screen that requires a referral code. On the register tap it checks the form fields
 * in order and posts the code to the referral-code check endpoint. Only when the server answers
 * that the code was found does it queue a RegisterRequest, whose outcome goes to
 * ReferRegisterResponse and ReferRegisterErrorHandler. Google sign-in takes a second path: the
 * sign-in intent is launched with request code 9001, and onActivityResult posts the account's
 * e-mail to the e-mail check endpoint through RegisterRequest2. The register flow shows a shared
 * progress dialog and dismisses it on each local failure or error answer, but leaves it open once
 * the code is found.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.common.api.ApiException;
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
import app.listeners.RandomStringGenerator;
import app.listeners.ReferCheckCallback;
import app.listeners.ReferErrorCallback;
import app.listeners.ReferRegisterErrorHandler;
import app.listeners.ReferRegisterResponse;
import app.listeners.RegisterRequest;
import app.listeners.RegisterRequest2;
import app.network.endpoints.ApiEndpoints;
import app.promo.QuizFragment;
import app.network.RequestQueueHolder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AppCompatActivity;

public class ReferRegisterActivity extends AppCompatActivity implements CountryListener {
    public FirebaseAuth firebaseAuth;
    public EditText usernameInput,passwordInput,emailInput,numberInput,codeInput;
    public GoogleSignInClient googleSignInClient;
    /**
     * Read once in onCreate and checked in onStart; nothing here refreshes it afterwards.
     */
    public FirebaseUser currentUser;
    /**
     * Created and styled in onCreate before any button listener is set, so it exists by the time
     * the register button can be tapped.
     */
    public Dialog progressDialog;
    public CountryCodePicker countryCodePicker;
    public RelativeLayout googleButton;
    public CountryPicker countrySelector;
    public EditText countryText;
    /**
     * Formatted once in onCreate, so they hold the moment the screen was opened, not the moment of
     * registration.
     */
    public String currentDate, currentTime;
    /**
     * Written by onCountrySelected and overwritten on each register tap with the
     * CountryCodePicker's name, so the last writer wins.
     */
    public String selectedCountry;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 is the same request code the Google button passes to startActivityForResult;
        // results for any other code are ignored here.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which lands
                // in the catch below and shows a toast instead of sending any request.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String email = account.getEmail();
                // Posts the account e-mail to the e-mail check endpoint; ReferCheckCallback is
                // handed the full GoogleSignInAccount along with the activity, not just the
                // e-mail.
                RegisterRequest2 registerRequest = new RegisterRequest2(ReferRegisterActivity.this, Request.Method.POST, ApiEndpoints.CHECK_EMAIL_URL,
                        new ReferCheckCallback(ReferRegisterActivity.this, account), new ReferErrorCallback(ReferRegisterActivity.this), email);

                // Uses the queue returned by RequestQueueHolder.getInstance, the same one the
                // register flow below adds to.
                RequestQueueHolder.getInstance(ReferRegisterActivity.this).add(registerRequest);


            } catch (ApiException ignored) {

                Toast.makeText(ReferRegisterActivity.this, "Google sign in failed", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        // Keeps the picker's country name and mirrors it into the visible country field.
        selectedCountry = country.name;
        countryText.setText(selectedCountry);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23, fontScale is forced to 1 and scaledDensity is reset to density, so sp-sized
        // text ignores the system font size; with density 2.75 and a system scale of 1.3,
        // scaledDensity becomes 2.75 instead of about 3.58.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Configuration configuration = getResources().getConfiguration();
            configuration.fontScale = 1f;
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                // Refreshes the metrics from the default display before scaledDensity is
                // recomputed from density.
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Runs before setContentView, so the views inflated next use the changed metrics.
            getResources().updateConfiguration(configuration, metrics);}

        setContentView(R.layout.register_referral);
        // The picker gets this activity as both context and listener, so a selection comes back
        // through onCountrySelected.
        CountryPicker.Config config = new CountryPicker.Config();
        config.context=this;
        config.listener=this;
        countrySelector=new CountryPicker(config);
        countryText=findViewById(R.id.countrytext);
        TextInputLayout countryInput = findViewById(R.id.country);
        Intent intent=getIntent();
        intent.getBooleanExtra("ir",false);
        intent.getStringExtra("referrerId");

        // Asks for an ID token for the OAuth client id string resource and for the e-mail address;
        // onActivityResult reads only the e-mail.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.getString(R.string.OAuthClientId))
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // The dialog cannot be dismissed by touching outside it, and its window background is made
        // transparent so only the progress_layout content shows.
        progressDialog=new Dialog(ReferRegisterActivity.this);
        FirebaseApp.initializeApp(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        if(progressDialog.getWindow()!=null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        firebaseAuth=FirebaseAuth.getInstance();
        currentUser=firebaseAuth.getCurrentUser();
        countryCodePicker=findViewById(R.id.ccp);
        googleButton=findViewById(R.id.google);
        usernameInput=findViewById(R.id.username);
        emailInput=findViewById(R.id.email);
        passwordInput=findViewById(R.id.password);
        numberInput=findViewById(R.id.number);
        codeInput=findViewById(R.id.code);
        // Opens the country picker on this activity's support fragment manager.
        countryText.setOnClickListener(v -> countrySelector.show(getSupportFragmentManager()));
        googleButton.setOnClickListener(v -> {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 9001);
        });
        Calendar calendar = Calendar.getInstance();
        // The date pattern gives an abbreviated month, two-digit day and four-digit year, and the
        // time pattern a 12-hour clock with an AM/PM marker, both in the default locale and time
        // zone.
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = currentDateFormat.format(calendar.getTime());
        SimpleDateFormat currentTimeFormat = new SimpleDateFormat("hh:mm a");
        currentTime = currentTimeFormat.format(calendar.getTime());
        Button register = findViewById(R.id.register);
        register.setOnClickListener(v -> {
            // Each tap creates a new generator and draws a new uid with randomString(15), so each
            // attempt carries its own uid value.
            RandomStringGenerator randomStringGenerator=new RandomStringGenerator();
            String uid=randomStringGenerator.randomString(15);
            selectedCountry = countryCodePicker.getSelectedCountryName();
            // The dialog is shown before validation, so each failing branch below must dismiss it
            // itself.
            progressDialog.show();
            numberInput.getText().toString();
            String emailString = emailInput.getText().toString();
            String passwordString = passwordInput.getText().toString();
            final String username = usernameInput.getText().toString();
            String referralCode=codeInput.getText().toString();
            // Checks run in a fixed order (e-mail, password, username, password length, referral
            // code) and only the first failure is flagged; an empty username with a four-character
            // password reports only the username.
            if(emailString.isEmpty()){
                emailInput.setError("Required"); emailInput.requestFocus();progressDialog.dismiss();
            }else if(passwordString.isEmpty()){
                passwordInput.setError("Required"); passwordInput.requestFocus();progressDialog.dismiss();
            }else if(username.isEmpty()) {
                usernameInput.setError("Required"); usernameInput.requestFocus();progressDialog.dismiss();
            }else if(passwordString.length()<6){
                passwordInput.setError("Less than 6 characters"); passwordInput.requestFocus();progressDialog.dismiss();
            }else if(referralCode.isEmpty()){
                codeInput.setError("Required"); codeInput.requestFocus();progressDialog.dismiss();
            }else {
                // Only the referral code is sent at this stage; the e-mail and code also ride in
                // the RegisterCallback for the registration step that follows a match.
                StringRequest codeCheckRequest=new StringRequest(Request.Method.POST, ApiEndpoints.CHECK_REFERRAL_CODE_URL, new RegisterCallback(ReferRegisterActivity.this, emailString, referralCode) {
                    @Override
                    public void onResponse(String response){
                        try {
                            JSONObject json=new JSONObject(response);
                            String message=json.getString("message");
                            // Matching is on the exact message text; any other text, even one that
                            // differs only in case, falls to the Server Problem branch.
                            if (message.equals("Referral Code Found")){
                                // Inside this anonymous callback, this is the RegisterCallback,
                                // not the activity, so RegisterRequest and both listeners receive
                                // the callback object; nothing on this branch dismisses the
                                // progress dialog.
                                RegisterRequest registerRequest=new RegisterRequest(this, Request.Method.POST, ApiEndpoints.REGISTER_URL, new ReferRegisterResponse(this)
                                        , new ReferRegisterErrorHandler(this), randomStringGenerator, username, emailString, uid);
                                RequestQueueHolder.getInstance(ReferRegisterActivity.this).add(registerRequest);

                            }else if (message.equals("No Referral Code Found")){

                                progressDialog.dismiss();
                                Toast.makeText(ReferRegisterActivity.this, "Wrong Refer Code", Toast.LENGTH_SHORT).show();

                            }else {
                                progressDialog.dismiss();
                                Toast.makeText(ReferRegisterActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON or lacks a message key throws JSONException
                            // and is reported the same way as an unknown message.
                            progressDialog.dismiss();
                            Toast.makeText(ReferRegisterActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // Joining with an empty string turns a null error message into the text
                        // null instead of passing null to makeText.
                        Toast.makeText(ReferRegisterActivity.this, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {

                        Map<String,String> params=new HashMap<>();
                        params.put("referralCode",referralCode);

                        return params;
                    }
                };
                // Volley delivers the response and error callbacks on the main thread, where they
                // touch the dialog and show toasts.
                RequestQueueHolder.getInstance(ReferRegisterActivity.this).add(codeCheckRequest);



            }
        });
        TextView alreadys = findViewById(R.id.alreadys);
        // Opens LoginActivity without finishing this one, so Back returns here.
        alreadys.setOnClickListener(v -> {
            Intent logIn = new Intent(ReferRegisterActivity.this, LoginActivity.class);
            startActivity(logIn);

        });
    }



    @Override
    public void onStart() {
        super.onStart();

        // When Firebase already had a user in onCreate, every start replaces the frame container's
        // content with a new QuizFragment.
        if (currentUser != null) {
            QuizFragment quizFragment = new QuizFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,quizFragment).commit();
        }
    }

    /**
     * The answer to the register button's referral-code check: it carries the e-mail and the referral code
     * to RegisterRequest and the listeners after it (ReferCodeClickListener.RegisterHolder does the same for Google).
     */
    public abstract static class RegisterCallback implements Response.Listener<String> {
        /**
         * Final and set only in the constructor, so the values travel with the callback wherever
         * it is passed.
         */
        public final ReferRegisterActivity activity;
        public final String email, code;

        public RegisterCallback(ReferRegisterActivity activity, String email, String code) {
            this.activity = activity;
            this.email = email;
            this.code = code;
        }
    }
}
