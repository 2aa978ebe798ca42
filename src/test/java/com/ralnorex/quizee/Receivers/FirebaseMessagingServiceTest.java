/*
 * Starts the messaging service under Robolectric and checks that TokenProvider, looked up with the
 * service as context, holds "-" until onNewToken runs and then returns exactly the token passed
 * in.
 */
package com.ralnorex.quizee.Receivers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.endpoints.TokenProvider;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    @Test
    public void newTokenIsWhatSignUpSends() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        assertEquals("-", TokenProvider.getInstance(service).getToken());
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", TokenProvider.getInstance(service).getToken());
    }
}
