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

import com.earnify.earnmoney.quizee.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ralnorex.quizee.Models.CompletedModel;
import com.ralnorex.quizee.OfferActivity;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import q1.f.b.q.u.l;

public class OfferClickListener implements View.OnClickListener {

    public final String offerTitle, offerLink, completedId, userKey;
    public final int rewardCoins, position;

    public OfferClickListener(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder viewHolder, int position, String userKey, int rewardCoins, String offerTitle, String offerLink, String completedId) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
        this.userKey = userKey;
        this.rewardCoins = rewardCoins;
        this.offerTitle = offerTitle;
        this.offerLink = offerLink;
        this.completedId = completedId;
    }

    @Override
    public void onClick(final View v) {

        if (viewHolder.done) {
            viewHolder.itemView.setVisibility(View.GONE);

            Map<String, Object> completed = new HashMap<>();
            completed.put("completed", true);

            q1.f.b.q.g offersRef = q1.f.b.q.j.a().b("Offer").d(adapter.offers.get(position).getKeyId()).d("completedUsers").d(userKey);

            // validates the values and merges them as child updates of offersRef
            Object plainValues = q1.f.b.q.u.x0.p.a.f(completed);
            q1.f.b.q.u.x0.n.b(plainValues instanceof Map, "");
            Map plainMap = (Map) plainValues;
            l basePath = offersRef.b_3;
            Pattern invalidPathPattern = q1.f.b.q.u.x0.o.a_4;
            TreeMap<l, q1.f.b.q.w.n> parsedUpdates = new TreeMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) plainMap.entrySet()) {
                l childPath = new l((String) entry.getKey());
                Object value = entry.getValue();
                q1.f.b.q.u.p0.e(basePath.f(childPath), value);
                String lastKey;
                if (!childPath.isEmpty()) {
                    lastKey = childPath.k().a_4;
                } else {
                    lastKey = "";
                }
                if (lastKey.equals(".sv") || lastKey.equals(".value")) {
                    throw new q1.f.b.q.d("Path '" + childPath + "' contains disallowed child name: " + lastKey);
                }
                q1.f.b.q.w.n node = lastKey.equals(".priority") ? q1.f.b.q.w.q_2.b(childPath, value) : q1.f.a.c.a.a(value);
                q1.f.b.q.u.x0.o.c(value);
                parsedUpdates.put(childPath, node);
            }
            l previousPath = null;
            for (l currentPath : parsedUpdates.keySet()) {
                q1.f.b.q.u.x0.n.b(previousPath == null || previousPath.compareTo(currentPath) < 0, "");
                if (previousPath != null && previousPath.j(currentPath)) {
                    throw new q1.f.b.q.d("Path '" + previousPath + "' is an ancestor of '" + currentPath + "' in an update.");
                }
                previousPath = currentPath;
            }
            q1.f.b.q.u.b merge = q1.f.b.q.u.b.j(parsedUpdates);
            q1.f.b.q.u.x0.g completion = q1.f.b.q.u.x0.n.g(null);
            offersRef.a_4.q(new q1.f.b.q.f(offersRef, merge, completion, plainMap));
            ((Task) completion.a_4).addOnSuccessListener(new ProfileHolder());
        }

        if (!viewHolder.running && !viewHolder.done) {

            final q1.f.a.c.h.b dialog = new q1.f.a.c.h.b(adapter.context, R.style.BottomSheetDialogTheme);

            View bottomSheet = LayoutInflater.from(adapter.context).inflate(R.layout.steps_to_prevail,
                    (ScrollView) v.findViewById(R.id.b));
            TextView prevail = bottomSheet.findViewById(R.id.extras);
            prevail.setText(adapter.offers.get(position).getExtras());
            bottomSheet.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vw) {

                    long current = System.currentTimeMillis();
                    final long expiration = current + adapter.offers.get(position).getExtraTime();

                    dialog.dismiss();
                    viewHolder.coinText.setText("Verifying");
                    viewHolder.clickArea.setCardBackgroundColor(Color.parseColor("#B8BAB9"));

                    String link = adapter.offers.get(position).getLink();
                    if (!link.startsWith("https://") && !link.startsWith("http://")) {
                        link = "http://" + link;
                    }

                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                    openUrlIntent.setData(Uri.parse(link));
                    adapter.context.startActivity(openUrlIntent);

                    final q1.f.b.q.g offersRef = q1.f.b.q.j.a().b("Offer");
                    offersRef.b(new q1.f.b.q.q_2() {
                        @Override
                        public void b(q1.f.b.q.b dataSnapshot) {
                            if (dataSnapshot.a()) {
                                // records the pending completion with its expiry time under the offer's completedUsers
                                CompletedModel completedModel = new CompletedModel();
                                completedModel.setId(completedId);
                                completedModel.setCompleted(false);
                                completedModel.setTimestamp(expiration);

                                offersRef.d(adapter.offers.get(position).getKeyId()).d("completedUsers").d(completedId).g(completedModel).addOnSuccessListener(new OnSuccessListener<Void>() {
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

                        @Override
                        public void a(q1.f.b.q.c databaseError) {
                        }
                    });
                }
            });
            dialog.setContentView(bottomSheet);
            dialog.show();
        }
    }

    public final OfferActivity.OfferAdapter adapter;
    public final OfferActivity.OfferAdapter.OfferViewHolder viewHolder;

    // runs once the offer is marked completed: shows an ad and credits the offer's coins
    public class ProfileHolder implements OnSuccessListener {
        public final OfferClickListener outer = OfferClickListener.this;

        @Override
        public void onSuccess(Object result) {
            UnityAds.load(adapter.placementId, adapter.loadListener);
            if (UnityAds.isInitialized()) {
                UnityAds.show(adapter.activity, adapter.placementId, adapter.showListener);
            }
            adapter.notifyDataSetChanged();
            SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE);
            int coins = sharedPreferences.getInt("coins", 0);
            int lifeTimeEarning = sharedPreferences.getInt("lte", 0);
            int updatedCoins = adapter.offers.get(position).getCoin() + coins;
            int updatedLifeTimeEarning = adapter.offers.get(position).getCoin() + lifeTimeEarning;
            String coinsText = String.valueOf(updatedCoins);
            String lteText = String.valueOf(updatedLifeTimeEarning);
            EmailSyncRequest request = new EmailSyncRequest(this, 1, ApiEndpoints.UPDATE_COINS_URL,
                    new OfferUpdateResponseListener(this, updatedCoins, updatedLifeTimeEarning),
                    new OfferFailureListener(this), coinsText, lteText);
            com.android.volley.toolbox.Volley.newRequestQueue(adapter.context).add(request);
        }
    }
}
