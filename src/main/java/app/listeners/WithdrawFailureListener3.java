/*
 * Failure callback for a Google Play services Task in the withdraw screen; it only closes that
 * screen's progress dialog and does not use the exception.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawFailureListener3 implements OnFailureListener {
    public final WithdrawIndian withdrawScreen;

    public WithdrawFailureListener3(WithdrawIndian withdrawScreen) {
        this.withdrawScreen = withdrawScreen;
    }

    @Override
    public void onFailure(Exception e) {
        withdrawScreen.progressDialog.dismiss();
    }
}
