package app.promo;

/*
Response listener
 */
public class StringResponseListener implements q1.c.b.q_2.b {
    public StringResponseListener(CoinsResponseCallback host) {
    }

    @Override
    public void a(Object response) {
        // The cast assumes a String response; any other type throws ClassCastException.
        String res = (String) response;
    }
}
