/*
 * Click handler that shows the Ayet offer wall once the SDK reports it is initialised, or a short
 * toast otherwise.
 */
package app.promo;

import android.view.View;
import android.widget.Toast;

import com.ayetstudios.publishersdk.AyetSdk;

public class AyetOfferwallClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public AyetOfferwallClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AyetSdk.isInitialized()) {
            // The SDK receives the Application object rather than the Activity, plus a fixed
            // string argument.
            AyetSdk.showOfferwall(fragment.getActivity().getApplication(), "Quizee");
        } else {
            Toast.makeText(fragment.getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
        }
    }
}
