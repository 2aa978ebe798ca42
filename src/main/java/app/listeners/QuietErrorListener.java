package app.listeners;

public class QuietErrorListener implements q1.c.b.q_2.a {
    public QuietErrorListener(RegisterResponseListener2 owner) {
    }

    @Override
    public void a(q1.c.b.u error) {
        // Nothing to do
    }
}
