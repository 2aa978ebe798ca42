/*
 * Keeps OfferActivity's offer list in step with a Firebase Realtime Database location. Each data
 * change first clears the activity's offers list. If data exists, every child becomes an
 * OfferModel and a fresh OfferAdapter is installed in the given RecyclerView. If nothing exists at
 * the location, it shows the gif view and a "No Offer" toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralnorex.quizee.Models.OfferModel;
import com.ralnorex.quizee.OfferActivity;

import java.util.Iterator;

public class OfferListListener implements ValueEventListener {
    public final OfferActivity activity;
    public final RecyclerView recyclerView;

    public OfferListListener(OfferActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Cleared first so each change event replaces the list instead of appending duplicates.
        activity.offers.clear();
        if (dataSnapshot.exists()){
            activity.gif.setVisibility(View.GONE);
            Iterator<DataSnapshot> childIterator = dataSnapshot.getChildren().iterator();
            while (childIterator.hasNext()) {
                // Children are added in the snapshot's iteration order.
                OfferModel offerModel = childIterator.next().getValue(OfferModel.class);
                activity.offers.add(offerModel);
            }
            // A new adapter is built on each change instead of notifying the old one; the activity
            // is passed both as context and as the third argument.
            activity.adapter = new OfferActivity.OfferAdapter(activity, activity.offers, activity);
            recyclerView.setAdapter(activity.adapter);
        }
        else {
            // When nothing exists, the list is left empty and the gif view is shown.
            activity.gif.setVisibility(View.VISIBLE);
            Toast.makeText(activity,"No Offer",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancellation is ignored; the list keeps its last contents.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
