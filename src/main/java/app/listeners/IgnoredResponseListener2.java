package app.listeners;

public class IgnoredResponseListener2 implements q1.c.b.q_2.b {
    public IgnoredResponseListener2(RewardsResponseListener owner) {
    }

    @Override
    public void a(Object response) {
        // Nothing to do
    }
}
