/*
 * Task success callback that ignores the task result and starts the withdrawal with the amount and
 * cashback currently held on the WithdrawIndian activity.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawSuccessListener2 implements OnSuccessListener {
    public final WithdrawIndian withdrawActivity;

    public WithdrawSuccessListener2(WithdrawIndian withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onSuccess(Object result) {
        WithdrawIndian.requestWithdrawal(withdrawActivity, withdrawActivity.selectedAmount, withdrawActivity.cashbackAmount);
    }
}
