/*
 * Success callback for the withdrawal database write. Once the record is saved, it calls
 * WithdrawIndian.requestWithdrawal with the activity's selected amount and cashback amount, so
 * that step runs only after a successful write.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralnorex.quizee.WithdrawIndian;

public class UpdateCoinsOnSuccessListener implements OnSuccessListener {
    public final WithdrawIndian activity;

    public UpdateCoinsOnSuccessListener(WithdrawIndian activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        WithdrawIndian.requestWithdrawal(activity, activity.selectedAmount, activity.cashbackAmount);

    }
}
