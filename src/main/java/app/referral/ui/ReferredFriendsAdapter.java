/*
 * Shows referred friends in a RecyclerView, with one refer_friends_list row per Earn entry giving
 * its name and a coin figure. Rows are built by onCreateViewHolder and filled by onBindViewHolder
 * from the item at the bound position. The list is held by reference, so changes to it appear only
 * after the usual RecyclerView notify calls.
 */
package app.referral.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.Models.Earn;

import java.util.ArrayList;

public class ReferredFriendsAdapter extends RecyclerView.Adapter<ReferredFriendsAdapter.FriendViewHolder> {

    public static class FriendViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView coinsView;

        public FriendViewHolder(View itemView) {
            super(itemView);
            nameView  = itemView.findViewById(R.id.name);
            coinsView = itemView.findViewById(R.id.coins);
        }
    }

    public final Context           context;
    public final ArrayList<Earn>   earnings;

    public ReferredFriendsAdapter(Context context, ArrayList<Earn> earnings) {
        this.context  = context;
        this.earnings = earnings;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's own context inflates the row, and the parent supplies only the layout
        // params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.refer_friends_list, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        holder.nameView.setText(earnings.get(position).getName());
        // Lifetime earning is shown divided by ten
        String coins = Integer.toString(earnings.get(position).getLifeTimeEarning() / 10);
        holder.coinsView.setText(coins);
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    /**
     * Only calls the base implementation and adds no behaviour of its own.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull FriendViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
