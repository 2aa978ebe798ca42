/*
 * Selects the second withdrawal option on the foreign withdrawal screen when the user has enough
 * coins. With at least 80000 coins it records 80000 coins, 5000 cashback coins and 20 dollars on
 * the activity. It also highlights the second amount button and its label, resets the other three,
 * and shows the cashback icon. Otherwise it clears the selection flag and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;


import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawForeign;

public class ForeignWithdrawClickListener3 implements View.OnClickListener {
    public final WithdrawForeign withdrawActivity;

    public ForeignWithdrawClickListener3(WithdrawForeign withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onClick(View v) {
        // The bound is inclusive: exactly 80000 coins qualifies, 79999 does not.
        if (withdrawActivity.coins >= 80000){
            withdrawActivity.optionSelected = true;
            withdrawActivity.selectedAmount = 80000;
            withdrawActivity.cashbackAmount = 5000;
            // The label shows cashbackAmount through the activity's formatAmount.
            withdrawActivity.cashbackCoins.setText(withdrawActivity.formatAmount(withdrawActivity.cashbackAmount) + " Cashback Coins");
            withdrawActivity.firstAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.secondAmount.setBackgroundResource(R.drawable.withdraw_button);
            withdrawActivity.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.dollarAmount = 20;
            // Built right after dollarAmount is set, giving "$ 20".
            withdrawActivity.dollarText = "$ " + withdrawActivity.dollarAmount;
            withdrawActivity.cashbackIcon.setVisibility(View.VISIBLE);

            // Only the second label gets the white color, matching the highlighted second button;
            // the other three use the accent color.
            withdrawActivity.countryCode1.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.colorAccent));
            withdrawActivity.countryCode2.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.whiteTextColor));
            withdrawActivity.countryCode3.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.colorAccent));
            withdrawActivity.countryCode4.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.colorAccent));
        }
        else {
            // On failure the earlier amounts, text and button highlights stay as they were; only
            // the flag and the toast change.
            withdrawActivity.optionSelected = false;
            Toast.makeText(withdrawActivity, "Not Enough Coins",Toast.LENGTH_SHORT).show();
        }
    }
}
