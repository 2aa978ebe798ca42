package app.listeners;

import com.ralnorex.quizee.WithdrawIndian;

import q1.c.b.u;

public class WithdrawErrorListener implements q1.c.b.q_2.a {
    public final WithdrawIndian activity;

    public WithdrawErrorListener(WithdrawIndian activity){
        this.activity=activity;
    }

    @Override
    public void a(u error) {
        activity.progressDialog.dismiss();
    }
}
