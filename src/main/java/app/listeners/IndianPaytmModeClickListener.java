/*
 * Switches the WithdrawIndian form to Paytm mode. It marks only icon4 and sets the three mode
 * flags so that only isPaytmMode is true. It shows the Paytm, email and name fields and the
 * withdraw button, and hides the UPI, account, IFSC, phone and bank name fields.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawIndian;

public class IndianPaytmModeClickListener implements View.OnClickListener {
    public final WithdrawIndian target;

    public IndianPaytmModeClickListener(WithdrawIndian target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // icon4 marks the Paytm option as chosen; the other three markers are hidden.
        this.target.icon1.setVisibility(View.GONE);
        this.target.icon2.setVisibility(View.GONE);
        this.target.icon3.setVisibility(View.GONE);
        this.target.icon4.setVisibility(View.VISIBLE);
        // Follows the same one-true-flag pattern as IndianPhoneModeClickListener, which sets
        // isAccountMode instead.
        this.target.isPaytmMode = true;
        this.target.isUpiMode = false;
        this.target.isAccountMode = false;
        this.target.paytmInput.setVisibility(View.VISIBLE);
        this.target.activePaytmTitle.setVisibility(View.VISIBLE);
        this.target.upiInput.setVisibility(View.GONE);
        this.target.upiTitle.setVisibility(View.GONE);
        this.target.accountInput.setVisibility(View.GONE);
        this.target.accountTitle.setVisibility(View.GONE);
        this.target.ifscInput.setVisibility(View.GONE);
        this.target.ifscTitle.setVisibility(View.GONE);
        // Email and name stay visible in this mode alongside the Paytm number.
        this.target.emailInput.setVisibility(View.VISIBLE);
        this.target.emailTitle.setVisibility(View.VISIBLE);
        this.target.phoneInput.setVisibility(View.GONE);
        this.target.phoneTitle.setVisibility(View.GONE);
        this.target.bankNameInput.setVisibility(View.GONE);
        this.target.bankNameTitle.setVisibility(View.GONE);
        this.target.nameInput.setVisibility(View.VISIBLE);
        this.target.nameTitle.setVisibility(View.VISIBLE);
        this.target.withdrawButton.setVisibility(View.VISIBLE);
        this.target.phoneInput.setHint("Your Paytm No.");
    }
}
