/*
 * Starts a rewarded Pollfish survey when clicked. A progress dialog covers the wait from the click
 * until the SDK reports an outcome, and each of the seven listeners dismisses it. A completed
 * survey triggers an ad, a sound and a credit of 500 coins through the fragment; closing,
 * unavailability, ineligibility and rejection show a toast, while opening and receiving show
 * nothing.
 */
package app.promo;

import android.view.View;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;
import com.pollfish.main.PollFish;

public class PollfishSurveyClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public PollfishSurveyClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shown before the SDK is initialised; if no listener ever fires, nothing here dismisses
        // it.
        fragment.progressDialog.show();
        // A new parameter set is built on each click, so every init call registers fresh listeners
        // bound to this fragment.
        PollFish.ParamsBuilder builder = new PollFish.ParamsBuilder(fragment.getString(R.string.PollFishApiKey))
                .indicatorPadding(50)
                .indicatorPosition(Position.MIDDLE_RIGHT)
                .releaseMode(true)
                .rewardMode(true)
                .pollfishClosedListener(new PollfishClosedListener() {
                    @Override
                    public void onPollfishClosed() {
                        // Closing also dismisses the dialog, because a survey can be closed
                        // without being completed.
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), "Closed", Toast.LENGTH_SHORT).show();
                    }
                }).pollfishCompletedSurveyListener(new PollfishCompletedSurveyListener() {
                    @Override
                    public void onPollfishSurveyCompleted(SurveyInfo surveyInfo) {
                        // Order on completion: an ad load is requested, the dialog closes, the
                        // reward sound plays, then 500 coins are added through the fragment.
                        fragment.loadAndShowAd();
                        fragment.progressDialog.dismiss();
                        fragment.rewardSound.start();
                        fragment.addCoins(500);
                    }
                }).pollfishOpenedListener(new PollfishOpenedListener() {
                    @Override
                    public void onPollfishOpened() {
                        // Opening and receiving a survey only remove the dialog, with no toast.
                        fragment.progressDialog.dismiss();
                    }
                }).pollfishReceivedSurveyListener(new PollfishReceivedSurveyListener() {
                    @Override
                    public void onPollfishSurveyReceived(SurveyInfo surveyInfo) {
                        fragment.progressDialog.dismiss();
                    }
                }).pollfishSurveyNotAvailableListener(new PollfishSurveyNotAvailableListener() {
                    @Override
                    public void onPollfishSurveyNotAvailable() {
                        // The user sees a toast only for this and the other failure outcomes: not
                        // eligible, rejected and closed.
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
                    }
                }).pollfishUserNotEligibleListener(new PollfishUserNotEligibleListener() {
                    @Override
                    public void onUserNotEligible() {
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), "Not Eligible", Toast.LENGTH_SHORT).show();
                    }
                }).pollfishUserRejectedSurveyListener(new PollfishUserRejectedSurveyListener() {
                    @Override
                    public void onUserRejectedSurvey() {
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), "Survey Rejected", Toast.LENGTH_SHORT).show();
                    }
                })
                .build();
        // Initialisation must come before show(), which then displays the survey set up with these
        // parameters.
        PollFish.initWith(fragment.getActivity(), builder);
        PollFish.show();
    }
}
