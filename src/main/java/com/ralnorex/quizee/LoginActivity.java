/*
 * Signs a registered user in. The login button first checks that both fields are filled, then
 * shows a progress dialog and posts the e-mail and password to the login endpoint through the
 * shared Volley queue. The reply's JSON message field picks the outcome. On a match, the e-mail
 * and a signed-in flag go to the Check preferences and MainActivity replaces this screen. Any
 * other reply shows a toast. The dialog is dismissed first on every reply and on every network
 * error.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.earnify.earnmoney.quizee.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RequestQueueHolder;
import app.network.endpoints.ApiEndpoints;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sign-in of a registered user with e-mail and password (login.php); stores him as the sign-up screens do.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * The fields are read once per click, and the captured strings, not the views, go into the
     * request body, so edits made after the click do not change the request.
     */
    public EditText emailInput, passwordInput;
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // One dialog is built up front and reused for each attempt. Tapping outside it does not
        // close it, so it normally stays until a reply or an error arrives.
        progressDialog=new Dialog(LoginActivity.this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if(progressDialog.getWindow()!=null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        emailInput=findViewById(R.id.email);
        passwordInput=findViewById(R.id.password);
        Button login = findViewById(R.id.login);
        login.setOnClickListener(v -> {
            String emailString = emailInput.getText().toString();
            String passwordString = passwordInput.getText().toString();
            // The e-mail is checked first, so with both fields empty only the e-mail field gets
            // the error and the focus. No request is sent in either case.
            if (emailString.isEmpty()) {
                emailInput.setError("Required"); emailInput.requestFocus();
                return;
            } else if (passwordString.isEmpty()) {
                passwordInput.setError("Required"); passwordInput.requestFocus();
                return;
            }
            progressDialog.show();
            StringRequest loginRequest = new StringRequest(Request.Method.POST, ApiEndpoints.LOGIN_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        // A reply that is not JSON, or has no message field, throws JSONException,
                        // which is only printed. The dialog is already gone and the user sees
                        // nothing.
                        String message = new JSONObject(response).getString("message");
                        switch (message) {
                            case "Found":
                                // Found is the only case that signs in. The Check file holds the
                                // flag and the e-mail that other screens read, for example the
                                // e-mail MainActivity sends with its coin update.
                                SharedPreferences.Editor editor = getSharedPreferences("Check", MODE_PRIVATE).edit();
                                editor.putBoolean("isLoggedIn", true);
                                editor.putString("email", emailString);
                                editor.apply();
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                                break;
                            case "Wrong Password":
                                Toast.makeText(LoginActivity.this, "Wrong Password", Toast.LENGTH_SHORT).show();
                                break;
                            case "Not Found":
                                Toast.makeText(LoginActivity.this, "Email Not Registered", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(LoginActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    // String concatenation turns a null error message into the text null instead
                    // of failing.
                    Toast.makeText(LoginActivity.this, ("" + error.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("email", emailString);
                    params.put("password", passwordString);
                    return params;
                }
            };
            RequestQueueHolder.getInstance(LoginActivity.this).add(loginRequest);
        });
    }
}
