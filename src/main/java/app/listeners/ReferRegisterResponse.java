/*
 * Reacts to the refer-registration reply according to its message field. On success it queues a
 * POST for the referral data, whose own success and error listeners take over, and the progress
 * dialog stays open in that case. Every other message, and any body that cannot be parsed,
 * dismisses the dialog and shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Request;
import com.ralnorex.quizee.ReferRegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

/**
 * Handles the response when registering using the refer activity.
 */
public class ReferRegisterResponse implements com.android.volley.Response.Listener {
    public final ReferRegisterActivity.RegisterCallback owner;

    public ReferRegisterResponse(ReferRegisterActivity.RegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject jObject = new JSONObject(body);
            String message = jObject.getString("message");
            // Matching is exact and case-sensitive; the two known failures echo their message, and
            // anything unexpected shows "Server Problem".
            switch (message) {
                case "Success":
                    // Both callbacks of the follow-up request are built around this object, and
                    // the request goes to the queue singleton for the activity.
                    ReferralDataRequest request = new ReferralDataRequest(this, Request.Method.POST, ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new CoinsResponseListener3(this), new ReferRegisterResponseErrorListener(this));
                    RequestQueueHolder.getInstance(owner.activity).add(request);
                    break;
                case "Email Already Registered":
                    owner.activity.progressDialog.dismiss();
                    Toast.makeText(owner.activity, "Email Already Registered", Toast.LENGTH_SHORT).show();
                    break;
                case "Some error occurred please try again":
                    owner.activity.progressDialog.dismiss();
                    Toast.makeText(owner.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    owner.activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks a message field gets the same dismissal and "Server
            // Problem" toast as an unknown message.
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
