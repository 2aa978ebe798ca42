/*
 * Plain data holder for one user's earnings record: name, email, uid, a coin balance and a
 * lifetime earnings total. Firebase fills and reads it through the no-argument constructor and the
 * getters and setters, ignores stored keys that have no matching property, and the @Keep
 * annotation keeps code shrinking from removing it.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class Earn {
    private String name;
    private String email;
    private int coins;
    private String uid;
    private int lifeTimeEarning;

    /**
     * Firebase needs this empty constructor to create the object before it calls the setters
     * during deserialization.
     */
    public Earn() {
    }

    public int getCoins() {
        return coins;
    }

    public String getEmail() {
        return email;
    }

    public int getLifeTimeEarning() {
        return lifeTimeEarning;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLifeTimeEarning(int lifeTimeEarning) {
        this.lifeTimeEarning = lifeTimeEarning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Sets every field at once, taking the arguments in declared order.
     */
    public Earn(String name, String email, int coins, String uid, int lifeTimeEarning) {
        this.name = name;
        this.email = email;
        this.coins = coins;
        this.uid = uid;
        this.lifeTimeEarning = lifeTimeEarning;
    }
}
