/*
 * Handles the reply to the referral signup request. On "Success" it does not log in yet. Instead
 * it chains a second POST to the referral-data endpoint, handled by CoinStatsResponse and
 * SignupResponseErrorListener. "Email Already Registered" logs the user in with this email and
 * opens the main screen. Other messages and parse errors dismiss the dialog and show a toast. The
 * activity is always reached through owner.outer.registerSession.activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;
import com.android.volley.Request;
import com.android.volley.Response;
import com.ralnorex.quizee.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupResponseListener implements Response.Listener {
    public final ReferralSignupTask owner;
    public final String email;

    public SignupResponseListener(ReferralSignupTask owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public void onResponse(Object result) {
        // The cast requires a string request as the source of this response.
        String response = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = jsonObject.getString("message");
            switch (msg) {
                case "Success":
                    // The new request keeps this listener as its parent, so VerifyCodeRequest can
                    // read owner.referredBy when its body is built.
                    VerifyCodeRequest stringRequest = new VerifyCodeRequest(this,
                            Request.Method.POST,
                            ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new CoinStatsResponse(this),
                            new SignupResponseErrorListener(this));

                    // Queued on the queue obtained with the activity as context. This path does
                    // not dismiss the progress dialog.
                    RequestQueueHolder.getInstance(owner.outer.registerSession.activity).add(stringRequest);
                    break;
                case "Email Already Registered":
                    owner.outer.registerSession.activity.progressDialog.dismiss();
                    // Writes the same login state as the register flow: isLoggedIn true and the
                    // email under the Check preferences.
                    SharedPreferences.Editor editor = owner.outer.registerSession.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    owner.outer.registerSession.activity.startActivity(new Intent(owner.outer.registerSession.activity, MainActivity.class));
                    owner.outer.registerSession.activity.finish();
                    break;
                case "Some error occurred please try again":
                    owner.outer.registerSession.activity.progressDialog.dismiss();
                    Toast.makeText(owner.outer.registerSession.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // Any unrecognised message gets the generic toast, and the dialog is closed.
                default:
                    Toast.makeText(owner.outer.registerSession.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    owner.outer.registerSession.activity.progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks message ends here, with the dialog closed and a
            // toast.
            owner.outer.registerSession.activity.progressDialog.dismiss();
            Toast.makeText(owner.outer.registerSession.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
