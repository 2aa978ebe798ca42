/*
 * Data holder for one withdrawal request. It records who asked (name, email, userId, phone,
 * country), when (date and time, plus a separate ac_date and ac_time pair) and the amounts (money
 * as text, coins and cashBackCoins as ints). It also holds the payout details: UPI id, bank
 * account number, IFSC code, Paytm number and bank name. Firebase creates it with the empty
 * constructor and fills it through the setters, and it writes it back through the getters. Stored
 * keys therefore follow the accessor names, for example "ac_date" or "upi_id", and keys that match
 * no accessor are ignored on read.
 */
package com.ralnorex.quizee.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class WithDrawModelM {
    private String name; // User's name
    private String email;
    private String userId;
    private String time;
    private String date;
    private String phone;
    /**
     * Amount kept as a String while coins are ints, so comparing or totalling amounts requires
     * parsing this value.
     */
    private String money;
    private int coins;
    private int cashBackCoins;
    /**
     * Stored alongside the other fields, so a record can carry its own key once it has been
     * assigned.
     */
    private String pushID;
    private String country_name;
    /**
     * Only some payout fields may be filled for a given request; the unset ones stay null.
     */
    private String upi_id;
    private String account_no;
    private String ifsc_code;
    private String paytm_no;
    private String bank_name;
    /**
     * A second date and time pair kept apart from date and time, so both moments can be recorded
     * on one request.
     */
    private String ac_date;
    private String ac_time;

    /**
     * Needed by Firebase to instantiate the object before calling the setters.
     */
    public WithDrawModelM() {
    }

    public String getAc_date() {
        return ac_date;
    }

    public String getAc_time() {
        return ac_time;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getCashBackCoins() {
        return cashBackCoins;
    }

    public int getCoins() {
        return coins;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPaytm_no() {
        return paytm_no;
    }

    public String getPhone() {
        return phone;
    }

    public String getPushID() {
        return pushID;
    }

    public String getTime() {
        return time;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setAc_date(String ac_date) {
        this.ac_date = ac_date;
    }

    public void setAc_time(String ac_time) {
        this.ac_time = ac_time;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCashBackCoins(int cashBackCoins) {
        this.cashBackCoins = cashBackCoins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaytm_no(String paytm_no) {
        this.paytm_no = paytm_no;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Eighteen positional parameters, most of them Strings, in field order. A swapped pair such as
     * account_no and ifsc_code compiles without error and silently stores the wrong values, so
     * callers should match this order exactly.
     */
    public WithDrawModelM(String name, String email, String userId, String time, String date, String phone, String money, int coins, int cashBackCoins, String pushID, String country_name, String upi_id, String account_no, String ifsc_code, String paytm_no, String bank_name, String ac_date, String ac_time) {
        this.name = name;
        this.email = email;
        this.userId = userId;
        this.time = time;
        this.date = date;
        this.phone = phone;
        this.money = money;
        this.coins = coins;
        this.cashBackCoins = cashBackCoins;
        this.pushID = pushID;
        this.country_name = country_name;
        this.upi_id = upi_id;
        this.account_no = account_no;
        this.ifsc_code = ifsc_code;
        this.paytm_no = paytm_no;
        this.bank_name = bank_name;
        this.ac_date = ac_date;
        this.ac_time = ac_time;
    }
}
