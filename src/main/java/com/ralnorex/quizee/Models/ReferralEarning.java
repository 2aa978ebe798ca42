/*
 * Holds one running total of referral earnings as an int, built by Firebase through the empty
 * constructor and the setter, or built directly from a value.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class ReferralEarning {
    private int totalReferralEarning;

    /**
     * No-argument constructor used when Firebase deserializes; the total starts at 0.
     */
    public ReferralEarning() {
    }

    public int getTotalReferralEarning() {
        return totalReferralEarning;
    }

    public void setTotalReferralEarning(int totalReferralEarning) {
        this.totalReferralEarning = totalReferralEarning;
    }

    public ReferralEarning(int totalReferralEarning) {
        this.totalReferralEarning = totalReferralEarning;
    }
}
