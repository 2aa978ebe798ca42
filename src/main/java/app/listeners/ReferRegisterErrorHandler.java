package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.ReferRegisterActivity;

/**
 * Shows the errors that occur when registering using the refer activity.
 */
public class ReferRegisterErrorHandler implements q1.c.b.q_2.a {
    public final ReferRegisterActivity.RegisterHandler.RegisterCallback owner;

    public ReferRegisterErrorHandler(ReferRegisterActivity.RegisterHandler.RegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(q1.c.b.u error) {
        Toast.makeText(owner.outer.activity, new StringBuilder().append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
