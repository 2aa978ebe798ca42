package app.listeners;

import app.browser.CustomTabsHelper;

import android.view.View;
import android.widget.TextView;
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
        if (withdrawForeign.coins >= 60000) {
            withdrawForeign.optionSelected = true;
            withdrawForeign.selectedAmount = 60000;
            withdrawForeign.cashbackAmount = 1000;
            TextView cashbackText = withdrawForeign.cashbackCoins;
            cashbackText.setText(withdrawForeign.formatAmount(Integer.valueOf(withdrawForeign.cashbackAmount)) + " Cashback Coins");
            this.target.firstAmount.setBackgroundResource(R.drawable.withdraw_button);
            this.target.secondAmount.setBackgroundResource(R.drawable.amount_bg);
            this.target.thirdAmount.setBackgroundResource(R.drawable.amount_bg);
            this.target.fourthAmount.setBackgroundResource(R.drawable.amount_bg);
            WithdrawForeign withdrawForeign2 = this.target;
            withdrawForeign2.dollarAmount = 10;
            withdrawForeign2.dollarText = CustomTabsHelper.newStringBuilder("$ ").append(this.target.dollarAmount).toString();
            this.target.cashbackIcon.setVisibility(View.VISIBLE);
            WithdrawForeign withdrawForeign3 = this.target;
            withdrawForeign3.countryCode1.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign3, R.color.whiteTextColor));
            WithdrawForeign withdrawForeign4 = this.target;
            withdrawForeign4.countryCode2.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign4, R.color.colorAccent));
            WithdrawForeign withdrawForeign5 = this.target;
            withdrawForeign5.countryCode3.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign5, R.color.colorAccent));
            WithdrawForeign withdrawForeign6 = this.target;
            withdrawForeign6.countryCode4.setTextColor(androidx.core.content.ContextCompat.getColor(withdrawForeign6, R.color.colorAccent));
            return;
        }
        withdrawForeign.optionSelected = false;
        Toast.makeText(withdrawForeign, "Not Enough Coins", Toast.LENGTH_SHORT).show();
    }
}
