/*
 * Realtime Database listener tied to one offer row. When the snapshot holds a CompletedModel, it
 * copies the timestamp and completion flag into the view holder and collapses the row to zero
 * height if it is completed. It then starts a one-second countdown to the stored timestamp. While
 * the countdown runs the row reads "Verifying" on grey; when it ends the row is marked done and
 * reads "Collect" on blue. A cancelled read does nothing.
 */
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

    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    /**
     * Only the holder is kept; every change this callback makes goes into the holder's fields and
     * views.
     */
    public OfferTimerCallback(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            CompletedModel model = dataSnapshot.getValue(CompletedModel.class);

            if (model != null) {
                holder.startTime = model.getTimestamp();
                holder.done = model.isCompleted();
                // completed offers are collapsed out of the list
                if (holder.done) {
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // A height of 0 keeps the view in the list but takes up no space.
                    params.height = 0;
                    holder.itemView.setLayoutParams(params);
                }

                // The timestamp is treated as an end time. Example: a timestamp 90,000 ms ahead
                // gives a 90-second countdown that ticks about once a second.
                long timeRemaining = holder.startTime - System.currentTimeMillis();

                // A new timer is made on each data change and stored on the holder.
                holder.timer = new CountDownTimer(timeRemaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.running = true;
                        holder.coinText.setText("Verifying");
                        holder.clickArea.setCardBackgroundColor(Color.parseColor("#B8BAB9"));


                    }

                    @Override
                    public void onFinish() {
                        // Setting done here means a row counts as done once its countdown ends,
                        // even if the stored record said it was not completed.
                        holder.done = true;
                        holder.clickArea.setCardBackgroundColor(Color.parseColor("#0a74dd"));
                        holder.coinText.setText("Collect");


                    }
                };
                holder.timer.start();


            }

        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
