/*
 * Task failure callback for the withdrawal screen that only closes its progress dialog; the
 * exception is not reported.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawFailureListener2 implements OnFailureListener {
    public final WithdrawIndian withdrawActivity;

    public WithdrawFailureListener2(WithdrawIndian withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onFailure(Exception e) {
        withdrawActivity.progressDialog.dismiss();
    }
}
