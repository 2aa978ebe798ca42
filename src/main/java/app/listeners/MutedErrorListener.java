package app.listeners;

public class MutedErrorListener implements q1.c.b.q_2.a {
    public MutedErrorListener(RewardsResponseListener owner) {
    }

    @Override
    public void a(q1.c.b.u error) {
        // Nothing to do
    }
}
