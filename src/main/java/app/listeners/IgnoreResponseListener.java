package app.listeners;

public class IgnoreResponseListener implements q1.c.b.q_2.b {
    public IgnoreResponseListener(ShareCoinsFetchListener owner) {
    }

    @Override
    public void a(Object response) {
        // Nothing to do
    }
}
