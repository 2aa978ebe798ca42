package app.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.ralnorex.quizee.Models.CompletedModel;
import com.ralnorex.quizee.OfferActivity;

public class OfferTimerCallback implements q1.f.b.q.q_2 {

    public final OfferActivity.OfferAdapter.OfferViewHolder activity;

    public OfferTimerCallback(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.activity = holder;
    }

    @Override
    public void b(q1.f.b.q.b dataSnapshot) {
        if (dataSnapshot.a()) {
            CompletedModel model = q1.f.b.q.u.x0.p.a.b(dataSnapshot.a_4.a.getValue(), CompletedModel.class);

            if (model != null) {
                activity.startTime = model.getTimestamp();
                activity.done = model.isCompleted();
                // completed offers are collapsed out of the list
                if (activity.done) {
                    ViewGroup.LayoutParams params = activity.itemView.getLayoutParams();
                    params.height = 0;
                    activity.itemView.setLayoutParams(params);
                }

                long timeRemaining = activity.startTime - System.currentTimeMillis();

                activity.timer = new CountDownTimer(timeRemaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        activity.running = true;
                        activity.coinText.setText("Verifying");
                        activity.clickArea.setCardBackgroundColor(Color.parseColor("#B8BAB9"));


                    }

                    @Override
                    public void onFinish() {
                        activity.done = true;
                        activity.clickArea.setCardBackgroundColor(Color.parseColor("#0a74dd"));
                        activity.coinText.setText("Collect");


                    }
                };
                activity.timer.start();


            }

        }
    }

    @Override
    public void a(q1.f.b.q.c databaseError) {

    }
}
