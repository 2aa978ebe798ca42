/*
 * Selects the third withdrawal option on WithdrawForeign, worth $50, when the user holds at least
 * 150000 coins. It records 10000 cashback coins and highlights that option; otherwise it clears
 * the selection and toasts a shortage.
 */
package app.quizee.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawForeign;

public class ForeignThirdAmountClickListener implements View.OnClickListener {
    public final WithdrawForeign activity;

    public ForeignThirdAmountClickListener(WithdrawForeign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly 150000 coins is enough; 149999 falls to the else branch, which also clears any
        // option chosen earlier.
        if (activity.coins >= 150000) {
            activity.optionSelected = true;
            activity.selectedAmount = 150000;
            activity.cashbackAmount = 10000;
            activity.cashbackCoins.setText(activity.formatAmount(activity.cashbackAmount) + " Cashback Coins");
            // All four backgrounds are reset on each tap, so only the third ends up highlighted,
            // whatever was picked before.
            activity.firstAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.secondAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.thirdAmount.setBackgroundResource(R.drawable.withdraw_button);
            activity.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.dollarAmount = 50;
            activity.dollarText = "$ " + activity.dollarAmount;
            activity.cashbackIcon.setVisibility(View.VISIBLE);
            // The third label turns white and the others take the accent colour, matching the
            // highlighted background.
            activity.countryCode1.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode2.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode3.setTextColor(ContextCompat.getColor(activity, R.color.whiteTextColor));
            activity.countryCode4.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {
            activity.optionSelected = false;
            Toast.makeText(activity, "Not Enough Coins", Toast.LENGTH_SHORT).show();
        }
    }
}
