package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.FlipCardActivity;

import q1.c.b.u;

public class ToastErrorListener implements q1.c.b.q_2.a {
    public final FlipCardActivity activity;
    public ToastErrorListener(FlipCardActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity,"+error"+error,Toast.LENGTH_SHORT).show();
    }
}
