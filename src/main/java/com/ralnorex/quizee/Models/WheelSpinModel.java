/*
 * Immutable pairing of an image resource id with a coin amount, both fixed once in the
 * constructor.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class WheelSpinModel {
    private final int imageResource;
    private final int coins;

    public WheelSpinModel(int imageResource, int coins) {
        this.imageResource = imageResource;
        this.coins = coins;
    }
}
