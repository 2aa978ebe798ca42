package app.promo;

import android.view.View;

/**
 * Closes the bottom sheet and does nothing else.
 */
public class DismissClickListener implements View.OnClickListener {

    public final q1.f.a.c.h.b mBottomSheetDialog;

    public DismissClickListener(QuizFragment fragment, q1.f.a.c.h.b mBottomSheetDialog) {
        this.mBottomSheetDialog = mBottomSheetDialog;
    }


    @Override
    public void onClick(View v) {
        mBottomSheetDialog.dismiss();
    }
}
