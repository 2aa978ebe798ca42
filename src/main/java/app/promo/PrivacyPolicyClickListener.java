/*
 * Closes the bottom sheet and opens the privacy policy screen with the same slide animations used
 * for the app info screen.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.PrivacyPolicy;

public class PrivacyPolicyClickListener implements View.OnClickListener {


    public final QuizFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;

    public PrivacyPolicyClickListener(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog) {
        this.fragment = fragment;
        this.mBottomSheetDialog = mBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        mBottomSheetDialog.dismiss();

        Intent starter = new Intent(fragment.getActivity(), PrivacyPolicy.class);
        fragment.startActivity(starter);
        // Must run right after startActivity so these animations replace the default transition
        // for this launch.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
