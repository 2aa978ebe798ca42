/*
 * Closes the bottom sheet, then opens the app info screen with a slide animation, using the
 * fragment's activity as the launch context.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.AppInfo;

public class AppInfoClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;

    public AppInfoClickListener(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog) {
        this.fragment = fragment;
        this.mBottomSheetDialog = mBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        mBottomSheetDialog.dismiss();

        Intent starter = new Intent(fragment.getActivity(), AppInfo.class);
        fragment.startActivity(starter);
        // Called straight after startActivity so the slide-in and slide-out animations replace the
        // default transition for this launch.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
