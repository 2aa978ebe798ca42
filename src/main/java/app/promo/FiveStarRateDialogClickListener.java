/*
 * Handles the five-star choice in the rating dialog. It records in the "isRated" preferences that
 * the user has rated, sets all five star icons to ic_white_star, shows the message field and
 * dismisses the dialog. It then sends the user to this app's store listing, first through a
 * market: URI and, if no activity can handle that, through the https details URL built from the
 * same package name.
 */
package app.promo;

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

public class FiveStarRateDialogClickListener implements View.OnClickListener {

    public final QuizFragment host;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final EditText message;
    public final Dialog dialog;

    public FiveStarRateDialogClickListener(QuizFragment host, ImageView star1,
                                    ImageView star2, ImageView star3, ImageView star4,
                                    ImageView star5, EditText message,
                                    Dialog dialog) {
        this.host = host;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        host.hideUserInfo = true;
        SharedPreferences mPrefs = host.getActivity()
                .getSharedPreferences("isRated", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads see rate=true before the write completes.
        editor.putBoolean("rate", true);
        editor.apply();
        star1.setImageResource(R.drawable.ic_white_star);
        star2.setImageResource(R.drawable.ic_white_star);
        star3.setImageResource(R.drawable.ic_white_star);
        star4.setImageResource(R.drawable.ic_white_star);
        star5.setImageResource(R.drawable.ic_white_star);
        // The five-star path shows the message field, while the four-star path hides it.
        message.setVisibility(View.VISIBLE);
        dialog.dismiss();
        final String appPackageName = host.getActivity().getPackageName();
        try {
            host.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            host.getActivity().startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + appPackageName)));
        }
    }
}
