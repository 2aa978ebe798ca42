/*
 * Shows the app's name and the installed version on the app_info layout; the version string comes
 * from the package manager's record for this package.
 */
package com.ralnorex.quizee;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;

import androidx.appcompat.app.AppCompatActivity;

public class AppInfo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
        TextView nameT = findViewById(R.id.name);
        TextView versionT = findViewById(R.id.version);
        nameT.setText(R.string.app_name);
        try {
            // If the package lookup fails, the version view keeps whatever text the layout gave
            // it.
            versionT.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
