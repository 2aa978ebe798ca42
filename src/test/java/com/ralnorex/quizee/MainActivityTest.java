/*
 * Robolectric tests of the home screen's bottom navigation, with friend1 (Ravi) of a fresh Friends
 * trio signed in, so the trio's user is his referrer. select changes the selected tab and returns
 * the next intent the activity started, or null. setUp clears the intents started during setup so
 * that select sees only its own. The last test pauses the activity, moves the clock 200 seconds
 * and resumes it, to check the pay for time spent on the quiz page.
 */
package com.ralnorex.quizee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.earnify.earnmoney.quizee.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ai.bitlabs.sdk.WebActivity;
import app.promo.QuizFragment;
import offerwall.WebConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Friends friends;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        friends = new Friends();
        Friends.signIn(friends.friend1);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Drops the startup intents so the first select sees only what the tab change started.
        shadowOf(main).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // offersEnabled lives on a shared singleton, so it is reset after every test; otherwise
        // later tests would find it off.
        WebConfig.INSTANCE.offersEnabled = true;
    }

    private Intent select(int itemId) {
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(itemId);
        // Null when the tab change started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void opensOnTheEarnTab() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof QuizFragment);
    }

    @Test
    public void offersTabOpensTheOfferWallWhenEnabled() {
        Intent wall = select(R.id.offers);
        assertEquals(WebActivity.class.getName(), wall.getComponent().getClassName());
        // The offer wall gets the signed-in uid: "uid" + code + "R" for friend1.
        assertEquals("uid" + friends.code + "R", wall.getStringExtra("user_id"));

        WebConfig.INSTANCE.offersEnabled = false;
        // Switching to earn first makes offers a new selection again, since reselecting the
        // current tab does nothing.
        select(R.id.earn);
        assertNull(select(R.id.offers));
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizAndGamesTabsOpenTheirPagesAndStartTheTimer() {
        Intent quiz = select(R.id.quiz);
        // The quiz tab turns on timerActive as well as opening its page.
        assertTrue(main.timerActive);
        assertEquals("https://PUBLISHER_ID.win.qureka.com/", quiz.getDataString());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", select(R.id.games).getDataString());
    }

    @Test
    public void tasksTabOpensOffersUnlessHidden() {
        assertEquals(OfferActivity.class.getName(), select(R.id.settings).getComponent().getClassName());
        main.offersHidden = true;
        select(R.id.earn);
        assertNull(select(R.id.settings));
        assertEquals("Offers not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reselectingTheCurrentTabDoesNothingMore() {
        Object home = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertNull(select(R.id.earn));
        assertSame(home, main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @Test
    public void timeOnTheQuizPagePaysTheUserAndTheReferrersTenth() {
        QuizFragment home = (QuizFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Waits until the fragment has loaded the profile and holds a referral code.
        TestSupport.waitFor(() -> home.referralCode != null); // the profile has loaded
        select(R.id.quiz);
        controller.pause();
        // The activity stays paused while the clock moves 200 s, as if the user were on the quiz
        // page.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
        controller.resume();
        // Friend1 earns 50 for the time away (5000 to 5050), and the user, as referrer, gets a
        // tenth: 5000 + 5 = 5005.
        TestSupport.waitFor(() -> Friends.data(friends.user).optInt("coins") == 5005);
        assertEquals(5050, Friends.data(friends.friend1).optInt("coins"));
        assertEquals("5050", home.totalCoinsText.getText().toString());
    }
}
