/*
 * Handles the withdraw button. For the payout mode the activity has selected, it checks that
 * mode's input fields, then pushes a new WithDrawModelM under "Withdraws" in the Realtime
 * Database. The record holds the entered details, the amounts, the country and a locally formatted
 * date and time. Each mode shows the progress dialog first and dismisses it at the first empty
 * field, which gets a "Required" error and focus. Each mode attaches its own success and failure
 * listener pair to the write. Nothing happens unless optionSelected is true and a mode flag is
 * set.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnorex.quizee.Models.WithDrawModelM;
import com.ralnorex.quizee.WithdrawIndian;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WithdrawClickListener implements View.OnClickListener {

    public final WithdrawIndian activity;

    public WithdrawClickListener(WithdrawIndian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Modes are tested in the order isPaytmMode, isUpiMode, isAccountMode, so if more than one
        // flag were true only the first matching branch would run.
        if (activity.optionSelected && activity.isPaytmMode) {
            Calendar calendar = Calendar.getInstance();
            // One Calendar reading feeds both formats, so date and time describe the same instant.
            // "MMM dd, yyyy" gives a short month, a two-digit day and a four-digit year; "hh:mm a"
            // is a 12-hour clock with an AM/PM marker. Both use the default locale and time zone.
            SimpleDateFormat currentDate = new SimpleDateFormat("MMM dd, yyyy");
            String date = currentDate.format(calendar.getTime());
            SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
            String time = currentTime.format(calendar.getTime());

            // The dialog is shown before validation, so every failing check must dismiss it. The
            // valid path leaves it open for the write's listeners.
            activity.progressDialog.show();
            String name = activity.nameInput.getText().toString();
            String email = activity.emailInput.getText().toString();
            String paytmNo = activity.paytmInput.getText().toString();

            // Checks stop at the first empty field, so one error is flagged per click. Text made
            // only of spaces counts as filled.
            if (name.isEmpty()) {
                activity.nameInput.setError("Required");
                activity.nameInput.requestFocus();
                activity.progressDialog.dismiss();

            } else if (email.isEmpty()) {
                activity.emailInput.setError("Required");
                activity.emailInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (paytmNo.isEmpty()) {
                activity.paytmInput.setError("Required");
                activity.paytmInput.requestFocus();
                activity.progressDialog.dismiss();
            } else {
                // push() makes a child with a unique key on the device before any network write,
                // so the key can be saved inside the record as its pushID.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Withdraws").push();
                String uploadID = reference.getKey();

                WithDrawModelM model = new WithDrawModelM();
                model.setName(name);
                model.setEmail(email);
                // Fields this mode does not use are set to null; the Realtime Database writes no
                // child for a null property.
                model.setUserId(null);
                model.setTime(time);
                model.setDate(date);
                model.setPhone(null);
                model.setBank_name(null);
                model.setPaytm_no(paytmNo);
                // The money, coin and cashback amounts are read from the activity at the moment of
                // the click.
                model.setMoney(activity.withdrawMoney);
                model.setCoins(activity.selectedAmount);
                model.setPushID(uploadID);
                model.setCountry_name(activity.country);
                model.setCashBackCoins(activity.cashbackAmount);
                model.setUpi_id(null);
                model.setAccount_no(null);
                model.setIfsc_code(null);
                model.setAc_date(null);
                model.setAc_time(null);
                // On success UpdateCoinsOnSuccessListener starts the withdrawal request; on
                // failure only the dialog is dismissed.
                reference.setValue(model)
                        .addOnSuccessListener(new UpdateCoinsOnSuccessListener(activity))
                        .addOnFailureListener(new DismissDialogOnFailureListener(activity));


            }

        } else if (activity.optionSelected && activity.isUpiMode) {
            // Date and time are formatted the same way as in the first mode.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat currentDate = new SimpleDateFormat("MMM dd, yyyy");
            String date = currentDate.format(calendar.getTime());
            SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
            String time = currentTime.format(calendar.getTime());

            // As in the first mode, each failing check below must dismiss this dialog again.
            activity.progressDialog.show();
            String name = activity.nameInput.getText().toString();
            String upi = activity.upiInput.getText().toString();
            String phone_no = activity.phoneInput.getText().toString();

            // This mode requires name, UPI ID and phone; email is not asked for and is stored as
            // null.
            if (name.isEmpty()) {
                activity.nameInput.setError("Required");
                activity.nameInput.requestFocus();
                activity.progressDialog.dismiss();

            } else if (upi.isEmpty()) {
                activity.upiInput.setError("Required");
                activity.upiInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (phone_no.isEmpty()) {
                activity.phoneInput.setError("Required");
                activity.phoneInput.requestFocus();
                activity.progressDialog.dismiss();
            } else {
                // A separate push key is made for each submitted request, so repeated clicks
                // create separate records.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Withdraws").push();
                String uploadID = reference.getKey();

                // Unlike the first mode, ac_date and ac_time are not set on this model.
                WithDrawModelM model = new WithDrawModelM();
                model.setName(name);
                model.setEmail(null);
                model.setUserId(null);
                model.setTime(time);
                model.setDate(date);
                model.setPhone(phone_no);
                model.setBank_name(null);
                model.setPaytm_no(null);
                model.setMoney(activity.withdrawMoney);
                model.setCoins(activity.selectedAmount);
                model.setCashBackCoins(activity.cashbackAmount);
                model.setPushID(uploadID);
                model.setCountry_name(activity.country);
                model.setUpi_id(upi);
                model.setAccount_no(null);
                model.setIfsc_code(null);

                // This mode attaches its own listener pair, WithdrawSuccessListener2 and
                // WithdrawFailureListener2, instead of the first mode's.
                reference.setValue(model)
                        .addOnSuccessListener(new WithdrawSuccessListener2(activity))
                        .addOnFailureListener(new WithdrawFailureListener2(activity));


            }

        } else if (activity.optionSelected && activity.isAccountMode) {
            // The account mode formats date and time the same way as the other two modes.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat currentDate = new SimpleDateFormat("MMM dd, yyyy");
            String date = currentDate.format(calendar.getTime());
            SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
            String time = currentTime.format(calendar.getTime());

            activity.progressDialog.show();
            String name = activity.nameInput.getText().toString();
            String account_no = activity.accountInput.getText().toString();
            String ifsc = activity.ifscInput.getText().toString();
            String bank_name = activity.bankNameInput.getText().toString();
            String phone_no = activity.phoneInput.getText().toString();

            // Five fields are required here, checked in this order: name, account number, IFSC,
            // bank name, phone.
            if (name.isEmpty()) {
                activity.nameInput.setError("Required");
                activity.nameInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (account_no.isEmpty()) {
                activity.accountInput.setError("Required");
                activity.accountInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (ifsc.isEmpty()) {
                activity.ifscInput.setError("Required");
                activity.ifscInput.requestFocus();
                activity.progressDialog.dismiss();
            } else if (bank_name.isEmpty()) {
                activity.bankNameInput.setError("Required");
                activity.bankNameInput.requestFocus();
                activity.progressDialog.dismiss();
            }
            else if (phone_no.isEmpty()) {
                activity.phoneInput.setError("Required");
                activity.phoneInput.requestFocus();
                activity.progressDialog.dismiss();
            }

            else {

                // The record goes under the same "Withdraws" path as the other modes, with the
                // bank fields filled and email, UPI ID and wallet number set to null.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Withdraws").push();
                String uploadID = reference.getKey();

                WithDrawModelM model = new WithDrawModelM();
                model.setName(name);
                model.setEmail(null);
                model.setUserId(null);
                model.setTime(time);
                model.setDate(date);
                model.setPhone(phone_no);
                model.setMoney(activity.withdrawMoney);
                model.setCashBackCoins(activity.cashbackAmount);
                model.setCoins(activity.selectedAmount);
                model.setPushID(uploadID);
                model.setCountry_name(activity.country);
                model.setUpi_id(null);
                model.setPaytm_no(null);
                model.setBank_name(bank_name);
                model.setAccount_no(account_no);
                model.setIfsc_code(ifsc);
                // The account mode uses the third listener pair and, like the UPI mode, leaves
                // ac_date and ac_time unset.
                reference.setValue(model)
                        .addOnSuccessListener(new WithdrawSuccessListener3(activity))
                        .addOnFailureListener(new WithdrawFailureListener3(activity));


            }
        }
    }
}
