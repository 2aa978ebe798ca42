/*
 * Handles the submit button of a rating dialog in one of two modes, chosen by the flag in
 * reviewEnabled[0]. When the flag is set, it pushes the typed review to the Feedbacks node of the
 * Firebase Realtime Database and marks the app as rated only after the write succeeds. Otherwise
 * it marks the app as rated at once and sends the user to the app's Play Store page. The flag is a
 * one-element array, so code holding the same array can change it after this listener is built.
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
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class FeedbackSubmitListener implements android.view.View.OnClickListener {
    public final boolean[] reviewEnabled;
    public final Dialog dialog;
    public final EditText reviewText;
    public final Context context;

    public FeedbackSubmitListener(boolean[] reviewEnabled, Dialog dialog, EditText reviewText, Context context) {
        this.reviewEnabled = reviewEnabled;
        this.dialog = dialog;
        this.reviewText = reviewText;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (reviewEnabled[0]) {
            dialog.dismiss();
            String userReview = reviewText.getText().toString();
            // push() creates a child with a generated key, so each submission is stored separately
            // instead of overwriting the previous one.
            DatabaseReference feedbackRef = FirebaseDatabase.getInstance().getReference("Feedbacks").push();
            Map<String, Object> map = new HashMap<>();
            map.put("user_review", userReview);

            feedbackRef.setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The isRated/rate preference is set only after a successful write, so a
                    // failed submission leaves the user unrated.
                    SharedPreferences.Editor editor = context.getSharedPreferences("isRated", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("rate", true);
                    editor.apply();
                    Toast.makeText(context, "Feedback Submitted", Toast.LENGTH_SHORT).show();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    dialog.dismiss();
                    Toast.makeText(context, "Feedback Not Submitted", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dialog.dismiss();
            SharedPreferences.Editor editor = context.getSharedPreferences("isRated", Context.MODE_PRIVATE).edit();
            editor.putBoolean("rate", true);
            editor.apply();
            String packageName = context.getPackageName();
            try {
                // The market scheme opens the store app; if no app handles it, the https store
                // page is opened instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
