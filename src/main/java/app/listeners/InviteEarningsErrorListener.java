package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.InviteEarnings;

public class InviteEarningsErrorListener implements q1.c.b.q_2.a {
    public final InviteEarnings earningsScreen;

    public InviteEarningsErrorListener(InviteEarnings earningsScreen) {
        this.earningsScreen = earningsScreen;
    }

    @Override
    public void a(q1.c.b.u error) {
        earningsScreen.loadingDialog.dismiss();
        Toast.makeText(earningsScreen, q1.c.a.a.a.o("")
                .append(error.getMessage())
                .toString(), Toast.LENGTH_SHORT).show();
    }
}
