/*
 * Submits a foreign withdrawal once an amount option is selected. It stamps the current date and
 * time, checks that name, email and phone are filled, and pushes a WithDrawModelM record under
 * Withdraws in the Firebase Realtime Database. The outcome is left to WithdrawSuccessListener and
 * WithdrawFailureListener, which receive the chosen coins and cashback.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnorex.quizee.Models.WithDrawModelM;
import com.ralnorex.quizee.WithdrawForeign;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WithdrawSubmitClickListener implements View.OnClickListener {

    public final WithdrawForeign activity;

    public WithdrawSubmitClickListener(WithdrawForeign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Without a selected option, the tap does nothing, not even show a message.
        if (activity.optionSelected) {
            Calendar calendar = Calendar.getInstance();
            // Both formats use the device's default locale and time zone: a month abbreviation,
            // two-digit day and four-digit year, then a 12-hour time with an AM/PM marker.
            SimpleDateFormat currentDate = new SimpleDateFormat("MMM dd, yyyy");
            String date = currentDate.format(calendar.getTime());
            SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
            String time = currentTime.format(calendar.getTime());

            // The dialog is shown before validation, so each failing branch below must dismiss it
            // again.
            activity.progressDialog.show();
            String name = activity.nameInput.getText().toString();
            String email = activity.emailInput.getText().toString();
            String phone_no = activity.phoneInput.getText().toString();

            // Fields are checked in order and only the first empty one is flagged; text made only
            // of spaces counts as filled.
            if (name.isEmpty()) {
                activity.nameInput.setError("Required");
                activity.nameInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (email.isEmpty()) {
                activity.emailInput.setError("Required");
                activity.emailInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (phone_no.isEmpty()) {
                activity.phoneInput.setError("Required");
                activity.phoneInput.requestFocus();
                activity.progressDialog.dismiss();
            } else {
                // push creates a child with a unique, time-ordered key, and that key is also
                // stored in the record as its push ID.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Withdraws").push();
                String uploadID = reference.getKey();

                WithDrawModelM model = new WithDrawModelM();
                model.setName(name);
                model.setEmail(email);
                model.setTime(time);
                model.setDate(date);
                model.setPhone(phone_no);
                model.setMoney(activity.dollarText);
                model.setCoins(activity.selectedAmount);
                model.setCashBackCoins(activity.cashbackAmount);
                model.setPushID(uploadID);
                model.setCountry_name(activity.country);
                reference.setValue(model)
                        .addOnSuccessListener(new WithdrawSuccessListener(activity, activity.selectedAmount, activity.cashbackAmount))
                        .addOnFailureListener(new WithdrawFailureListener(activity));
            }
        }
    }
}
