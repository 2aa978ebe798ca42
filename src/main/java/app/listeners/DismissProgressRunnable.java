/*
 * A Runnable that, when run, closes the progress dialog of the FlipRewardOneListener's activity.
 */
package app.listeners;

public class DismissProgressRunnable implements Runnable {
    public final FlipRewardOneListener owner;

    public DismissProgressRunnable(FlipRewardOneListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
    }
}
