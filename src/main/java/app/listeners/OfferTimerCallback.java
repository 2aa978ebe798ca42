package app.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.Models.CompletedModel;
import com.ralnorex.quizee.OfferActivity;

public class OfferTimerCallback implements ValueEventListener {

    public final OfferActivity.OfferAdapter.OfferViewHolder activity;

    public OfferTimerCallback(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.activity = holder;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            CompletedModel model = dataSnapshot.getValue(CompletedModel.class);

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
    public void onCancelled(DatabaseError databaseError) {

    }
}
