/*
 * Error listener built with a QuizFragment; its handler body is empty, so a failed request leaves
 * the fragment unchanged.
 */
package app.promo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UserErrorCallback implements Response.ErrorListener {
    public UserErrorCallback(QuizFragment quizFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
