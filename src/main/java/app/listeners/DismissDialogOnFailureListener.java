/*
 * Failure callback for a Firebase task that dismisses the withdraw screen's progress dialog and
 * does nothing with the exception.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.ralnorex.quizee.WithdrawIndian;

public class DismissDialogOnFailureListener implements OnFailureListener {

    public final WithdrawIndian activity;

    public DismissDialogOnFailureListener(WithdrawIndian activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.progressDialog.dismiss();
    }
}
