/*
 * Handles the two-star choice in the rating view. It sets stars one and two to ic_white_star and
 * stars three to five to ic_star, then makes the message field, its container and the action
 * button visible. No preference is saved, no dialog is dismissed and no store page is opened here.
 */
package app.promo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.earnify.earnmoney.quizee.R;

public class TwoStarRatingClickListener implements View.OnClickListener {

    public final QuizFragment host;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final EditText message;
    public final RelativeLayout container;
    public final Button actionButton;

    public TwoStarRatingClickListener(QuizFragment host, ImageView star1,
                               ImageView star2, ImageView star3, ImageView star4,
                               ImageView star5, EditText message, RelativeLayout container, Button actionButton) {
        this.host = host;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.message = message;
        this.container = container;
        this.actionButton = actionButton;
    }

    @Override
    public void onClick(View view) {
        // All five icons are reassigned, so a previous higher or lower choice is fully
        // overwritten.
        star1.setImageResource(R.drawable.ic_white_star);
        star2.setImageResource(R.drawable.ic_white_star);
        star3.setImageResource(R.drawable.ic_star);
        star4.setImageResource(R.drawable.ic_star);
        star5.setImageResource(R.drawable.ic_star);
        // The same three views are revealed as on the three-star path, so both low ratings lead to
        // the same input layout.
        message.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }
}
