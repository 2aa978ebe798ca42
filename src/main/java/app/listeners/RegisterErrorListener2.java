package app.listeners;

import android.widget.Toast;

import q1.c.b.u;

public class RegisterErrorListener2 implements q1.c.b.q_2.a {
    public final ReferCodeClickListener.RegisterHolder holder;
    public RegisterErrorListener2(ReferCodeClickListener.RegisterHolder holder){
        this.holder=holder;
    }

    @Override
    public void a(u error) {
        Toast.makeText(holder.outer.holder.activity, "" +error.getMessage(),Toast.LENGTH_SHORT).show();
    }
}
