package app.listeners;

public class PromoResponseHandler implements q1.c.b.q_2.a {
    public PromoResponseHandler(CoinsUpdateListener owner) {
    }

    @Override
    public void a(q1.c.b.u error) {
        // Nothing to do
    }
}
