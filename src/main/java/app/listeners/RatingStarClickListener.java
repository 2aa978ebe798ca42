/*
 * Handles a tap on a star in the rating dialog. It sets starFlags[0] to true, draws the first
 * three stars with the white-star image and the last two with the filled-star image, and shows the
 * feedback box, its container and the submit button.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.earnify.earnmoney.quizee.R;

public class RatingStarClickListener implements View.OnClickListener {
    public final boolean[] starFlags;
    public final ImageView star1,star2,star3,star4,star5;
    public final EditText feedback;
    public final RelativeLayout holder;
    public final Button submit;
    public RatingStarClickListener(boolean[] starFlags, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, EditText feedback, RelativeLayout holder, Button submit){
        this.starFlags=starFlags;
        this.star1=star1;
        this.star2=star2;
        this.star3=star3;
        this.star4=star4;
        this.star5=star5;
        this.feedback=feedback;
        this.holder=holder;
        this.submit=submit;
    }

    @Override
    public void onClick(View view) {
        starFlags[0]=true;
        // The images are fixed, so this listener shows the same pattern whichever view was tapped;
        // the view argument is not used.
        star1.setImageResource(R.drawable.ic_white_star);
        star2.setImageResource(R.drawable.ic_white_star);
        star3.setImageResource(R.drawable.ic_white_star);
        star4.setImageResource(R.drawable.ic_star);
        star5.setImageResource(R.drawable.ic_star);
        feedback.setVisibility(View.VISIBLE);
        holder.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);
    }
}
