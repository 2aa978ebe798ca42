package com.ralnorex.quizee;

/**
 * What NotificationFallback.addCoins hands to the referrer's requests and listeners, under the name they know it by:
 * the screen, the coins paid and the referrer's code.
 */
public class NotificationFallback$a {
    public final NotificationFallback this$0;
    public final int val$d;
    public final String val$e;

    public NotificationFallback$a(NotificationFallback fallback, int coins, String code) {
        this$0 = fallback;
        val$d = coins;
        val$e = code;
    }
}
