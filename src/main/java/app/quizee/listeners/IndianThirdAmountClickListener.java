/*
 * Selects the second withdrawal option on WithdrawIndian, worth ₹500, when the user holds at least
 * 50000 coins. It records 5000 cashback coins and highlights that option; otherwise it clears the
 * selection and toasts a shortage.
 */
package app.quizee.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WithdrawIndian;

public class IndianThirdAmountClickListener implements View.OnClickListener {
    public final WithdrawIndian activity;

    public IndianThirdAmountClickListener(WithdrawIndian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly 50000 coins is enough; 49999 falls to the else branch, which also clears any
        // option chosen earlier.
        if (activity.coins >= 50000) {
            activity.optionSelected = true;
            activity.selectedAmount = 50000;
            activity.cashbackAmount = 5000;
            activity.cashbackCoins.setText(activity.formatAmount(activity.cashbackAmount) + " Cashback Coins");
            activity.firstAmount.setBackgroundResource(R.drawable.amount_bg);
            // The second background gets the highlighted drawable and the other three are reset,
            // whatever was picked before.
            activity.secondAmount.setBackgroundResource(R.drawable.withdraw_button);
            activity.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            activity.rupeeAmount = 500;
            activity.withdrawMoney = "\u20b9 " + activity.rupeeAmount;
            activity.cashbackIcon.setVisibility(View.VISIBLE);
            activity.countryCode1.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            // The second label turns white and the others take the accent colour, matching the
            // highlighted background.
            activity.countryCode2.setTextColor(ContextCompat.getColor(activity, R.color.whiteTextColor));
            activity.countryCode3.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            activity.countryCode4.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {
            activity.optionSelected = false;
            Toast.makeText(activity, "Not Enough Coins", Toast.LENGTH_SHORT).show();
        }
    }
}
