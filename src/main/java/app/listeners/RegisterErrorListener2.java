/*
 * On a network error during registration, reaches the activity through holder.outer.holder, closes
 * its progress dialog and toasts the error message, which appears as "null" if the error carries
 * none.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;

public class RegisterErrorListener2 implements com.android.volley.Response.ErrorListener {
    public final ReferCodeClickListener.RegisterHolder holder;
    public RegisterErrorListener2(ReferCodeClickListener.RegisterHolder holder){
        this.holder=holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.outer.holder.activity.progressDialog.dismiss();
        Toast.makeText(holder.outer.holder.activity, "" +error.getMessage(),Toast.LENGTH_SHORT).show();
    }
}
