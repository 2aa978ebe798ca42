/*
 * Dialog button listener that only cancels the dialog it is attached to; the activity passed in is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralnorex.quizee.PrivacyPolicy;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(PrivacyPolicy activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
