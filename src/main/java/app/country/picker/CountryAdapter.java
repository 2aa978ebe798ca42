/*
 * Shows a list of Country entries in a RecyclerView, one item_country row per entry with the
 * country's name and flag. Tapping a row passes the country to a CountryClickListener, which
 * reaches the picker field through this adapter. Flag drawable ids are found by name from the
 * country code the first time a row binds. The id is written back onto the Country object, so
 * later binds of that entry skip the lookup.
 */
package app.country.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.earnify.earnmoney.quizee.R;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    public Context context;
    public List<Country> countries;
    public CountryPicker picker;

    public CountryAdapter(Context context, List<Country> countries, CountryPicker picker) {
        this.context = context;
        this.countries = countries;
        this.picker = picker;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = countries.get(position);

        holder.titleView.setText(country.name);

        // Resolve the flag drawable once and cache it on the country
        if (country.flagResId == -1) {
            try {
                country.flagResId = this.context.getResources().getIdentifier(
                        "flag_" + country.code.toLowerCase(Locale.ENGLISH),
                        "drawable", this.context.getPackageName()
                );
            } catch (Exception e) {
                e.printStackTrace();
                country.flagResId = -1;
            }
        }

        if (country.flagResId != -1) {
            holder.flagView.setImageResource(country.flagResId);
        }

        // A new listener is set on every bind because a recycled holder may now show a different
        // country.
        holder.rootView.setOnClickListener(new CountryClickListener(this, country));
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(itemView);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagView;
        public TextView titleView;
        public LinearLayout rootView;

        public CountryViewHolder(View view) {
            super(view);
            this.flagView = view.findViewById(R.id.country_flag);
            this.titleView = view.findViewById(R.id.country_title);
            this.rootView = view.findViewById(R.id.rootView);
        }
    }
}
