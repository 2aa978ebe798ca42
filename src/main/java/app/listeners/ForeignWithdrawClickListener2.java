/*
 * Opens the country picker of WithdrawForeign on tap, shown through that activity's support
 * fragment manager.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawForeign;

public class ForeignWithdrawClickListener2 implements View.OnClickListener {
    public final WithdrawForeign foreign;

    public ForeignWithdrawClickListener2(WithdrawForeign withdrawForeign) {
        this.foreign = withdrawForeign;
    }

    @Override
    public void onClick(View view) {
        foreign.countryPicker.show(foreign.getSupportFragmentManager());
    }
}
