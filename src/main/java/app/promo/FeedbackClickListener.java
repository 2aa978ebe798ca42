/*
 * Closes the bottom sheet and opens an email chooser for a support message. The message body
 * carries the OS version, the app version and the device brand, model and manufacturer.
 */
package app.promo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public class FeedbackClickListener implements View.OnClickListener {

    public final QuizFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;



    public FeedbackClickListener(QuizFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog) {
        this.fragment = fragment;
        this.mBottomSheetDialog = mBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        mBottomSheetDialog.dismiss();
        // Stays null if the package lookup throws, and the mail then has no body text.
        String userInfo = null;
        try {
            // The two leading newlines leave room above the device block for the user's own
            // message.
            userInfo = "\n\n............................\nDon't remove this information\n"
                    + " Device OS: Android \n Device Os version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + fragment.getActivity().getPackageManager()
                    .getPackageInfo(fragment.getActivity().getPackageName(), 0).versionName
                    + "\n Device Brand: " + Build.BRAND + "\n Device Model: "
                    + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
        }

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: Uri limits handlers to email apps, and the recipient
        // comes from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"}); // recipients
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query from Quizee");
        emailIntent.putExtra(Intent.EXTRA_TEXT, userInfo); // device and app info
        // The chooser lets the user pick the mail app each time.
        fragment.startActivity(Intent.createChooser(emailIntent, "Email via"));
    }
}
