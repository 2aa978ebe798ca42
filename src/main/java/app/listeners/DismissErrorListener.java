package app.listeners;

import q1.c.b.u;

public class DismissErrorListener implements q1.c.b.q_2.a {

    public final WithdrawForeignCallback holder;

    public DismissErrorListener(WithdrawForeignCallback holder) {
        this.holder = holder;
    }

    @Override
    public void a(u error) {
        holder.activity.progressDialog.dismiss();
    }
}
