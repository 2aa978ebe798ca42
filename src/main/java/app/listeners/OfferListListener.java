package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnorex.quizee.Models.OfferModel;
import com.ralnorex.quizee.OfferActivity;

import java.util.Iterator;

import q1.f.b.q.a$a;

public class OfferListListener implements q1.f.b.q.q_2 {
    public final OfferActivity activity;
    public final RecyclerView recyclerView;

    public OfferListListener(OfferActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void b(q1.f.b.q.b dataSnapshot) {
        activity.offers.clear();
        if (dataSnapshot.a()){
            activity.loadingGif.setVisibility(View.GONE);
            Iterator<q1.f.b.q.w.m> nodeIterator = dataSnapshot.a_4.iterator();
            q1.f.b.q.a children = new q1.f.b.q.a(dataSnapshot, nodeIterator);
            a$a childIterator = new a$a(children);
            while (childIterator.hasNext()) {
                OfferModel offerModel = q1.f.b.q.u.x0.p.a.b(((q1.f.b.q.b) childIterator.next()).a_4.a.getValue(), OfferModel.class);
                activity.offers.add(offerModel);
            }
            activity.adapter = new OfferActivity.OfferAdapter(activity, activity.offers, activity);
            recyclerView.setAdapter(activity.adapter);
        }
        else {
            activity.loadingGif.setVisibility(View.VISIBLE);
            Toast.makeText(activity,"No Offer",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(q1.f.b.q.c databaseError) {

    }
}
