// Stand-in for the AdGem SDK (an offer-wall service): see AdGem.
package com.adgem.android;

public interface OfferWallCallback {
    void onOfferWallStateChanged(int newState);

    void onOfferWallReward(int amount);

    void onOfferWallClosed();
}
