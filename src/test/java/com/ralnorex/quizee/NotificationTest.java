/*
 * Robolectric tests for the reminder notification and NotificationFallback, the screen that its
 * tap opens, with friend1 of a fresh Friends trio signed in. The receiver is called directly and
 * the notification it posts is inspected. NotificationFallback opens the quiz page on start. When
 * it comes back after time away, faked by moving the "time" value in QuizTimeN back, it pays the
 * user and a tenth to the referrer, then goes to MainActivity. The unreachable case checks that
 * neither the local preferences nor the server gain coins.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.Receivers.NotificationReceiverQureka;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private Friends friends;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        friends = new Friends();
        Friends.signIn(friends.friend1);
    }

    @Test
    public void hourlyReminderOpensTheQuiz() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty intent is enough to make the receiver post.
        new NotificationReceiverQureka().onReceive(app, new Intent());
        // Only the first posted notification is checked.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("com.ralnorex.quizee", notification.getChannelId());
        assertEquals(R.mipmap.new_icons, notification.getSmallIcon().getResId());
        // The saved intent of the content PendingIntent must start NotificationFallback.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationFallback.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void timeAwayOnTheQuizPaysTheUserAndTheReferrersTenth() throws Exception {
        ActivityController<NotificationFallback> controller = Robolectric.buildActivity(NotificationFallback.class).setup();
        assertEquals("https://327.win.qureka.com", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        controller.pause().stop();
        // Reads the stored "time", with 0 if it is unset, and moves it back by 200000 ms.
        SharedPreferences away = RuntimeEnvironment.getApplication().getSharedPreferences("QuizTimeN", 0);
        away.edit().putLong("time", away.getLong("time", 0) - 200_000).apply(); // 200 s on the quiz page
        controller.start().resume();
        // On return the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Friend1 gains 50 coins and 50 lifetime earning (7000 to 7050); the user, his referrer,
        // gets 5000 + 5.
        TestSupport.waitFor(() -> Friends.data(friends.user).optInt("coins") == 5005);
        assertEquals(5050, Friends.data(friends.friend1).getInt("coins"));
        assertEquals(7050, Friends.data(friends.friend1).getInt("lifeTimeEarning"));
    }

    @Test
    public void timeAwayThatCannotReachTheServerSaysSo() throws Exception {
        ActivityController<NotificationFallback> controller = Robolectric.buildActivity(NotificationFallback.class).setup();
        controller.pause().stop();
        SharedPreferences away = RuntimeEnvironment.getApplication().getSharedPreferences("QuizTimeN", 0);
        away.edit().putLong("time", away.getLong("time", 0) - 200_000).apply();
        // With the backend unreachable the only visible result is a toast, so the test waits for
        // any toast.
        TestSupport.unreachable(() -> {
            controller.start().resume();
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        // Neither the local preferences nor the server change: both keep 5000.
        assertEquals(5000, RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getInt("coins", 0));
        assertEquals(5000, Friends.data(friends.friend1).getInt("coins"));
    }

    @Test
    public void backKeyGoesHome() {
        NotificationFallback screen = Robolectric.buildActivity(NotificationFallback.class).setup().get();
        // Discards the quiz-page intent from setup, so the intent started by the back key is next
        // in the queue.
        shadowOf(screen).getNextStartedActivity();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
