// Stand-in for the Pollfish SDK 5 (not served; a survey service): see PollFish.
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}
