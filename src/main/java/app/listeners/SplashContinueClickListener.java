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
        SplashActivity splashScreen = this.splashScreen;
        boolean skipped = true;
        splashScreen.skipped = skipped;
        Intent tointent = new Intent(splashScreen, MainActivity.class);
        tointent.putExtra("clicked", splashScreen.skipped);
        splashScreen.startActivity(tointent);
        splashScreen.finish();
    }
}
