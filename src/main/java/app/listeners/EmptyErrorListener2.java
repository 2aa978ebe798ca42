package app.listeners;

import com.ralnorex.quizee.NotificationFallback$CodeSender;

public class EmptyErrorListener2 implements q1.c.b.q_2.a {

    public EmptyErrorListener2(NotificationFallback$CodeSender listener) {
    }

    @Override
    public void a(q1.c.b.u error) {
    }
}
