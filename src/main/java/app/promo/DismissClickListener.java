/*
 * Click handler that only dismisses the bottom sheet it was given, leaving the fragment and any
 * screens unchanged.
 */
package app.promo;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;

    public DismissClickListener(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog) {
        this.mBottomSheetDialog = mBottomSheetDialog;
    }


    @Override
    public void onClick(View v) {
        mBottomSheetDialog.dismiss();
    }
}
