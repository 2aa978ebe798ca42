/*
 * Drives SplashActivity under Robolectric: one test lets the countdown run on the main looper and
 * expects MainActivity to start while the splash finishes, and the other taps the picture and
 * expects MainActivity at once with the clicked extra set.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.earnify.earnmoney.quizee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsDownThenOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The countdown label is already filled during setup, before any time has passed.
        assertTrue(((TextView) splash.findViewById(R.id.timer)).getText().toString().startsWith("Skip "));
        assertNull(splash.getSupportActionBar()); // full screen, no app bar above the picture
        // Moving the main looper on by three seconds runs the countdown's posted steps, so the
        // forward to MainActivity has happened by the next line.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOpensMainActivityAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.link_click).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("clicked", false));
    }
}
