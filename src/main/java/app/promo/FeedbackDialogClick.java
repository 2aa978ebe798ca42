/*
 * Opens the feedback rating dialog in place of a bottom sheet. On click it builds a transparent,
 * full-width Dialog from the feedback layout, shows it, and wires its close view, five stars and
 * submit button. Stars one to three get listeners that hold the feedback box, its layout and the
 * submit button, while stars four and five get listeners that hold the dialog itself. The bottom
 * sheet is dismissed last.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.earnify.earnmoney.quizee.R;

public class FeedbackDialogClick implements View.OnClickListener {

    public final QuizFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;

    public FeedbackDialogClick(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.fragment = fragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(fragment.getActivity());
        // The dialog spans the full width and its height fits the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.feedback);
        // Tapping outside does not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // These lookups need setContentView to have run, and each id must exist in the feedback
        // layout or the listener setup below throws.
        Button submit = dialog.findViewById(R.id.submit);
        RelativeLayout layout = dialog.findViewById(R.id.relativeLayout);
        EditText feedback = dialog.findViewById(R.id.feedback);
        ImageView star1 = dialog.findViewById(R.id.star1);
        ImageView star2 = dialog.findViewById(R.id.star2);
        ImageView star3 = dialog.findViewById(R.id.star3);
        ImageView star4 = dialog.findViewById(R.id.star4);
        ImageView star5 = dialog.findViewById(R.id.star5);
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissClick(fragment, dialog));
        star1.setOnClickListener(new StarRatingClick(fragment, star1, star2, star3, star4, star5, feedback, layout, submit));
        star2.setOnClickListener(new TwoStarRatingClickListener(fragment, star1, star2, star3, star4, star5, feedback, layout, submit));
        star3.setOnClickListener(new ThreeStarRatingClickListener(fragment, star1, star2, star3, star4, star5, feedback, layout, submit));
        star4.setOnClickListener(new FourStarRateDialogClickListener(fragment, star1, star2, star3, star4, star5, feedback, dialog));
        star5.setOnClickListener(new FiveStarRateDialogClickListener(fragment, star1, star2, star3, star4, star5, feedback, dialog));
        // The submit listener receives a fresh one-element boolean array set to true, plus the
        // dialog, the text box and the activity.
        submit.setOnClickListener(new app.listeners.FeedbackSubmitListener(new boolean[]{true}, dialog, feedback, fragment.getActivity()));
        // The passed-in bottomSheetDialog is dismissed only after the new dialog is shown and wired.
        this.bottomSheetDialog.dismiss();
    }
}
