/*
 * Switches WithdrawIndian to the UPI withdrawal form for another payment app on tap. It makes
 * icon1 the only visible icon and leaves isUpiMode as the single active flag. It shows the upi,
 * phone and name fields plus the withdraw button, hides the paytm, account, ifsc, email and
 * bank-name groups, and sets app-specific hints.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawIndian;

public class PhonePeModeClickListener implements View.OnClickListener {

    public final WithdrawIndian withdrawScreen;

    public PhonePeModeClickListener(WithdrawIndian withdrawScreen) {
        this.withdrawScreen = withdrawScreen;
    }

    @Override
    public void onClick(View view) {
        withdrawScreen.icon1.setVisibility(View.VISIBLE);
        withdrawScreen.icon2.setVisibility(View.GONE);
        withdrawScreen.icon3.setVisibility(View.GONE);
        withdrawScreen.icon4.setVisibility(View.GONE);
        // The flags match GooglePayModeClickListener exactly; which app was chosen is shown only
        // by icon1 and the hint text.
        withdrawScreen.isPaytmMode = false;
        withdrawScreen.isUpiMode = true;
        withdrawScreen.isAccountMode = false;
        withdrawScreen.paytmInput.setVisibility(View.GONE);
        withdrawScreen.activePaytmTitle.setVisibility(View.GONE);
        withdrawScreen.upiInput.setVisibility(View.VISIBLE);
        withdrawScreen.upiTitle.setVisibility(View.VISIBLE);
        withdrawScreen.accountInput.setVisibility(View.GONE);
        withdrawScreen.accountTitle.setVisibility(View.GONE);
        withdrawScreen.ifscInput.setVisibility(View.GONE);
        withdrawScreen.ifscTitle.setVisibility(View.GONE);
        withdrawScreen.emailInput.setVisibility(View.GONE);
        withdrawScreen.emailTitle.setVisibility(View.GONE);
        withdrawScreen.phoneInput.setVisibility(View.VISIBLE);
        withdrawScreen.phoneTitle.setVisibility(View.VISIBLE);
        withdrawScreen.bankNameInput.setVisibility(View.GONE);
        withdrawScreen.bankNameTitle.setVisibility(View.GONE);
        withdrawScreen.nameInput.setVisibility(View.VISIBLE);
        withdrawScreen.nameTitle.setVisibility(View.VISIBLE);
        withdrawScreen.withdrawButton.setVisibility(View.VISIBLE);
        // Hints are reset on every tap since GooglePayModeClickListener reuses these fields with
        // its own wording.
        withdrawScreen.upiTitle.setText("Upi Id");
        withdrawScreen.upiInput.setHint("Your Phone Pe Upi Id");
        withdrawScreen.phoneInput.setHint("Your Phone Pe No.");
    }
}
