/*
 * Selects the first withdrawal option on the Indian withdrawal screen when the user has enough
 * coins. With at least 20000 coins it records 20000 coins, 1000 cashback coins and 200 rupees on
 * the activity. It also highlights the first amount button and its label, resets the other three,
 * and shows the cashback icon. Otherwise it clears the selection flag and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;


import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawIndian;

public class IndianWithdrawClickListener2 implements View.OnClickListener{
    public final WithdrawIndian withdrawActivity;

    public IndianWithdrawClickListener2(WithdrawIndian withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onClick(View v) {
        // The bound is inclusive: exactly 20000 coins qualifies, 19999 does not.
        if (withdrawActivity.coins >= 20000){
            withdrawActivity.optionSelected = true;
            withdrawActivity.selectedAmount = 20000;
            withdrawActivity.cashbackAmount = 1000;
            // Shown as a plain number, e.g. "1000 Cashback Coins".
            withdrawActivity.cashbackCoins.setText(String.valueOf(withdrawActivity.cashbackAmount)+" Cashback Coins");
            withdrawActivity.firstAmount.setBackgroundResource(R.drawable.withdraw_button);
            withdrawActivity.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.secondAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawActivity.rupeeAmount = 200;
            // Built right after rupeeAmount is set, giving "₹ 200".
            withdrawActivity.withdrawMoney = "₹ " + withdrawActivity.rupeeAmount;
            withdrawActivity.cashbackIcon.setVisibility(View.VISIBLE);
            // Only the first label gets the white color, matching the highlighted first button;
            // the other three use the accent color.
            withdrawActivity.countryCode1.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.whiteTextColor));
            withdrawActivity.countryCode2.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawActivity, R.color.colorAccent));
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
