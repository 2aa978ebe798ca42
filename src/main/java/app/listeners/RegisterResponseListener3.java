package app.listeners;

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

    public RegisterResponseListener3(ReferLookupResponseListener referLookupResponseListener, String str) {
        this.owner = referLookupResponseListener;
        this.email = str;
    }

    @Override
    public void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            String string = jSONObject.getString("message");
            // string switch: 0 = error, 1 = success, 2 = already registered
            char c = 65535;
            int hashCode = string.hashCode();
            if (hashCode != -220132690) {
                if (hashCode != -202516509) {
                    if (hashCode == 1322081916 && string.equals("Some error occurred please try again")) {
                        c = 0;
                    }
                } else if (string.equals("Success")) {
                    c = 1;
                }
            } else if (string.equals("Email Already Registered")) {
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
                owner.activity.progressDialog.dismiss();
                SharedPreferences.Editor edit = owner.activity.getSharedPreferences("Check", 0).edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", email);
                edit.apply();
                owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                owner.activity.finish();
                return;
            } else {
                owner.activity.progressDialog.dismiss();
                SharedPreferences.Editor edit2 = owner.activity.getSharedPreferences("Check", 0).edit();
                edit2.putBoolean("isLoggedIn", true);
                edit2.putString("email", email);
                edit2.apply();
                owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
                owner.activity.finish();
                return;
            }
        } catch (JSONException e) {
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
