/*
 * Click handler for the second star of a five-star rating row. It records that a rating was
 * chosen, lights two stars and leaves three plain, and reveals the feedback field, its layout and
 * the submit button. The boolean array is shared with whoever built the listener, so setting its
 * first element is visible to them.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.earnify.earnmoney.quizee.R;

public class RatingTwoStarListener implements View.OnClickListener {
    /**
     * Flag array used as a shared mutable box; it needs at least one element, or onClick throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean[] starFlags;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final EditText feedbackText;
    public final RelativeLayout feedbackLayout;
    public final Button submitButton;

    public RatingTwoStarListener(boolean[] starFlags,
                                 ImageView star1,
                                 ImageView star2,
                                 ImageView star3,
                                 ImageView star4,
                                 ImageView star5,
                                 EditText feedbackText,
                                 RelativeLayout feedbackLayout,
                                 Button submitButton) {
        this.starFlags = starFlags;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.feedbackText = feedbackText;
        this.feedbackLayout = feedbackLayout;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View v) {
        // Only marks that some star was clicked; the chosen count is not stored here.
        starFlags[0] = true;

        // Stars 1 and 2 get ic_white_star and stars 3 to 5 get ic_star. All five are set on every
        // click, so choosing two stars after a higher rating clears the stars that rating had lit.
        star1.setImageResource(R.drawable.ic_white_star);
        star2.setImageResource(R.drawable.ic_white_star);
        star3.setImageResource(R.drawable.ic_star);
        star4.setImageResource(R.drawable.ic_star);
        star5.setImageResource(R.drawable.ic_star);

        // Nothing in this listener hides these views again, so once shown they stay visible.
        feedbackText.setVisibility(View.VISIBLE);
        feedbackLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }
}
