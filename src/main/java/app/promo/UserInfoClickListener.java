/*
 * Reads the stored account fields from the private "user" preferences and passes them to the user
 * info screen, mostly as ready-made labelled strings.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralnorex.quizee.UserInfo;

public class UserInfoClickListener implements View.OnClickListener {

    public final QuizFragment fragment;

    public UserInfoClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The uid is passed as stored, while the name, the email and the joined date and time get
        // display prefixes.
        String uid = prefs.getString("uid", "");
        String userName = prefs.getString("name", "");
        String email = prefs.getString("email", "");
        String date = prefs.getString("date", "");
        String time = prefs.getString("time", "");

        final Intent info = new Intent(fragment.getActivity(), UserInfo.class);
        info.putExtra("uid", uid);
        info.putExtra("name", "Name - " + userName);
        info.putExtra("email", "Email -" + email);
        // For a date D and a time T, this extra reads "Created on - D at T".
        info.putExtra("date_time", ("Created on - " + date + " at " + time));
        fragment.startActivity(info);

    }
}
