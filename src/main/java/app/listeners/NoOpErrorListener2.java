package app.listeners;

import q1.c.b.u;

public class NoOpErrorListener2 implements q1.c.b.q_2.a {
    public NoOpErrorListener2(app.listeners.WatchVideoCoinsCallback holder) {
    }

    @Override
    public void a(u error) {

    }
}
