/*
 * Finishes sign-in after the server answers. It dismisses the progress dialog, marks the user as
 * logged in under the "Check" preferences with the email from the parent, opens MainActivity and
 * closes the current activity. The activity and email are reached through the holder and parent
 * chain.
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

public class LoginResponseListener implements Response.Listener {
    public final BonusFetchResponseListener holder;

    public LoginResponseListener(BonusFetchResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Object rawResponse) {
        String response = (String) rawResponse;
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("message");
            // Both branches run the same steps, so any parsed message leads to MainActivity;
            // "Updated Successfully" only selects the first copy.
            if (result.equals("Updated Successfully")) {
                holder.parent.holder.outer.holder.activity.progressDialog.dismiss();
                SharedPreferences sharedPreferences = holder.parent.holder.outer.holder.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", holder.parent.email);
                // apply writes to disk in the background, but reads through the same preferences
                // already see the new flag and email when MainActivity starts.
                editor.apply();
                holder.parent.holder.outer.holder.activity.startActivity(new Intent(holder.parent.holder.outer.holder.activity, MainActivity.class));
                // finish removes the sign-in screen so back does not return to it.
                holder.parent.holder.outer.holder.activity.finish();
            } else {

                holder.parent.holder.outer.holder.activity.progressDialog.dismiss();
                SharedPreferences sharedPreferences = holder.parent.holder.outer.holder.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", holder.parent.email);
                editor.apply();
                holder.parent.holder.outer.holder.activity.startActivity(new Intent(holder.parent.holder.outer.holder.activity, MainActivity.class));
                holder.parent.holder.outer.holder.activity.finish();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing message keeps the user on the current screen with a
            // Server Problem toast.
            holder.parent.holder.outer.holder.activity.progressDialog.dismiss();
            Toast.makeText(holder.parent.holder.outer.holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
