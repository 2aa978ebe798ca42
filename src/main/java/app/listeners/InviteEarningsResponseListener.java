/*
 * Fills the invite earnings screen from the referred-friends reply. The list is cleared first. On
 * "Found", each friend becomes an Earn, and after every addition the adapter is rebuilt, the
 * joined count is set and the referral bonus total is recomputed. "Empty" only dismisses the
 * dialog and shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.ralnorex.quizee.InviteEarnings;
import com.ralnorex.quizee.Models.Earn;

import app.referral.ui.ReferredFriendsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteEarningsResponseListener implements Response.Listener {

    public final InviteEarnings earnings;

    public InviteEarningsResponseListener(InviteEarnings inviteEarnings) {
        this.earnings = inviteEarnings;
    }

    @Override
    public void onResponse(Object rawResponse) {
        String response = (String) rawResponse;

        // Clearing before parsing keeps entries from an earlier reply out of this one.
        earnings.earnings.clear();

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("message");
            // Friends is read before the message test, so a reply lacking it goes to the catch,
            // which dismisses the dialog and toasts the parse error.
            JSONArray earningsArray = object.getJSONArray("Friends");

            if (result.equals("Empty")) {
                earnings.loadingDialog.dismiss();
                Toast.makeText(earnings, "Empty", Toast.LENGTH_SHORT).show();
            }

            if (result.equals("Found")) {

                earnings.loadingDialog.dismiss();
                for (int i = 0; i < earningsArray.length(); i++) {
                    JSONObject friend = earningsArray.getJSONObject(i);
                    String name = friend.getString("name");
                    String email = friend.getString("email");
                    int coins = friend.getInt("coins");
                    String uid = friend.getString("uid");
                    int lifeTimeEarning = friend.getInt("lifeTimeEarning");

                    Earn user = new Earn();
                    user.setName(name);
                    user.setEmail(email);
                    user.setCoins(coins);
                    user.setUid(uid);
                    user.setLifeTimeEarning(lifeTimeEarning);

                    earnings.earnings.add(user);
                    // The adapter is recreated inside the loop, so after the last friend it holds
                    // the full list.
                    earnings.adapter = new ReferredFriendsAdapter(earnings, earnings.earnings);
                    earnings.recyclerView.setAdapter(earnings.adapter);

                    earnings.friendsJoinedView.setText("" + earnings.adapter.getItemCount());

                    // Each friend's lifetime earning is divided by ten and truncated before
                    // summing: 95 and 105 give 9 + 10 = 19.
                    int totalRefersBonus = 0;
                    for (int j = 0; j < earnings.adapter.earnings.size(); j++) {
                        totalRefersBonus += (earnings.adapter.earnings.get(j).getLifeTimeEarning() / 10);
                    }
                    earnings.referrerCoinsView.setText("" + totalRefersBonus);
                }
            }
        } catch (JSONException e) {
            earnings.loadingDialog.dismiss();
            Toast.makeText(earnings, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
