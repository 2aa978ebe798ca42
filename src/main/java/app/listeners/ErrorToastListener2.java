package app.listeners;

import android.widget.Toast;

public class ErrorToastListener2 implements q1.c.b.q_2.a {
    public final ReferLookupResponseListener host;

    public ErrorToastListener2(ReferLookupResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(q1.c.b.u error) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(error.getMessage());
        Toast.makeText(this.host.activity, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
