package app.listeners;

/**
 * Ignores request errors.
 */
public class IgnoreErrorListener implements q1.c.b.q_2.a {

    public IgnoreErrorListener(SignupResponseListener owner) {
    }

    @Override
    public void a(q1.c.b.u error) {

    }
}
