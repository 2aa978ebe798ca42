/*
 * Shows an account-disabled screen with the reason passed in the "reason" extra, and lets the user
 * send an appeal by email. onCreate takes the user id from Firebase Auth, or else from the "uid"
 * in the "user" preferences. It then listens on user/<uid> in the Realtime Database to fill
 * userName and userEmail. The appeal click builds a message body from device, app and user details
 * and hands it to an email chooser. Name and email read as null in that body until the database
 * listener has delivered a record.
 */
package com.ralnorex.quizee;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.google.firebase.auth.FirebaseAuth;
import com.ralnorex.quizee.Models.Earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import androidx.appcompat.app.AppCompatActivity;

public class DisabledActivity extends AppCompatActivity {

    /**
     * Filled asynchronously by the database listener. They stay null if no record arrives or the
     * record does not map to Earn.
     */
    public String userName;
    public String userEmail;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disable_ui);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Query query;
        String reason = getIntent().getStringExtra("reason");

        TextView textView = findViewById(R.id.d);
        textView.setText(reason);

        // Without a Firebase user, the app's own uid from the profile names the user/<uid> record.
        if(FirebaseAuth.getInstance().getCurrentUser() != null){
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        } else {
            userId = getSharedPreferences("user", MODE_PRIVATE).getString("uid", "");
        }

        // addValueEventListener, unlike a single read, keeps delivering updates while it stays
        // registered. Later changes to the record therefore also refresh the name and email
        // fields.
        query = FirebaseDatabase.getInstance().getReference("user").child(userId);
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Earn user = dataSnapshot.getValue(Earn.class);
                if (user != null) {
                    userName = user.getName();
                    userEmail = user.getEmail();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Concatenating with "" turns a null message into the text "null" instead of throwing.
                Toast.makeText(DisabledActivity.this, "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        query.addValueEventListener(eventListener);

        RelativeLayout layout = findViewById(R.id.appeal);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vName first holds the version name and is then overwritten with the full body
                // text. If the package lookup throws, the catch leaves vName null and the email
                // opens with no body text.
                String vName = null;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    vName = pInfo.versionName;

                    vName = "\n\n............................\n" + "Please don't remove this information\n Device OS: " + "Android \n Device Os version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + vName + "\n Name: " + userName + "\n Email: " + userEmail +
                    "\n User Id: " + userId + "\n Reason: " + reason;
                } catch (PackageManager.NameNotFoundException e) {
                }

                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
                // email. The recipients, subject and body travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = {"appeals@support.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Appeal from Quizee");
                emailIntent.putExtra(Intent.EXTRA_TEXT, vName);
                startActivity(Intent.createChooser(emailIntent, "Email via"));
            }
        });
    }

}
