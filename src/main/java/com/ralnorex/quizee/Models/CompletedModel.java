/*
 * Holds one completion record: an id, whether it is completed, and a timestamp, each with a getter
 * and a setter.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keep stops code shrinking from removing the class. IgnoreExtraProperties lets Firebase skip
 * stored fields that have no matching property. The empty constructor lets Firebase build the
 * object before calling the setters.
 */
@Keep
@IgnoreExtraProperties
public class CompletedModel {
    private String id;
    private boolean completed;
    private long timestamp;

    public CompletedModel() {
    }

    public String getId() {
        return id;
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
