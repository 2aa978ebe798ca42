/*
 * Applies the server's user profile reply to the quiz fragment: coins, lifetime earnings and
 * referral code go into fragment fields, the full record is saved to the private user preferences,
 * and the coin total is shown. A nonzero disabled value sends the user to DisabledActivity and
 * finishes the host activity. JSON errors are reported with a toast.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.DisabledActivity;

public class UserProfileResponseCallback implements Response.Listener {
    public final QuizFragment fragment;

    public UserProfileResponseCallback(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // A non-String response throws ClassCastException here, outside the try, so the toast
        // below does not cover it.
        String jsonString = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            String msg = jsonObj.getString("message");
            // Data must exist even when the message is not Found, or a JSONException reaches the
            // catch.
            JSONArray jsonArray = jsonObj.getJSONArray("Data");
            if (msg.equals("Found")) {

                // Each record overwrites the same fragment fields and preference keys, so with
                // several records the last one wins.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject user = jsonArray.getJSONObject(i);
                    String name = user.getString("name");
                    String email = user.getString("email");
                    // Fragment fields are set as keys are read; if a later key such as uid is
                    // missing, userCoins has already changed but nothing is saved.
                    fragment.userCoins = user.getInt("coins");
                    String uid = user.getString("uid");
                    fragment.userLifeTimeEarning = user.getInt("lifeTimeEarning");
                    // Every key read here must be present, because getInt and getString throw
                    // JSONException on a missing one.
                    int loginCount = user.getInt("loginCount");
                    int disabled = user.getInt("disabled");
                    int referred = user.getInt("referred");
                    String date = user.getString("date");
                    String time = user.getString("time");
                    String referredBy = user.getString("referredBy");
                    fragment.referralCode = user.getString("referralCode");
                    // The activity is null if the fragment detached before the reply arrived; then
                    // the preferences and the disabled check are skipped, but the coin text is
                    // still set.
                    if (fragment.getActivity() != null) {
                        SharedPreferences preferences = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("name", name);
                        editor.putString("email", email);
                        editor.putInt("coins", fragment.userCoins);
                        editor.putString("uid", uid);
                        editor.putInt("lte", fragment.userLifeTimeEarning);
                        editor.putInt("disabled", disabled);
                        editor.putInt("referred", referred);
                        editor.putString("date", date);
                        editor.putString("time", time);
                        editor.putString("referredBy", referredBy);
                        // The token key is set to a dash on every sync, replacing any stored
                        // value.
                        editor.putString("token", "-");
                        editor.putString("referralCode", fragment.referralCode);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                        // For disabled = 1 the user is sent to DisabledActivity with the
                        // account_disabled text as the reason and the host activity is finished;
                        // the loop still continues afterwards.
                        if (disabled != 0) {
                            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), DisabledActivity.class)
                                    .putExtra("reason", fragment.getString(R.string.account_disabled)));
                            fragment.getActivity().finish();
                        }
                    }

                    // Runs for every record, whether or not the activity was available.
                    fragment.totalCoinsText.setText(String.valueOf(fragment.userCoins));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Skipped when the fragment has no activity, since the toast needs a context.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
