/*
 * Handles the proceed button of the referral sheet. An empty code registers the signed-in account
 * right away with a 5000-coin start and no referrer; on Success or Email Already Registered it
 * logs the user in and opens MainActivity. A non-empty code is first sent to the referral check.
 * When the code is found, a RegisterRequest with RegisterResponseListener2 and
 * RegisterErrorListener2 carries on the referred sign-up; when it is not, a Wrong Refer Code toast
 * is shown. Both paths post through RequestQueueHolder and drive holder.activity's progress
 * dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.MainActivity;
import com.ralnorex.quizee.ReferRegisterActivity;

import app.network.endpoints.ApiEndpoints;
import app.network.endpoints.TokenProvider;
import app.network.RequestQueueHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferCodeClickListener implements View.OnClickListener {

    public final ReferCheckCallback holder;
    public final EditText referCodeInput;

    public ReferCodeClickListener(ReferCheckCallback holder, EditText referCodeInput) {
        this.holder = holder;
        this.referCodeInput = referCodeInput;
    }

    @Override
    public void onClick(View v) {
        String referCode = referCodeInput.getText().toString();
        // Only an exactly empty string takes this path; a code made of spaces is sent to the check
        // as typed.
        if (referCode.equals("")) {
            String email = holder.account.getEmail();
            String name = holder.account.getDisplayName();
            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
            // email, name and uid are captured here once, and the response listener and getParams
            // read them later.
            String uid =randomStringGenerator .randomString(15);
            // The selected country is read at click time and kept on the activity.
            holder.activity.selectedCountry = holder.activity.countryCodePicker.getSelectedCountryName();
            holder.activity.progressDialog.show();

            StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String result = object.getString("message");

                        // A string switch compares with equals, so the message must match exactly,
                        // including case.
                        switch (result) {
                            case "Some error occurred please try again":
                                holder.activity.progressDialog.dismiss();
                                Toast.makeText(holder.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;

                            case "Success":
                                holder.activity.progressDialog.dismiss();

                                SharedPreferences sharedPreferences = holder.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isLoggedIn", true);
                                editor.putString("email", email);
                                editor.apply();
                                holder.activity.startActivity(new Intent(holder.activity, MainActivity.class));
                                holder.activity.finish();
                                break;

                            // An already registered email is treated like a fresh sign-up: the
                            // user is logged in with the same preference values.
                            case "Email Already Registered":

                                holder.activity.progressDialog.dismiss();

                                SharedPreferences sharedPreferences2 = holder.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                editor2.putBoolean("isLoggedIn", true);
                                editor2.putString("email", email);
                                editor2.apply();
                                holder.activity.startActivity(new Intent(holder.activity, MainActivity.class));
                                holder.activity.finish();
                                break;

                            // Any other message dismisses the dialog and shows Server Problem,
                            // leaving the user on the sheet.
                            default:
                                Toast.makeText(holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                                holder.activity.progressDialog.dismiss();
                                break;
                        }

                    } catch (JSONException e) {
                        holder.activity.progressDialog.dismiss();
                        Toast.makeText(holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A transport failure closes the dialog and toasts Volley's message, which may
                    // read null.
                    holder.activity.progressDialog.dismiss();
                    Toast.makeText(holder.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // getParams runs when Volley builds the body, so date, time, token, password
                    // and referral code are read then, not at click time.
                    String currentDate = holder.activity.currentDate;
                    String currentTime = holder.activity.currentTime;

                    // The same 5000 is sent as both coins and lifeTimeEarning, while loginCount,
                    // disabled and referred start at 0.
                    String coins = String.valueOf(5000);
                    String zero = String.valueOf(0);

                    String token = TokenProvider.getInstance(holder.activity).getToken();
                    // A fresh code is drawn on each getParams call, from randomString(6) in upper
                    // case.
                    String referralCode = randomStringGenerator.randomString(6).toUpperCase();

                    Map<String, String> params = new HashMap<>();
                    params.put("name", name);
                    params.put("email", email);
                    params.put("coins", coins);
                    params.put("uid", uid);
                    params.put("lifeTimeEarning",coins);
                    params.put("loginCount", zero);
                    params.put("disabled", zero);
                    params.put("referred", zero);
                    params.put("date", currentDate);
                    params.put("time", currentTime);
                    // On this path referredBy is sent as a dash.
                    params.put("referredBy","-");
                    params.put("token",token);
                    params.put("password",holder.activity.passwordInput.getText().toString());
                    params.put("referralCode",referralCode);

                    return params;
                }
            };

            RequestQueueHolder.getInstance(holder.activity).add(request);

        } else {

            // The anonymous RegisterHolder passes referCode to its base and is later handed on as
            // this.
            StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.CHECK_REFERRAL_CODE_URL, new RegisterHolder(referCode) {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String result = object.getString("message");
                        if (result.equals("Referral Code Found")) {
                            String email = holder.account.getEmail();
                            String name = holder.account.getDisplayName();
                            // This generator and uid are new objects, separate from those of the
                            // empty-code branch.
                            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                            String uid = randomStringGenerator.randomString(15);
                            holder.activity.selectedCountry = holder.activity.countryCodePicker.getSelectedCountryName();
                            // The progress dialog is shown only after the code is found, so the
                            // check itself runs without it.
                            holder.activity.progressDialog.show();

                            // Here this is the RegisterHolder, not the click listener, so the
                            // request and both listeners reach the code and outer through it.
                            RegisterRequest registerRequest = new RegisterRequest(this, Request.Method.POST, ApiEndpoints.REGISTER_URL, new RegisterResponseListener2(this,email), new RegisterErrorListener2(this), randomStringGenerator,name,email,uid);

                            RequestQueueHolder.getInstance(holder.activity).add(registerRequest);

                        }
                        // A message that matches neither checked value is ignored.
                        if (result.equals("No Referral Code Found")) {
                            holder.activity.progressDialog.dismiss();
                            Toast.makeText(holder.activity, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, with no toast.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed check only toasts; the progress dialog is left as it is.
                    Toast.makeText(holder.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The check posts only the code as typed.
                    params.put("referralCode", referCode);
                    return params;
                }
            };

            RequestQueueHolder.getInstance(holder.activity).add(request);
        }
    }

    /**
     * The answer to the sheet's referral-code check: the referred sign-up (RegisterRequest) and the referrer's bonus read the code from it.
     */
    public abstract class RegisterHolder extends ReferRegisterActivity.RegisterCallback {
        /**
         * outer lets subclasses, and the objects they are passed to, reach this click listener and
         * through it holder and the input.
         */
        public final ReferCodeClickListener outer = ReferCodeClickListener.this;

        /**
         * holder must already hold activity and account, since both are read when the callback is
         * created.
         */
        public RegisterHolder(String code) {
            super(holder.activity, holder.account.getEmail(), code);
        }
    }
}
