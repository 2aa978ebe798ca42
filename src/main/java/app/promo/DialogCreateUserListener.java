/*
 * Bottom sheet button handler that closes its dialog and then opens the CreateUser screen with
 * slide animations.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.CreateUser;

public class DialogCreateUserListener implements View.OnClickListener {
    public final QuizFragment fragment;
    /**
     * Held only so the click can dismiss it.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogCreateUserListener(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the new activity starts, so the sheet is not still open when the user
        // comes back.
        dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), CreateUser.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
