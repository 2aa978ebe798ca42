/*
 * Selects the fourth withdrawal option on WithdrawForeign, worth $100, when the user holds at
 * least 250000 coins. It records 20000 cashback coins and highlights that option; otherwise it
 * clears the selection and toasts a shortage.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawForeign;

public class ForeignWithdrawClickListener implements View.OnClickListener {
    public final WithdrawForeign activity;

    public ForeignWithdrawClickListener(WithdrawForeign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly 250000 coins is enough; 249999 falls to the else branch, which also clears any
        // option chosen earlier.
        if (activity.coins >= 250000) {
            activity.optionSelected = true;
            activity.selectedAmount = 250000;
            activity.cashbackAmount = 20000;
            activity.cashbackCoins.setText(activity.formatAmount(activity.cashbackAmount) + " Cashback Coins");
            // All four backgrounds are set on each tap, so only the fourth keeps the highlighted
            // drawable, whatever was picked before.
            activity.firstAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.secondAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.fourthAmount.setBackgroundResource(R.drawable.withdraw_button);
            activity.dollarAmount = 100;
            activity.dollarText = "$ " + activity.dollarAmount;
            activity.cashbackIcon.setVisibility(View.VISIBLE);
            // The fourth label turns white and the others take the accent colour, matching the
            // highlighted background.
            activity.countryCode1.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode2.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode3.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode4.setTextColor(ContextCompat.getColor(activity, R.color.whiteTextColor));
        } else {
            activity.optionSelected = false;
            Toast.makeText(activity, "Not Enough Coins", Toast.LENGTH_SHORT).show();
        }
    }
}
