/*
 * Registers three accounts on the test backend: a user and two friends whose referredBy is the
 * user's code. It also offers a reader for a stored profile and a helper that writes the signed-in
 * preferences from it. The code is the current nanoTime in base 36, so each instance gets its own
 * emails and codes; the friends' codes append R and M. The friends' lifetime earnings, 7000 and
 * 5300, are what InviteTest expects to see as tenths of 700 and 530.
 */
package com.ralnorex.quizee;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

/** A user and two friends who signed up with the user's referral code, on the backend replacement (new each time). */
final class Friends {

    final String code = Long.toString(System.nanoTime(), 36).toUpperCase();
    final String user = "user" + code + "@example.com", friend1 = "ravi" + code + "@example.com",
            friend2 = "meena" + code + "@example.com";

    Friends() throws Exception {
        // The user is registered first with referredBy "-", which register turns into referred
        // "0".
        register("Asha", user, code, "-", 5000);
        register("Ravi", friend1, code + "R", code, 7000);
        register("Meena", friend2, code + "M", code, 5300);
    }

    /**
     * Every account starts with 5000 coins and only lifeTimeEarning varies; the uid is "uid" plus
     * the account's own code, which MainActivityTest matches against the offer wall's user_id.
     */
    private static void register(String name, String email, String code, String referredBy, int lifeTimeEarning) throws Exception {
        TestSupport.post("register.php", "name", name, "email", email, "password", "pw", "uid", "uid" + code,
                "coins", "5000", "lifeTimeEarning", "" + lifeTimeEarning, "loginCount", "0", "disabled", "0",
                "referred", referredBy.equals("-") ? "0" : "1", "date", "Dec 17, 2024", "time", "11:37 AM",
                "referredBy", referredBy, "token", "-", "referralCode", code);
    }

    /**
     * Returns the first Data entry from fetchData.php; failures become AssertionError so the call
     * works inside waitFor lambdas.
     */
    static JSONObject data(String email) {
        try {
            return new JSONObject(TestSupport.post("fetchData.php", "email", email)).getJSONArray("Data").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The preferences the app's sign-in and home screen write for this user. */
    static void signIn(String email) throws Exception {
        // Reads the server copy first, so the preferences hold the same coins and lifetime earning
        // as the backend.
        JSONObject u = data(email);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Check", 0).edit().putBoolean("isLoggedIn", true).putString("email", email).apply();
        app.getSharedPreferences("user", 0).edit().putString("name", u.getString("name")).putString("email", email)
                .putInt("coins", u.getInt("coins")).putInt("lte", u.getInt("lifeTimeEarning")).putString("uid", u.getString("uid"))
                .putInt("referred", u.getInt("referred")).putString("referredBy", u.getString("referredBy"))
                .putString("referralCode", u.getString("referralCode")).apply();
    }
}
