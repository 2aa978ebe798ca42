package app.listeners;

public class StringResponseListener implements q1.c.b.q_2.b {


    public StringResponseListener(OwnerActivity ownerActivity) {


    }

    @Override
    public void a(Object response) {
        String str = (String) response;


    }
}
