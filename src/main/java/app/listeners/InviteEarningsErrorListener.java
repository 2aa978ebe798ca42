/*
 * Volley error listener for the invite earnings screen: it closes that screen's loading dialog and
 * toasts the error message.
 */
package app.listeners;

import android.widget.Toast;
import com.ralnorex.quizee.InviteEarnings;

public class InviteEarningsErrorListener implements com.android.volley.Response.ErrorListener {
    public final InviteEarnings earningsScreen;

    public InviteEarningsErrorListener(InviteEarnings earningsScreen) {
        this.earningsScreen = earningsScreen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        earningsScreen.loadingDialog.dismiss();
        // Prefixing an empty string turns a null getMessage() into the text "null" instead of
        // throwing.
        Toast.makeText(earningsScreen, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
