/*
 * Data holder describing one game entry: id, name, URL, description, category, image links
 * (thumbnail, small_wall, wall), a played value, a status and a creation date. Firebase builds it
 * with the empty constructor and then sets each property through the setters. It reads it back
 * through the getters, so the stored keys come from the accessor names rather than the private
 * fields. Keys in stored data that match no accessor are ignored rather than failing the read.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class GameModel {
    private String gID;
    private String gname;
    private String gUrl;
    private String gDesc;
    private String category;
    private String thumbnail;
    private String small_wall;
    private String wall;
    /**
     * Played count, status and creation date are all held as text, so any arithmetic or date
     * comparison on them has to parse the string first.
     */
    private String gPlayed;
    private String gStatus;
    private String creation_date;

    public GameModel() {
    }

    public String getCategory() {
        return category;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getGname() {
        return gname;
    }

    public String getSmall_wall() {
        return small_wall;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWall() {
        return wall;
    }

    public String getgDesc() {
        return gDesc;
    }

    /**
     * The accessor name yields the key "gID" (from getgID); renaming it as getGID would change the
     * key it reads and writes.
     */
    public String getgID() {
        return gID;
    }

    public String getgPlayed() {
        return gPlayed;
    }

    public String getgStatus() {
        return gStatus;
    }

    public String getgUrl() {
        return gUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setSmall_wall(String small_wall) {
        this.small_wall = small_wall;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public void setgDesc(String gDesc) {
        this.gDesc = gDesc;
    }

    public void setgID(String gID) {
        this.gID = gID;
    }

    public void setgPlayed(String gPlayed) {
        this.gPlayed = gPlayed;
    }

    public void setgStatus(String gStatus) {
        this.gStatus = gStatus;
    }

    public void setgUrl(String gUrl) {
        this.gUrl = gUrl;
    }

    /**
     * Takes eleven String arguments in field order, so two swapped arguments still compile and
     * store the wrong values.
     */
    public GameModel(String gID, String gname, String gUrl, String gDesc, String category, String thumbnail, String small_wall, String wall, String gPlayed, String gStatus, String creation_date) {
        this.gID = gID;
        this.gname = gname;
        this.gUrl = gUrl;
        this.gDesc = gDesc;
        this.category = category;
        this.thumbnail = thumbnail;
        this.small_wall = small_wall;
        this.wall = wall;
        this.gPlayed = gPlayed;
        this.gStatus = gStatus;
        this.creation_date = creation_date;
    }
}
