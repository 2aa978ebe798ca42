/*
 * Click handler that opens the Adgem offer wall when the fragment's offer wall manager reports it
 * ready, and otherwise only writes a debug log line.
 */
package app.promo;

import android.util.Log;
import android.view.View;

public class AdgemOfferwallClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public AdgemOfferwallClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed on both paths before anything else, so it only covers the
        // synchronous readiness check.
        fragment.progressDialog.show();
        if (fragment.offerWallManager.isOfferWallReady()) {
            fragment.progressDialog.dismiss();
            fragment.offerWallManager.showOfferWall(fragment.getActivity());
        } else {
            fragment.progressDialog.dismiss();
            Log.d("Adgem Offerwall", "Not Available");
        }
    }
}
