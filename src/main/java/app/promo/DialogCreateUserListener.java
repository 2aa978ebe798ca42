package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.CreateUser;

public class DialogCreateUserListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final q1.f.a.c.h.b dialog;

    public DialogCreateUserListener(QuizFragment fragment, q1.f.a.c.h.b dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent1 = new Intent(fragment.i(), CreateUser.class);
        fragment.A0(intent1);
        fragment.i().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
