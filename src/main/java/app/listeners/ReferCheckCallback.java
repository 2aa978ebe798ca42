/*
 * Handles the server's answer to a referral check during sign-up. The body is parsed as JSON, and
 * its message field decides the path. On Found, it registers the Google account at once by posting
 * a SignupRequest with a random 15-character uid. On Not Found, it opens a bottom sheet that
 * cannot be dismissed, asks for a refer code and hands the input to ReferCodeClickListener.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.earnify.earnmoney.quizee.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnorex.quizee.ReferRegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RequestQueueHolder;

public class ReferCheckCallback implements Response.Listener {
    public final ReferRegisterActivity activity;
    public final GoogleSignInAccount account;

    public ReferCheckCallback(ReferRegisterActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.getString("message");
            if (message.equals("Found")) {
                final String email = account.getEmail();
                final String name = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                final String uid = generator.randomString(15);
                // The selected country is saved on the activity and the progress dialog is shown
                // before the signup request is queued.
                activity.selectedCountry = activity.countryCodePicker.getSelectedCountryName();
                activity.progressDialog.show();
                SignupRequest signupRequest = new SignupRequest(this, Request.Method.POST, ApiEndpoints.REGISTER_URL,
                        new RegisterResponseListener(this,email),
                        new ShowErrorToastListener(this), generator, name, email, uid);
                RequestQueueHolder.getInstance(activity).add(signupRequest);
            }
            // Any message other than Found or Not Found does nothing. A missing message key, or a
            // body that is not JSON, throws JSONException, which is only logged.
            if (message.equals("Not Found")) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.BottomSheetDialogTheme);
                View view= LayoutInflater.from(activity).inflate(R.layout.bottom_refer_layout,(ScrollView) activity.findViewById(R.id.b));
                dialog.setContentView(view);
                // Outside touches and the back button are both blocked, so the sheet stays open
                // until code closes it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                EditText referCodeInput=view.findViewById(R.id.refer);
                Button proceed=view.findViewById(R.id.proceed);
                proceed.setOnClickListener(new ReferCodeClickListener(this,referCodeInput));



            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
