/*
 * Opens the WithdrawForeign country picker on click, passing the activity's support fragment
 * manager to host its dialog.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawForeign;

public class WithdrawForeignClickListener implements View.OnClickListener {
    public final WithdrawForeign target;

    public WithdrawForeignClickListener(WithdrawForeign target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.target.countryPicker.show(this.target.getSupportFragmentManager());
    }
}
