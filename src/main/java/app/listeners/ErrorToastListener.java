package app.listeners;

import android.widget.Toast;

import app.listeners.OfferClickListener.ProfileHolder;

public class ErrorToastListener implements com.android.volley.Response.ErrorListener {
    public final ProfileHolder owner;

    public ErrorToastListener(ProfileHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(owner.outer.adapter.activity, "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
