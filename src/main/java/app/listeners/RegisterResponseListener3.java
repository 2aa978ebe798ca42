/*
 * Reacts to the server's reply to a registration attempt. "Success" and "Email Already Registered"
 * both count as logged in. For either, it sets isLoggedIn and stores the email in the Check
 * preferences, then starts MainActivity and finishes the current activity. The known error text or
 * any other message shows a toast instead, and unparsable JSON is treated like an unknown reply.
 * Every path dismisses the progress dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.ralnorex.quizee.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener3 implements Response.Listener {
    public final ReferLookupResponseListener owner;
    public final String email;

    public RegisterResponseListener3(ReferLookupResponseListener owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            String message = jsonObject.getString("message");
            // string switch: 0 = error, 1 = success, 2 = already registered
            char c = 65535;
            int hashCode = message.hashCode();
            // Every hash test is confirmed with equals, so a colliding string cannot select the
            // wrong branch.
            if (hashCode != -220132690) {
                if (hashCode != -202516509) {
                    if (hashCode == 1322081916 && message.equals("Some error occurred please try again")) {
                        c = 0;
                    }
                } else if (message.equals("Success")) {
                    c = 1;
                }
            } else if (message.equals("Email Already Registered")) {
                c = 2;
            }
            if (c == 0) {
                owner.activity.progressDialog.dismiss();
                Toast.makeText(owner.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                return;
            } else if (c != 1) {
                if (c != 2) {
                    Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    owner.activity.progressDialog.dismiss();
                    return;
                }
                // An already-registered email is handled exactly like success, so registering it
                // again still logs the user in.
                owner.activity.progressDialog.dismiss();
                SharedPreferences.Editor editor = owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", email);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back does not return to
                // registration.
                owner.activity.finish();
                return;
            } else {
                owner.activity.progressDialog.dismiss();
                SharedPreferences.Editor editor2 = owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor2.putBoolean("isLoggedIn", true);
                editor2.putString("email", email);
                editor2.apply();
                owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                owner.activity.finish();
                return;
            }
        } catch (JSONException e) {
            // A parse failure also closes the dialog, so the screen is not left blocked.
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
