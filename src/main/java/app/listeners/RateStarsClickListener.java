/*
 * Handles the rate button of a rating dialog. It records the app as rated, clears the shared flag
 * in rated[0], resets all five stars to the white star image, shows the review box, closes the
 * dialog and opens the app's store listing.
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

public class RateStarsClickListener implements View.OnClickListener {
    public final Context context;
    public final boolean[] rated;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final EditText reviewBox;
    public final Dialog dialog;

    public RateStarsClickListener(Context context, boolean[] rated, ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive, EditText reviewBox, Dialog dialog) {
        this.context = context;
        this.rated = rated;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
        this.reviewBox = reviewBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // isRated/rate is the same key FeedbackSubmitListener sets, so either path marks the user
        // as having rated.
        SharedPreferences.Editor editor = context.getSharedPreferences("isRated", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rate", true);
        editor.apply();
        // rated is a one-element array shared with the code that built this listener, so setting
        // it to false is visible there.
        rated[0] = false;

        starOne.setImageResource(R.drawable.ic_white_star);
        starTwo.setImageResource(R.drawable.ic_white_star);
        starThree.setImageResource(R.drawable.ic_white_star);
        starFour.setImageResource(R.drawable.ic_white_star);
        starFive.setImageResource(R.drawable.ic_white_star);
        reviewBox.setVisibility(View.VISIBLE);
        dialog.dismiss();

        String packageName = context.getPackageName();
        try {
            // Tries the store app through the market scheme and falls back to the https store page
            // if no app can handle that scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
