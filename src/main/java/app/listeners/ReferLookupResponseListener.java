/*
 * Handles the reply to the account lookup on the register screen. On "Found", it queues a
 * SignupRequest2 with RegisterResponseListener3 and ErrorToastListener2 for the signed-in account.
 * On "Not Found", it opens a bottom sheet that cannot be cancelled, whose proceed button gets a
 * RegisterClickListener with the sheet's refer code field.
 */
package app.listeners;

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
import com.ralnorex.quizee.RegsiterActivity;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferLookupResponseListener implements Response.Listener {

    public final RegsiterActivity activity;
    public final GoogleSignInAccount account;

    public ReferLookupResponseListener(RegsiterActivity registerActivity, GoogleSignInAccount lastSignedInAccount) {
        this.activity = registerActivity;
        this.account = lastSignedInAccount;
    }

    @Override
    public void onResponse(Object o) {
        // The listener is registered without a type argument, so the String body is only checked
        // by this cast.
        String response = (String) o;
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("message");

            if (result.equals("Found")) {
                String email = account.getEmail();
                String name = account.getDisplayName();
                RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                // uid comes from randomString(15) and goes to SignupRequest2 along with the name
                // and email.
                String uid = randomStringGenerator.randomString(15);
                activity.selectedCountry = activity.countryCodePicker.getSelectedCountryName();
                activity.progressDialog.show();

                SignupRequest2 request2 = new SignupRequest2(this, Request.Method.POST, ApiEndpoints.REGISTER_URL, new RegisterResponseListener3(this, email), new ErrorToastListener2(this), randomStringGenerator, name, email, uid);
                RequestQueueHolder.getInstance(activity).add(request2);

            }
            if (result.equals("Not Found")) {

                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
                // If the ScrollView with id b exists, this inflate overload attaches the layout to
                // it and returns that ScrollView; if it is null, the new layout itself is
                // returned.
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_refer_layout, (ScrollView) activity.findViewById(R.id.b));
                mBottomSheetDialog.setContentView(sheetView);
                // Neither back nor an outside touch closes the sheet, so proceed is the only way
                // onward it offers.
                mBottomSheetDialog.setCanceledOnTouchOutside(false);
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.show();

                EditText referCodeInput = sheetView.findViewById(R.id.refer);
                Button proceed = sheetView.findViewById(R.id.proceed);

                proceed.setOnClickListener(new RegisterClickListener(this,referCodeInput));

            }

        } catch (JSONException e) {
            // Parse failures are only printed, leaving the screen unchanged.
            e.printStackTrace();
        }
    }
}
