/*
 * Handles a server reply in the referral sign-up chain and completes the login. It reaches the
 * registration activity through a chain of owner fields ending at RegisterClickListener's
 * registerSession, and takes the email from response.owner. Whatever message comes back, it
 * dismisses the dialog, saves isLoggedIn and the email to the "Check" preferences, starts
 * MainActivity and finishes the register screen. Only a JSON failure instead shows a "Server
 * Problem" toast and stays put.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralnorex.quizee.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResponseListener implements com.android.volley.Response.Listener {
    /**
     * Parent response; the chain response.owner.owner.outer.registerSession.activity leads to the
     * registration screen.
     */
    public final CoinStatsResponse response;

    public UpdateResponseListener(CoinStatsResponse response) {
        this.response = response;
    }

    @Override
    public void onResponse(Object responseBody) {
        String body = (String) responseBody;
        try {
            final JSONObject jsonObject = new JSONObject(body);
            final String message = jsonObject.getString("message");
            // "Updated Successfully" and default do the same work, so the message text does not
            // change the outcome; only a missing message key, which makes getString throw, does.
            switch (message) {
                case "Updated Successfully":
                    response.owner.owner.outer.registerSession.activity.progressDialog.dismiss();
                    final SharedPreferences.Editor editor1 = response.owner.owner.outer.registerSession.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    // apply saves in the background, but the values are visible at once to later
                    // reads of the same preferences.
                    editor1.putBoolean("isLoggedIn", true);
                    editor1.putString("email", response.owner.email);
                    editor1.apply();
                    response.owner.owner.outer.registerSession.activity.startActivity(new Intent(response.owner.owner.outer.registerSession.activity, MainActivity.class));
                    // Finishing keeps the back button from returning to the register screen.
                    response.owner.owner.outer.registerSession.activity.finish();
                    break;
                default:
                    response.owner.owner.outer.registerSession.activity.progressDialog.dismiss();
                    final SharedPreferences.Editor editor = response.owner.owner.outer.registerSession.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", response.owner.email);
                    editor.apply();
                    response.owner.owner.outer.registerSession.activity.startActivity(new Intent(response.owner.owner.outer.registerSession.activity, MainActivity.class));
                    response.owner.owner.outer.registerSession.activity.finish();
                    break;
            }
        } catch (JSONException e) {
            // A malformed reply leaves the user on the register screen with the dialog closed.
            response.owner.owner.outer.registerSession.activity.progressDialog.dismiss();
            Toast.makeText(response.owner.owner.outer.registerSession.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
