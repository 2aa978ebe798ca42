package app.listeners;

public class SilentErrorListener implements q1.c.b.q_2.a {
    public SilentErrorListener(ShareCoinsFetchListener owner) {
    }

    @Override
    public void a(q1.c.b.u error) {
        // Nothing to do
    }
}
