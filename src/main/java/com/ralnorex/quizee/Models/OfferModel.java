/*
 * Data holder for one offer: name, description, link, image link, coin amount, key id, a hide
 * flag, an extras string and an extraTime number. Its fields are public and also have getters and
 * setters, so Firebase and other code can read and write it either way. Three constructors exist:
 * the empty one used when Firebase deserializes, one that sets only extraTime, and one that sets
 * everything except extraTime. Keys in stored data that match no property are ignored.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class OfferModel {

    public String name;
    public String desc;
    public String link;
    public String imageLink;
    public int coin;
    public  String keyId;
    public boolean hide;
    public String extras;
    /**
     * A long, unlike coin, so it can hold values beyond the int range.
     */
    public long extraTime;

    public OfferModel() {
    }

    public int getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public String getExtras() {
        return extras;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public boolean isHide() {
        return hide;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only extraTime; the strings stay null, coin stays 0 and hide stays false.
     */
    public OfferModel(long extraTime) {
        this.extraTime = extraTime;
    }

    /**
     * Does not set extraTime, which therefore stays 0.
     */
    public OfferModel(String name, String desc, String link, String imageLink, int coin, String keyId, boolean hide, String extras) {
        this.name = name;
        this.desc = desc;
        this.link = link;
        this.imageLink = imageLink;
        this.coin = coin;
        this.keyId = keyId;
        this.hide = hide;
        this.extras = extras;
    }
}
