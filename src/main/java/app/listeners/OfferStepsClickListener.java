/*
 * Shows an offer's steps and starts the offer when an offer row is tapped. A tap on a row whose
 * holder is not running opens a bottom sheet with the offer's extras. The sheet's click button
 * marks the row as Verifying and opens the offer link in a browser. It also records the user under
 * the offer's completedUsers in the Offer node of the Firebase Realtime Database, marked not
 * completed and stamped with the time the offer's extra time runs out. The offer is looked up by
 * the position captured when the listener was made.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.Models.CompletedModel;
import com.ralnorex.quizee.OfferActivity;


public class OfferStepsClickListener implements View.OnClickListener {
    public final OfferActivity.OfferAdapter owner;
    public final OfferActivity.OfferAdapter.OfferViewHolder viewHolder;
    public final int position;
    public final String userId;

    public OfferStepsClickListener(OfferActivity.OfferAdapter owner, OfferActivity.OfferAdapter.OfferViewHolder viewHolder, int position, String userId) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
        this.userId = userId;
    }

    @Override
    public void onClick(final View v) {
        // Taps are ignored while viewHolder.running is true, so a row in progress cannot open a
        // second sheet.
        if (!viewHolder.running) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(owner.context, R.style.BottomSheetDialogTheme);
            View stepsView = LayoutInflater.from(owner.context).inflate(R.layout.steps_to_prevail, (ScrollView) v.findViewById(R.id.b));
            ((TextView) stepsView.findViewById(R.id.extras)).setText(owner.offers.get(position).getExtras());
            stepsView.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final long timestamp = System.currentTimeMillis();
                    // expiryTime is the click time plus the offer's extra time; e.g. a click at
                    // 1,000,000 ms with an extra time of 600,000 gives 1,600,000.
                    final long expiryTime = timestamp + owner.offers.get(position).getExtraTime();
                    bottomSheetDialog.dismiss();
                    viewHolder.coinText.setText("Verifying");
                    // The gray card background and the Verifying label show the pending state
                    // before the user leaves for the browser.
                    viewHolder.clickArea.setCardBackgroundColor(Color.parseColor("#B8BAB9"));
                    String s = owner.offers.get(position).getLink();
                    if (!(s.startsWith("https://") || s.startsWith("http://"))) {
                        s = "http://" + s;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    owner.context.startActivity(intent);

                    final DatabaseReference offerRef = FirebaseDatabase.getInstance().getReference("Offer");
                    // Makes a one-time read of the whole Offer node; the record is written only if
                    // that node exists.
                    offerRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                CompletedModel completedModel = new CompletedModel();
                                completedModel.setId(userId);
                                completedModel.setCompleted(false);
                                completedModel.setTimestamp(expiryTime);

                                // Writing under completedUsers/userId replaces any earlier record
                                // for this user on this offer, with completed set to false.
                                offerRef.child(owner.offers.get(position).getKeyId())
                                        .child("completedUsers").child(userId)
                                        .setValue(completedModel).addOnSuccessListener(
                                        new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {

                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            });
            bottomSheetDialog.setContentView(stepsView);
            bottomSheetDialog.show();
        }
    }
}
