/*
 * Handles the rate button of a rating dialog. It records in the "isRated" preferences that the
 * user has rated, clears the selection flag, resets all five star images, hides the feedback box,
 * closes the dialog and opens this app's store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.earnify.earnmoney.quizee.R;

public class RateAppClickListener implements View.OnClickListener {
    public final boolean[] starFlags;
    public final ImageView star1,star2,star3,star4,star5;
    public final EditText feedback;
    public final Dialog dialog;
    public final Context context;

    public RateAppClickListener(Context context, boolean[] starFlags, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, EditText feedback, Dialog dialog){
        this.context=context;
        this.starFlags=starFlags;
        this.star1=star1;
        this.star2=star2;
        this.star3=star3;
        this.star4=star4;
        this.star5=star5;
        this.feedback=feedback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences =context.getSharedPreferences("isRated", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rate", true);
        editor.apply();

        // An array element, unlike a captured local boolean, can be changed by every listener that
        // holds the same array; false here is the opposite of the value RatingStarClickListener
        // writes.
        starFlags[0]=false;
        star1.setImageResource(R.drawable.ic_white_star);
        star2.setImageResource(R.drawable.ic_white_star);
        star3.setImageResource(R.drawable.ic_white_star);
        star4.setImageResource(R.drawable.ic_white_star);
        star5.setImageResource(R.drawable.ic_star);
        feedback.setVisibility(View.GONE);
        dialog.dismiss();
        final String appPackageName = context.getPackageName();
        try {
            // The market: scheme opens the store app. If no activity handles it, the catch opens
            // the same details page over https in a browser; both use this app's package name as
            // the id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
