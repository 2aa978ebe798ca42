// Stand-in for the Pollfish SDK 5 (not served; a survey service). No survey is shown: show() reports to the
// listeners of the last initWith() a survey received, opened, completed and closed, in that order, posted to the
// main looper (under Robolectric: run when it is idled); with surveyAvailable false (the survey panel has none for
// this user) it reports the survey not available instead. hide() does nothing.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.classes.SurveyInfo;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;

public final class PollFish {
    private static ParamsBuilder params;
    public static boolean surveyAvailable = true;

    private PollFish() {
    }

    public static void initWith(Activity activity, ParamsBuilder paramsBuilder) {
        params = paramsBuilder;
    }

    public static void show() {
        final ParamsBuilder p = params;
        if (p == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!surveyAvailable) {
                    if (p.notAvailable != null) {
                        p.notAvailable.onPollfishSurveyNotAvailable();
                    }
                    return;
                }
                SurveyInfo survey = new SurveyInfo();
                if (p.received != null) {
                    p.received.onPollfishSurveyReceived(survey);
                }
                if (p.opened != null) {
                    p.opened.onPollfishOpened();
                }
                if (p.completed != null) {
                    p.completed.onPollfishSurveyCompleted(survey);
                }
                if (p.closed != null) {
                    p.closed.onPollfishClosed();
                }
            }
        });
    }

    public static void hide() {
    }

    public static class ParamsBuilder {
        PollfishClosedListener closed;
        PollfishCompletedSurveyListener completed;
        PollfishOpenedListener opened;
        PollfishReceivedSurveyListener received;
        PollfishSurveyNotAvailableListener notAvailable;

        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder indicatorPosition(Position position) {
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            return this;
        }

        public ParamsBuilder pollfishClosedListener(PollfishClosedListener listener) {
            closed = listener;
            return this;
        }

        public ParamsBuilder pollfishCompletedSurveyListener(PollfishCompletedSurveyListener listener) {
            completed = listener;
            return this;
        }

        public ParamsBuilder pollfishOpenedListener(PollfishOpenedListener listener) {
            opened = listener;
            return this;
        }

        public ParamsBuilder pollfishReceivedSurveyListener(PollfishReceivedSurveyListener listener) {
            received = listener;
            return this;
        }

        public ParamsBuilder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            notAvailable = listener;
            return this;
        }

        // A user the stand-in has a survey for is eligible and takes it: these two are never called.
        public ParamsBuilder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener listener) {
            return this;
        }

        public ParamsBuilder pollfishUserRejectedSurveyListener(PollfishUserRejectedSurveyListener listener) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
