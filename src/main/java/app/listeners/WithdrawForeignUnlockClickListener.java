/*
 * Selects the first withdrawal option on WithdrawForeign when the user holds at least 60000 coins.
 * It records the amount, a 1000-coin cashback and $10. It highlights the first amount and its
 * country code and resets the other three. Otherwise it clears optionSelected and shows a toast.
 */
package app.listeners;


import android.view.View;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawForeign;

public class WithdrawForeignUnlockClickListener implements View.OnClickListener {
    public final WithdrawForeign target;

    public WithdrawForeignUnlockClickListener(WithdrawForeign target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        WithdrawForeign withdrawForeign = this.target;
        // The check is inclusive: exactly 60000 coins is enough, while 59999 falls through to the
        // toast.
        if (withdrawForeign.coins >= 60000) {
            withdrawForeign.optionSelected = true;
            // selectedAmount is in coins; formatAmount renders the 1000 cashback for the label.
            withdrawForeign.selectedAmount = 60000;
            withdrawForeign.cashbackAmount = 1000;
            withdrawForeign.cashbackCoins.setText(withdrawForeign.formatAmount(withdrawForeign.cashbackAmount) + " Cashback Coins");
            this.target.firstAmount.setBackgroundResource(R.drawable.withdraw_button);
            this.target.secondAmount.setBackgroundResource(R.drawable.amount_bg);
            this.target.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            this.target.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            withdrawForeign.dollarAmount = 10;
            // Built from the field just set, so it reads "$ 10".
            withdrawForeign.dollarText = "$ " + this.target.dollarAmount;
            this.target.cashbackIcon.setVisibility(View.VISIBLE);
            // The first code turns white and the rest go back to the accent colour, matching the
            // background swap above.
            withdrawForeign.countryCode1.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign, R.color.whiteTextColor));
            withdrawForeign.countryCode2.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign, R.color.colorAccent));
            withdrawForeign.countryCode3.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign, R.color.colorAccent));
            withdrawForeign.countryCode4.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign, R.color.colorAccent));
            return;
        }
        // Only the flag is cleared; selectedAmount and the highlight from an earlier pick are left
        // as they were.
        withdrawForeign.optionSelected = false;
        Toast.makeText(withdrawForeign, "Not Enough Coins", Toast.LENGTH_SHORT).show();
    }
}
