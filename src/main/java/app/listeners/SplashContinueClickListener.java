/*
 * Click handler that leaves the splash screen. It sets the screen's skipped flag, starts
 * MainActivity with that flag as the boolean extra "clicked", and finishes the splash activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.MainActivity;
import com.ralnorex.quizee.SplashActivity;

public final class SplashContinueClickListener implements View.OnClickListener {

    public final SplashActivity splashScreen;

    public SplashContinueClickListener(SplashActivity splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onClick(View view) {
        // Set before the intent is built, so the extra always carries true. Finishing keeps Back
        // from reopening the splash.
        splashScreen.skipped = true;
        Intent intent = new Intent(splashScreen, MainActivity.class);
        intent.putExtra("clicked", splashScreen.skipped);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
