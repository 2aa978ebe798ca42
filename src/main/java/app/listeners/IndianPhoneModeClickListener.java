/*
 * Switches the WithdrawIndian form to bank account mode. It marks only icon3 and sets the flags so
 * that only isAccountMode is true. It shows the account, IFSC, phone, bank name and name fields
 * and the withdraw button, and hides the Paytm, UPI and email fields.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawIndian;

public class IndianPhoneModeClickListener implements View.OnClickListener {
    public final WithdrawIndian target;

    public IndianPhoneModeClickListener(WithdrawIndian target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // icon3 marks the account option as chosen; the other three markers are hidden.
        this.target.icon1.setVisibility(View.GONE);
        this.target.icon2.setVisibility(View.GONE);
        this.target.icon3.setVisibility(View.VISIBLE);
        this.target.icon4.setVisibility(View.GONE);
        this.target.isPaytmMode = false;
        this.target.isUpiMode = false;
        // Only isAccountMode is left true, matching IndianPaytmModeClickListener's pattern, which
        // sets isPaytmMode instead.
        this.target.isAccountMode = true;
        this.target.paytmInput.setVisibility(View.GONE);
        this.target.activePaytmTitle.setVisibility(View.GONE);
        this.target.upiInput.setVisibility(View.GONE);
        this.target.upiTitle.setVisibility(View.GONE);
        this.target.accountInput.setVisibility(View.VISIBLE);
        this.target.accountTitle.setVisibility(View.VISIBLE);
        this.target.ifscInput.setVisibility(View.VISIBLE);
        this.target.ifscTitle.setVisibility(View.VISIBLE);
        this.target.emailInput.setVisibility(View.GONE);
        this.target.emailTitle.setVisibility(View.GONE);
        this.target.phoneInput.setVisibility(View.VISIBLE);
        this.target.phoneTitle.setVisibility(View.VISIBLE);
        this.target.bankNameInput.setVisibility(View.VISIBLE);
        this.target.bankNameTitle.setVisibility(View.VISIBLE);
        this.target.nameInput.setVisibility(View.VISIBLE);
        this.target.nameTitle.setVisibility(View.VISIBLE);
        this.target.withdrawButton.setVisibility(View.VISIBLE);
        // phoneInput is shared with the Paytm listener, so its hint is reset here for this mode.
        this.target.phoneInput.setHint("Your Phone No.");
    }
}
