/*
 * Click listener that closes the dialog handed to its constructor, such as the feedback dialog's
 * close view.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClick(QuizFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
