package app.listeners;

public class DiscardErrorListener implements q1.c.b.q_2.a {
    public DiscardErrorListener(CoinsUpdateResponseListener owner) {
    }

    @Override
    public void a(q1.c.b.u error) {
        // Nothing to do
    }
}
