package app.listeners;

public class SilentErrorListener2 implements q1.c.b.q_2.a {

    public SilentErrorListener2(CoinsResponseListener3 coinsListener) {
    }

    @Override
    public void a(q1.c.b.u error) {
    }
}
