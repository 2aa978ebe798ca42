package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.AppInfo;

public class AppInfoClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final q1.f.a.c.h.b mBottomSheetDialog;

    public AppInfoClickListener(QuizFragment fragment, q1.f.a.c.h.b mBottomSheetDialog) {
        this.fragment = fragment;
        this.mBottomSheetDialog = mBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the sheet before leaving for the other screen.
        mBottomSheetDialog.dismiss();

        Intent starter = new Intent(fragment.i(), AppInfo.class);
        fragment.A0(starter);
        // Called right after starting the activity so the slide animation applies to this
        // transition.
        fragment.i().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
