/*
 * Applies a one-star choice in the feedback dialog. The first star gets ic_white_star and stars
 * two to five get ic_star. The feedback input, its layout and the submit button are then made
 * visible.
 */
package app.promo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.earnify.earnmoney.quizee.R;

public class StarRatingClick implements View.OnClickListener {

    public final QuizFragment fragment;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final EditText feedbackText;
    public final RelativeLayout layout;
    public final Button submitButton;

    /**
     * Takes the same views that FeedbackDialogClick hands to the star-two and star-three
     * listeners.
     */
    public StarRatingClick(QuizFragment fragment, ImageView star1, ImageView star2,
                    ImageView star3, ImageView star4, ImageView star5,
                    EditText feedbackText, RelativeLayout layout, Button submitButton) {
        this.fragment = fragment;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.feedbackText = feedbackText;
        this.layout = layout;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View v) {
        // All five star images are set on each click, so the result is the same whatever the other
        // star listeners drew before.
        this.star1.setImageResource(R.drawable.ic_white_star);
        this.star2.setImageResource(R.drawable.ic_star);
        this.star3.setImageResource(R.drawable.ic_star);
        this.star4.setImageResource(R.drawable.ic_star);
        this.star5.setImageResource(R.drawable.ic_star);
        // The feedback box, its layout and the submit button appear.
        this.feedbackText.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.VISIBLE);
        this.submitButton.setVisibility(View.VISIBLE);
    }
}
