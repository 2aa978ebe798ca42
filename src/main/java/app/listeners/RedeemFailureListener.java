package app.listeners;

public class RedeemFailureListener implements q1.c.b.q_2.a {
    public final WithdrawResponseListener owner;

    public RedeemFailureListener(WithdrawResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(q1.c.b.u error) {
        owner.activity.progressDialog.dismiss();
    }
}
