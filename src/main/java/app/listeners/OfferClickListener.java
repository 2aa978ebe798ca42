/*
 * Handles a tap on one offer row. If the row's holder is marked done, the row is hidden and the
 * user's completedUsers entry for that offer is set to completed; on success the nested listener
 * may show an ad and then sends the offer's coins to the server. If the row is neither running nor
 * done, a bottom sheet shows the offer's steps, and its button opens the offer link and writes a
 * pending CompletedModel with an expiry time. A row that is running but not done does nothing.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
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
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class OfferClickListener implements View.OnClickListener {

    /**
     * All of these fields are set once by the constructor. position indexes adapter.offers, so
     * that list must still hold the same offer at that index whenever a click or a callback runs.
     */
    public final String referredBy, email, completedId, userKey;
    public final int referred, position;

    public OfferClickListener(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder viewHolder, int position, String userKey, int referred, String referredBy, String email, String completedId) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
        this.userKey = userKey;
        this.referred = referred;
        this.referredBy = referredBy;
        this.email = email;
        this.completedId = completedId;
    }

    @Override
    public void onClick(final View v) {

        // The done branch is checked first; the two branches can never both run, because the
        // second one requires !done.
        if (viewHolder.done) {
            viewHolder.itemView.setVisibility(View.GONE);

            Map<String, Object> completed = new HashMap<>();
            completed.put("completed", true);

            // This write goes under completedUsers/userKey, while the pending record in the sheet
            // branch is written under completedId; both keys come from the constructor.
            DatabaseReference offersRef = FirebaseDatabase.getInstance().getReference("Offer").child(adapter.offers.get(position).getKeyId()).child("completedUsers").child(userKey);

            // updateChildren merges only the "completed" child, so other fields already stored in
            // that entry are kept.
            offersRef.updateChildren(completed).addOnSuccessListener(new OfferCompletedListener());
        }

        if (!viewHolder.running && !viewHolder.done) {

            final BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);

            // With a non-null root, LayoutInflater.inflate attaches the layout to it and returns
            // the root; with a null root it returns the layout itself. Either way, the extras text
            // and the click button are looked up in the view it returns.
            View bottomSheet = LayoutInflater.from(adapter.context).inflate(R.layout.steps_to_prevail,
                    (ScrollView) v.findViewById(R.id.b));
            TextView prevail = bottomSheet.findViewById(R.id.extras);
            prevail.setText(adapter.offers.get(position).getExtras());
            bottomSheet.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vw) {

                    // The expiry is the click time plus the offer's extra time, added as
                    // milliseconds; for example, a click at 1,000,000 with an extra time of 60,000
                    // gives 1,060,000.
                    long current = System.currentTimeMillis();
                    final long expiration = current + adapter.offers.get(position).getExtraTime();

                    dialog.dismiss();
                    // The row switches to "Verifying" on a grey card before the link opens, and
                    // nothing in this code changes it back.
                    viewHolder.coinText.setText("Verifying");
                    viewHolder.clickArea.setCardBackgroundColor(Color.parseColor("#B8BAB9"));

                    String link = adapter.offers.get(position).getLink();
                    if (!link.startsWith("https://") && !link.startsWith("http://")) {
                        link = "http://" + link;
                    }

                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                    openUrlIntent.setData(Uri.parse(link));
                    adapter.context.startActivity(openUrlIntent);

                    final DatabaseReference offersRef = FirebaseDatabase.getInstance().getReference("Offer");
                    // Reads the whole Offer node once, only to check that it exists before
                    // writing; the snapshot's contents are not used.
                    offersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                // records the pending completion with its expiry time under the offer's completedUsers
                                CompletedModel completedModel = new CompletedModel();
                                completedModel.setId(completedId);
                                completedModel.setCompleted(false);
                                // The pending record stores completed false together with the
                                // expiry computed at the time of the click.
                                completedModel.setTimestamp(expiration);

                                offersRef.child(adapter.offers.get(position).getKeyId()).child("completedUsers").child(completedId).setValue(completedModel).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // nothing to do here
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                    }
                                });
                            }
                        }

                        // A cancelled read and a failed write are both ignored, so the row keeps
                        // its "Verifying" state.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
                }
            });
            // The content is set and the sheet is shown only after the button's handler is
            // attached, so the handler is in place before the user can tap it.
            dialog.setContentView(bottomSheet);
            dialog.show();
        }
    }

    /**
     * The adapter supplies the context, the offer list, the ad placement and the ad listeners;
     * viewHolder carries the done and running flags and the views that a click changes.
     */
    public final OfferActivity.OfferAdapter adapter;
    public final OfferActivity.OfferAdapter.OfferViewHolder viewHolder;

    // runs once the offer is marked completed: shows an ad and credits the offer's coins
    public class OfferCompletedListener implements OnSuccessListener {
        /**
         * Exposes the enclosing click listener so that EmailSyncRequest can read its email.
         */
        public final OfferClickListener outer = OfferClickListener.this;

        @Override
        public void onSuccess(Object result) {
            // The placement is loaded, and the ad is shown only if isReady reports true at this
            // moment; otherwise this completion shows no ad.
            UnityAds.load(adapter.placementId, adapter.loadListener);
            if (UnityAds.isReady(adapter.placementId)) {
                UnityAds.show(adapter.activity, adapter.placementId, adapter.showListener);
            }
            adapter.notifyDataSetChanged();
            SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE);
            // The new totals are the local balances plus the offer's coin value; for example, 120
            // coins and 500 lifetime with a 30-coin offer give 150 and 530. Missing keys count as
            // 0.
            int coins = sharedPreferences.getInt("coins", 0);
            int lifeTimeEarning = sharedPreferences.getInt("lte", 0);
            int updatedCoins = adapter.offers.get(position).getCoin() + coins;
            int updatedLifeTimeEarning = adapter.offers.get(position).getCoin() + lifeTimeEarning;
            String coinsText = String.valueOf(updatedCoins);
            String lteText = String.valueOf(updatedLifeTimeEarning);
            // The totals are sent to the server as strings, and the response listener receives the
            // same totals as ints.
            EmailSyncRequest request = new EmailSyncRequest(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL,
                    new CoinsUpdateResponseListener(this, updatedCoins, updatedLifeTimeEarning),
                    new ErrorToastListener(this), coinsText, lteText);
            com.android.volley.toolbox.Volley.newRequestQueue(adapter.context).add(request);
        }
    }
}
