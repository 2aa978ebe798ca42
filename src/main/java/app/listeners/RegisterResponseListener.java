/*
 * Handles the server reply to a referral registration, keyed on its message field. On "Success" or
 * "Email Already Registered" it marks the user logged in with this email in the Check preferences,
 * opens the main screen, and finishes the registering activity. The known error message and
 * unknown messages only show a toast. Every path, including unparsable JSON, dismisses the
 * activity's progress dialog.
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

public class RegisterResponseListener implements Response.Listener {
    public final ReferCheckCallback owner;

    public final String email;

    public RegisterResponseListener(ReferCheckCallback owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public void onResponse(Object result) {
        // Volley delivers the body as an Object, so this listener must be paired with a string
        // request or the cast throws.
        String response = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = jsonObject.getString("message");
            switch (msg) {
                case "Success":
                    owner.activity.progressDialog.dismiss();
                    SharedPreferences.Editor editor = owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so an immediate read of Check already sees isLoggedIn true.
                    editor.apply();
                    owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                    // Finishing removes the registering screen from the back stack, so Back from
                    // the main screen does not return to it.
                    owner.activity.finish();
                    break;
                // An already-registered email is handled exactly like success: the same login
                // state is written and the user moves to the main screen.
                case "Email Already Registered":
                    owner.activity.progressDialog.dismiss();
                    SharedPreferences.Editor emailEditor = owner.activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    emailEditor.putBoolean("isLoggedIn", true);
                    emailEditor.putString("email", email);
                    emailEditor.apply();
                    owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                    owner.activity.finish();
                    break;
                case "Some error occurred please try again":
                    owner.activity.progressDialog.dismiss();
                    Toast.makeText(owner.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // Messages not matched above get the generic Server Problem toast, and the dialog
                // is still dismissed.
                default:
                    Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    owner.activity.progressDialog.dismiss();
                    break;
            }

        } catch (JSONException e) {
            // Malformed or message-less JSON ends here, and the dialog is closed so the screen
            // does not stay blocked.
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
