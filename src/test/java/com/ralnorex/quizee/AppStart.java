package com.ralnorex.quizee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the backend replacement and the app from its launcher under Robolectric, lets it go on by itself and
 * writes a PNG of each screen it reaches to target/screens/. With -Dquizee.user=EMAIL that user is registered and
 * stored as signed in first, as the app's own sign-up does, so the launcher forwards to the home screen.
 * Run: mvn -B test -Dtest=AppStart [-Dquizee.user=you@example.com]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startApp();
        Context context = RuntimeEnvironment.getApplication();
        String user = System.getProperty("quizee.user");
        if (user != null) {
            TestSupport.post("register.php", "name", user.split("@")[0], "email", user, "password", "", "coins", "5000",
                    "lifeTimeEarning", "5000", "uid", "000000000000000", "loginCount", "0", "disabled", "0", "referred", "0",
                    "date", "", "time", "", "referredBy", "-", "token", "-", "referralCode", "START1");
            context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit()
                    .putBoolean("isLoggedIn", true).putString("email", user).commit();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(context, RegsiterActivity.class);
        for (int screen = 1; next != null && next.getComponent() != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            run(20);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + png);
            for (int i = 0; i < 5 && !activity.isFinishing(); i++) {
                run(10);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the app run for steps tenths of a second, answers from the backend included. */
    private static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
