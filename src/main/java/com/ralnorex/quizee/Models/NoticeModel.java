/*
 * Notice holder with a text and a flag for whether it has been noticed, which Firebase maps
 * through the empty constructor and accessors.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class NoticeModel {
    private String text;
    private boolean isNoticed;

    public NoticeModel() {
    }

    public String getText() {
        return text;
    }

    /**
     * The flag is exposed as isNoticed()/setNoticed, so its stored key comes from those accessors,
     * not from the field name.
     */
    public boolean isNoticed() {
        return isNoticed;
    }

    public void setNoticed(boolean noticed) {
        isNoticed = noticed;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Leaves isNoticed at its default of false.
     */
    public NoticeModel(String text) {
        this.text = text;
    }

    public NoticeModel(String text, boolean isNoticed) {
        this.text = text;
        this.isNoticed = isNoticed;
    }
}
