/*
 * Handles a failed task for the foreign withdrawal screen by dismissing its progress dialog and
 * toasting a short failure notice.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.ralnorex.quizee.WithdrawForeign;

/**
 * Listener for {@link WithdrawForeign} that handles failure cases.
 */
public class WithdrawFailureListener implements OnFailureListener {
    public final WithdrawForeign activity;

    public WithdrawFailureListener(WithdrawForeign activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Exception e) {
        activity.progressDialog.dismiss();
        // The exception is ignored; the toast shows fixed text rather than the exception's
        // message.
        Toast.makeText(activity, "Failure", Toast.LENGTH_SHORT).show();
    }
}
