/*
 * Handles the register button after Google sign-in and takes one of two paths, depending on
 * whether a referral code was typed. With an empty code it posts the account's name and email,
 * generated ids and starting values to REGISTER_URL. On "Success" or "Email Already Registered" it
 * marks the user logged in in the "Check" preferences and moves to MainActivity. With a code, it
 * first posts the code to CHECK_REFERRAL_CODE_URL and queues a ReferredSignupRequest only when the
 * server answers "Referral Code Found". registerSession supplies the Google account and the
 * activity whose dialog, fields, date and time are used.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.network.endpoints.ApiEndpoints;
import app.network.endpoints.TokenProvider;
import app.network.RequestQueueHolder;

import com.android.volley.Request;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ralnorex.quizee.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterClickListener implements View.OnClickListener{

    /**
     * Source of the signed-in account and of the registration activity.
     */
    public final ReferLookupResponseListener registerSession;
    /**
     * Field holding the optional referral code.
     */
    public final EditText referralCodeField;

    public RegisterClickListener(ReferLookupResponseListener registerSession, EditText referralCodeField) {
        this.registerSession = registerSession;
        this.referralCodeField = referralCodeField;
    }

    @Override
    public void onClick(View v) {
        final String referralCode = referralCodeField.getText().toString();
        // Exact match on the empty string: the text is not trimmed, so a code of spaces takes the
        // referral path.
        if (referralCode.equals("")){
            final GoogleSignInAccount account = registerSession.account;
            // email and name are final so the anonymous listener and getParams can read them after
            // this method returns.
            final String email = account.getEmail();
            final String name = account.getDisplayName();
            final RandomStringGenerator generator = new RandomStringGenerator();
            // A 15-character uid is made once per click, before the request exists.
            final String uid = generator.randomString(15);


            // Stores the picked country name on the activity before sending.
            registerSession.activity.selectedCountry = registerSession.activity.countryCodePicker.getSelectedCountryName();
            // The dialog shown here is dismissed by every branch of the response and error
            // handlers below.
            registerSession.activity.progressDialog.show();
            com.android.volley.toolbox.StringRequest registerRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_URL, new com.android.volley.Response.Listener() {
                @Override
                public void onResponse(Object responseBody) {
                    final String body = (String) responseBody;
                    try {
                        final JSONObject jsonObject = new JSONObject(body);
                        final String message = jsonObject.getString("message");

                        // "Success" and "Email Already Registered" log the user in the same way,
                        // so an existing account also goes straight to the main screen.
                        switch (message) {
                            case "Success":
                                registerSession.activity.progressDialog.dismiss();
                                // isLoggedIn and email are saved before MainActivity starts;
                                // finish removes the register screen from the back stack.
                                final SharedPreferences.Editor editor = registerSession.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("isLoggedIn",true);
                                editor.putString("email", email);
                                editor.apply();
                                registerSession.activity.startActivity(new Intent(registerSession.activity, MainActivity.class));
                                registerSession.activity.finish();
                                break;
                            case "Email Already Registered":
                                registerSession.activity.progressDialog.dismiss();
                                final SharedPreferences.Editor editor1 = registerSession.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor1.putBoolean("isLoggedIn",true);
                                editor1.putString("email", email);
                                editor1.apply();
                                registerSession.activity.startActivity(new Intent(registerSession.activity, MainActivity.class));
                                registerSession.activity.finish();
                                break;
                            case "Some error occurred please try again":
                                registerSession.activity.progressDialog.dismiss();
                                Toast.makeText(registerSession.activity,"Some error occurred please try again",Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                // Any unknown message is treated as a server problem.
                                Toast.makeText(registerSession.activity,"Server Problem",Toast.LENGTH_SHORT).show();
                                registerSession.activity.progressDialog.dismiss();
                                break;
                        }
                    } catch (JSONException e) {
                        registerSession.activity.progressDialog.dismiss();
                        Toast.makeText(registerSession.activity,"Server Problem",Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    registerSession.activity.progressDialog.dismiss();
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to makeText.
                    Toast.makeText(registerSession.activity,""+error.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                public Map<String, String> getParams() {
                    // New accounts start with 5000 coins and 5000 lifetime earning; login count
                    // and the disabled and referred flags start at 0.
                    final String coins = String.valueOf(5000);
                    final String lifetimeEarning = String.valueOf(5000);
                    final String loginCount = String.valueOf(0);
                    final String disabled = String.valueOf(0);
                    final String referred = String.valueOf(0);
                    final String token = TokenProvider.getInstance(registerSession.activity).getToken();
                    // The new user's own 6-character uppercase referral code; each call of
                    // getParams generates a different one.
                    final String referralCode = generator.randomString(6).toUpperCase();
                    final HashMap<String, String> parameters = new HashMap<>();
                    parameters.put("name",name);
                    parameters.put("email",email);
                    parameters.put("coins",coins);
                    parameters.put("uid",uid);
                    parameters.put("lifeTimeEarning",lifetimeEarning);
                    parameters.put("loginCount",loginCount);
                    parameters.put("disabled",disabled);
                    parameters.put("referred",referred);
                    parameters.put("date",registerSession.activity.currentDate);
                    parameters.put("time",registerSession.activity.currentTime);
                    // A sign-up without a referral sends "-" as referredBy.
                    parameters.put("referredBy","-");
                    parameters.put("token",token);
                    // The password is taken from the activity's input field at send time.
                    parameters.put("password",registerSession.activity.passwordInput.getText().toString());
                    parameters.put("referralCode",referralCode);
                    return parameters;
                }
            };
            RequestQueueHolder.getInstance(registerSession.activity).add(registerRequest);
        }
        else {
            // ReferralSignupTask is subclassed anonymously and its onResponse replaced below; it
            // still receives this listener and the typed code.
            com.android.volley.toolbox.StringRequest referralRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.CHECK_REFERRAL_CODE_URL, new ReferralSignupTask(this, referralCode) {
                @Override
                public void onResponse(Object responseBody) {
                    String body = (String) responseBody;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String message = jsonObject.getString("message");

                        // On a found code, the same account data and a new uid are gathered as in
                        // the empty-code path. The dialog is shown only now, after the lookup.
                        if (message.equals("Referral Code Found")){
                            final GoogleSignInAccount account = registerSession.account;
                            final String email = account.getEmail();
                            final String name = account.getDisplayName();
                            final RandomStringGenerator generator = new RandomStringGenerator();
                            final String uid = generator.randomString(15);

                            registerSession.activity.selectedCountry = registerSession.activity.countryCodePicker.getSelectedCountryName();
                            registerSession.activity.progressDialog.show();
                            // The referred registration also posts to REGISTER_URL; its reply goes
                            // to SignupResponseListener, which is given the email, and failures go
                            // to ErrorToastForDialogListener.
                            ReferredSignupRequest referredRegister = new ReferredSignupRequest(this, Request.Method.POST,
                                    ApiEndpoints.REGISTER_URL,
                                    new SignupResponseListener(this, email),
                                    new ErrorToastForDialogListener(this),
                                    generator,
                                    name,
                                    email,
                                    uid);
                            RequestQueueHolder.getInstance(registerSession.activity).add(referredRegister);
                        }
                        // Any message other than these two does nothing.
                        if (message.equals("No Referral Code Found")){
                            registerSession.activity.progressDialog.dismiss();
                            Toast.makeText(registerSession.activity,"Wrong Refer Code",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed lookup reply is only logged; no toast appears and the dialog
                        // is not touched.
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    // Lookup failures only show the error text; the dialog is not shown before the
                    // lookup, so nothing needs dismissing.
                    Toast.makeText(registerSession.activity,""+error.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                public Map<String, String> getParams() {
                    final HashMap<String, String> parameters = new HashMap<>();
                    // Only the typed code is sent, not a generated one.
                    parameters.put("referralCode",referralCode);
                    return parameters;
                }
            };
            RequestQueueHolder.getInstance(registerSession.activity).add(referralRequest);
        }
    }
}
