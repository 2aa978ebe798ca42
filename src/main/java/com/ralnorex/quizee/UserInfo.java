/*
 * Shows four string extras from the launching intent (uid, name, email and date_time) in text
 * views, and closes the screen when the back image is tapped. Tapping either the ttc text view or
 * the ll layout copies the displayed uid to the clipboard and shows a toast.
 */
package com.ralnorex.quizee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;

import androidx.appcompat.app.AppCompatActivity;

public class UserInfo extends AppCompatActivity {
    /**
     * Replaced by a new plain-text clip on each copy tap, so it only ever holds the most recent
     * clip.
     */
    public ClipData clipData;
    public TextView uidText;

    public ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Fetched once here and shared by both copy handlers below.
        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
        Intent intent = getIntent();
        // Any extra the intent lacks comes back as null.
        String uid = intent.getStringExtra("uid");
        String name = intent.getStringExtra("name");
        String email = intent.getStringExtra("email");
        String dateTime = intent.getStringExtra("date_time");
        // Kept as a field because the copy handlers read its text when they are tapped, not when
        // the screen is created.
        uidText = findViewById(R.id.uid);
        TextView nameText = findViewById(R.id.name);
        TextView emailText = findViewById(R.id.email);
        TextView dateTimeText = findViewById(R.id.date_time);
        uidText.setText(uid);
        nameText.setText(name);
        emailText.setText(email);
        dateTimeText.setText(dateTime);

        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        TextView textView = findViewById(R.id.ttc);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever the uid view currently shows, not the extra captured above.
                String textToClipboard = uidText.getText().toString();
                clipData = ClipData.newPlainText("ReferLink",textToClipboard);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(UserInfo.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        // Second touch target with the same copy action as the ttc text view.
        RelativeLayout layout = findViewById(R.id.ll);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textToClipboard = uidText.getText().toString();
                clipData = ClipData.newPlainText("ReferLink",textToClipboard);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(UserInfo.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
