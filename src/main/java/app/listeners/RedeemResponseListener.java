/*
 * Handles the server's reply to a coin update for a redemption. On "Updated Successfully" it saves
 * the given coin and lifetime totals in the "user" preferences, opens the RedeemSuccessful screen
 * and finishes the current activity. On any other message, or on a reply that is not valid JSON,
 * it closes the progress dialog and toasts "Server Problem".
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralnorex.quizee.RedeemSuccessful;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemResponseListener implements com.android.volley.Response.Listener {
    public final WithdrawForeignCallback holder;
    /**
     * The totals are fixed when the listener is built and are written locally only after the
     * server confirms the update.
     */
    public final int coins;
    public final int lifeTimeEarning;

    public RedeemResponseListener(WithdrawForeignCallback holder, int coins, int lifeTimeEarning) {
        this.holder = holder;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }


    @Override
    public void onResponse(Object response) {
        String strResp = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(strResp);
            if (jsonObject.getString("message").equals("Updated Successfully")) {
                // The progress dialog is dismissed in each branch of this method (success, other
                // message and JSON failure), so no outcome here leaves it open.
                holder.activity.progressDialog.dismiss();
                SharedPreferences sharedPreferencesUpdateInDB = holder.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesUpdateInDB.edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();

                holder.activity.startActivity(new Intent(holder.activity, RedeemSuccessful.class));
                // Calling finish after startActivity removes the current screen, so Back does not
                // return to it.
                holder.activity.finish();

            } else {
                holder.activity.progressDialog.dismiss();
                Toast.makeText(holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException jsonException) {
            holder.activity.progressDialog.dismiss();
            Toast.makeText(holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            jsonException.printStackTrace();
        }
    }
}
