/*
 * Handles the server reply to the balance update made when a withdrawal is redeemed. On "Updated
 * Successfully" it closes the progress dialog, stores the totals it was built with in the "user"
 * preferences, opens RedeemSuccessful and finishes the current activity. Any other message, or a
 * reply that cannot be parsed, closes the dialog and shows "Server Problem".
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralnorex.quizee.RedeemSuccessful;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemUpdateResponseListener implements com.android.volley.Response.Listener {
    public final WithdrawResponseListener owner;
    /**
     * Totals already computed by the caller; this listener stores them as given.
     */
    public final int coins;
    public final int lifeTimeEarning;

    public RedeemUpdateResponseListener(WithdrawResponseListener owner, int coins, int lifeTimeEarning) {
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            JSONObject json = new JSONObject(response);
            String message = json.getString("message");
            // Every branch, including the parse-failure catch, dismisses the progress dialog, so
            // it never stays open after a reply.
            if (message.equals("Updated Successfully")) {
                owner.activity.progressDialog.dismiss();

                // Store the coins and lifeTimeEarning values in shared preferences
                SharedPreferences.Editor editor = owner.activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                // Stored before the next screen starts; apply() updates the in-memory preferences
                // at once and writes to disk later.
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();

                // Start the RedeemSuccessful activity and finish the current activity
                owner.activity.startActivity(new Intent(owner.activity, RedeemSuccessful.class));
                // Finishing removes this screen from the back stack, so Back from RedeemSuccessful
                // does not return to it.
                owner.activity.finish();
            } else {
                owner.activity.progressDialog.dismiss();
                Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "message" key is handled like an unexpected message, and
            // the stack trace is logged.
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
