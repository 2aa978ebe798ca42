package app.listeners;

import com.ralnorex.quizee.MainActivity;

import q1.c.b.u;

public class IgnoringErrorListener implements q1.c.b.q_2.a {
    public IgnoringErrorListener(MainActivity.ReferralLookup holder) {

    }

    @Override
    public void a(u error) {

    }
}
