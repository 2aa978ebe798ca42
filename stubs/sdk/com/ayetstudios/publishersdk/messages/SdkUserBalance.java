// Stand-in for the ayeT-Studios publisher SDK 3 (not served; an offer-wall service): the user's balance (all zero).
package com.ayetstudios.publishersdk.messages;

public class SdkUserBalance {
    public int getAvailableBalance() {
        return 0;
    }

    public int getSpentBalance() {
        return 0;
    }

    public int getPendingBalance() {
        return 0;
    }
}
