package app.listeners;

import android.widget.Toast;

public class ErrorToastListener implements q1.c.b.q_2.a {
    public final ProfileHolder owner;

    public ErrorToastListener(ProfileHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a(q1.c.b.u error) {
        Toast.makeText(owner.outer.holder.activity, "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
