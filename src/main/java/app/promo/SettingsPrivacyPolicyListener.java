/*
 * Opens the PrivacyPolicy screen from Settings with slide-in and slide-out animations.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.PrivacyPolicy;
import com.ralnorex.quizee.ui.Settings;

public class SettingsPrivacyPolicyListener implements View.OnClickListener {
    public final Settings settings;

    public SettingsPrivacyPolicyListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The application context only addresses the intent; the launch runs on the Settings
        // activity, which keeps the new screen in its task.
        Intent intent = new Intent(settings.getApplicationContext(), PrivacyPolicy.class);
        settings.startActivity(intent);
        settings.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
