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
        String jsonString = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            String msg = jsonObj.getString("message");
            JSONArray jsonArray = jsonObj.getJSONArray("Data");
            if (msg.equals("Found")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String name = obj.getString("name");
                    String email = obj.getString("email");
                    fragment.pendingLifeTimeEarning = obj.getInt("coins");
                    String uid = obj.getString("uid");
                    fragment.pendingCoins = obj.getInt("lifeTimeEarning");
                    int loginCount = obj.getInt("loginCount");
                    int disabled = obj.getInt("disabled");
                    int referred = obj.getInt("referred");
                    String date = obj.getString("date");
                    String time = obj.getString("time");
                    String referredBy = obj.getString("referredBy");
                    fragment.lastMessage = obj.getString("referralCode");
                    if (fragment.getActivity() != null) {
                        SharedPreferences preferences = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("name", name);
                        editor.putString("email", email);
                        editor.putInt("coins", fragment.pendingLifeTimeEarning);
                        editor.putString("uid", uid);
                        editor.putInt("lte", fragment.pendingCoins);
                        editor.putInt("disabled", disabled);
                        editor.putInt("referred", referred);
                        editor.putString("date", date);
                        editor.putString("time", time);
                        editor.putString("referredBy", referredBy);
                        editor.putString("token", "-");
                        editor.putString("referralCode", fragment.lastMessage);
                        editor.apply();
                        if (disabled != 0) {
                            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), DisabledActivity.class)
                                    .putExtra("reason", fragment.getString(R.string.account_disabled)));
                            fragment.getActivity().finish();
                        }
                    }

                    fragment.totalCoinsText.setText(String.valueOf(fragment.pendingLifeTimeEarning));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
