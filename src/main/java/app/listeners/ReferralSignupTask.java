package app.listeners;

/**
 * RegisterClickListener's answer to the referral-code check: it carries the code the referred sign-up
 * (ReferredSignupRequest) and the referrer's bonus (SignupResponseListener) use.
 */
public abstract class ReferralSignupTask implements com.android.volley.Response.Listener {
    public final RegisterClickListener outer;
    public final String referredBy;

    public ReferralSignupTask(RegisterClickListener outer, String referredBy) {
        this.outer = outer;
        this.referredBy = referredBy;
    }
}
