package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawSuccessListener2 implements OnSuccessListener {
    public final WithdrawIndian withdrawActivity;

    public WithdrawSuccessListener2(WithdrawIndian withdrawIndian) {
        this.withdrawActivity = withdrawIndian;
    }

    @Override
    public void onSuccess(Object o) {
        WithdrawIndian.requestWithdrawal(withdrawActivity, withdrawActivity.selectedAmount, withdrawActivity.cashbackAmount);
    }
}
