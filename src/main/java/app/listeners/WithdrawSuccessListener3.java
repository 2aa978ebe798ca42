/*
 * Success callback for a Google Play services Task in the withdraw screen; on completion it calls
 * WithdrawIndian.requestWithdrawal with the screen and its amount fields.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawSuccessListener3 implements OnSuccessListener<Void> {
    public final WithdrawIndian withdrawScreen;

    public WithdrawSuccessListener3(WithdrawIndian withdrawScreen) {
        this.withdrawScreen = withdrawScreen;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // selectedAmount and cashbackAmount are read when the task succeeds, not when the listener
        // was created.
        WithdrawIndian.requestWithdrawal(withdrawScreen, withdrawScreen.selectedAmount, withdrawScreen.cashbackAmount);
    }
}
