/*
 * Routes the server's reply to a registration by its "message" text. "Success" goes on with a POST
 * to the referral-data endpoint, whose own listeners handle the result. The error text is toasted
 * as given. "Email Already Registered" logs the user in locally and opens MainActivity. Anything
 * else, or a reply that is not JSON, toasts "Server Problem". Only on the Success path does the
 * progress dialog stay open after this method returns.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.ralnorex.quizee.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener2 implements com.android.volley.Response.Listener {
    public final ReferCodeClickListener.RegisterHolder holder;
    public final String email;
    public RegisterResponseListener2(ReferCodeClickListener.RegisterHolder holder, String email){
        this.holder=holder;
        this.email=email;
    }

    @Override
    public void onResponse(Object response) {
        String strResp=(String) response;
        try {
            JSONObject jsonObject=new JSONObject(strResp);
            String returnedMsg=jsonObject.getString("message");
            // Matching is exact and case-sensitive, because a switch on a String compares with
            // equals.
            switch(returnedMsg){
                case "Success":
                    // The follow-up request receives this listener, so it can reach the holder
                    // chain and the email; closing the dialog is left to that request's listeners.
                    ValCodeRequest request =new ValCodeRequest(this,Request.Method.POST,
                            ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new BonusFetchResponseListener(this), new RegisterResponse2ErrorListener(this));
                    com.android.volley.toolbox.Volley.newRequestQueue(holder.outer.holder.activity).add(request);
                    break;
                case "Some error occurred please try again":
                    holder.outer.holder.activity.progressDialog.dismiss();
                    Toast.makeText(holder.outer.holder.activity,"Some error occurred please try again",Toast.LENGTH_SHORT).show();
                    break;
                case "Email Already Registered":
                    holder.outer.holder.activity.progressDialog.dismiss();
                    // The login flag and the email go into the "Check" preferences before
                    // MainActivity starts. apply writes to disk later, but it updates the
                    // in-memory values at once, so a read made right after it sees them.
                    SharedPreferences sharedPreferences= holder.outer.holder.activity.getSharedPreferences("Check",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putBoolean("isLoggedIn",true);
                    editor.putString("email",email);
                    editor.apply();
                    holder.outer.holder.activity.startActivity(new Intent(holder.outer.holder.activity,MainActivity.class));
                    // finish removes the registration screen so that Back does not return to it.
                    holder.outer.holder.activity.finish();
                    break;
                default:
                    Toast.makeText(holder.outer.holder.activity,"Server Problem",Toast.LENGTH_SHORT).show();
                    holder.outer.holder.activity.progressDialog.dismiss();
                    break;
            }
        }catch (JSONException jsonException){
            holder.outer.holder.activity.progressDialog.dismiss();
            Toast.makeText(holder.outer.holder.activity,"Server Problem",Toast.LENGTH_SHORT).show();
            jsonException.printStackTrace();
        }
    }
}
