/*
 * Click listener that shows the withdrawal activity's country picker, using the activity's support
 * fragment manager, each time its button is clicked.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WithdrawIndian;

public class WithdrawIndianButtonListener implements android.view.View.OnClickListener {
    public final WithdrawIndian activity;
    public WithdrawIndianButtonListener(WithdrawIndian activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.countryPicker.show(activity.getSupportFragmentManager());
    }
}
