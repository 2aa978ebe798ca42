/*
 * Handles a server reply reached through CoinsResponseListener3 by parsing its JSON message. In
 * every parsed case it closes the progress dialog, records isLoggedIn and the email under the
 * Check preferences, opens MainActivity and finishes the current activity. A reply that is not
 * JSON, or that has no message, shows a Server Problem toast instead. All UI and state are reached
 * through outer.owner.owner.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralnorex.quizee.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener2 implements com.android.volley.Response.Listener {
    public final CoinsResponseListener3 outer;

    public LoginResponseListener2(CoinsResponseListener3 coinsListener) {
        this.outer = coinsListener;
    }

    // Both outcomes store the login and open the main screen.
    @Override
    public void onResponse(Object response) {
        try {
            // Casts the Volley response to String. getString throws JSONException when message is
            // absent, which sends control to the catch block.
            String message = new JSONObject((String) response).getString("message");

            if (message.equals("Updated Successfully")) {
                outer.owner.owner.activity.progressDialog.dismiss();
                // apply() queues the write, so it may not be on disk yet when MainActivity starts.
                SharedPreferences.Editor editor = outer.owner.owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", outer.owner.owner.email);
                editor.apply();
                outer.owner.owner.activity.startActivity(new Intent(outer.owner.owner.activity, MainActivity.class));
                // finish() removes this activity from the back stack, so Back does not return to
                // it.
                outer.owner.owner.activity.finish();
                return;
            }

            outer.owner.owner.activity.progressDialog.dismiss();
            SharedPreferences.Editor editor = outer.owner.owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isLoggedIn", true);
            editor.putString("email", outer.owner.owner.email);
            editor.apply();
            outer.owner.owner.activity.startActivity(new Intent(outer.owner.owner.activity, MainActivity.class));
            outer.owner.owner.activity.finish();
        } catch (JSONException e) {
            outer.owner.owner.activity.progressDialog.dismiss();
            Toast.makeText(outer.owner.owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
