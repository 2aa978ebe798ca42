/*
 * Fills the fragment's quiz2Image from a JSON banner response and decides where a tap on it leads.
 * A "Banner" message walks the Data array: a YES entry loads its remote image and links it through
 * BannerLinkClick, and a NO entry shows a random bundled banner linked through RandomBannerClick.
 * A "No Banner" message shows a random bundled banner linked through DefaultBannerClick. Each
 * listener receives this handler and later reaches the fragment through it.
 */
package app.promo;

import com.earnify.earnmoney.quizee.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponseHandler implements com.android.volley.Response.Listener {

    public final QuizFragment fragment;

    public BannerResponseHandler(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so the request must deliver its body as text.
        String responseString = (String) response;
        String url = "https://YOUR_QUREKA_ID.win.qureka.com";
        try {
            JSONObject dataObject = new JSONObject(responseString);
            // A missing message, Data or entry key throws JSONException, which ends the parse;
            // whatever was already set on quiz2Image stays.
            String message = dataObject.getString("message");
            if (message.equals("Banner")) {
                JSONArray details = dataObject.getJSONArray("Data");
                // Entries are applied in order, and each YES or NO entry replaces the image and
                // the listener, so the last such entry wins; other isVisible values change
                // nothing.
                for (int i = 0; i < details.length(); i++) {
                    JSONObject object = details.getJSONObject(i);
                    String imageLink = object.getString("imageLink");
                    String websiteLink = object.getString("link");
                    // The comparisons below are exact and case-sensitive, so "yes" or "Yes"
                    // matches neither branch.
                    String visible = object.getString("isVisible");
                    if (visible.equals("YES")) {
                        Picasso.get().load(imageLink).placeholder(R.mipmap.banner_b).into(fragment.quiz2Image);
                        fragment.quiz2Image.setOnClickListener(new BannerLinkClick(this, websiteLink));
                    }
                    if (visible.equals("NO")) {
                        int[] images = {R.mipmap.banner_a, R.mipmap.banner_b,
                                R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e,
                                R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i,
                                R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m,};
                        Random rand = new Random();
                        // nextInt(13) yields 0 to 12, one index for each image in the 13-entry
                        // array, and the three checks below cover every one of those values.
                        int n = rand.nextInt(13);
                        fragment.quiz2Image.setImageResource(images[n]);

                        // Banners 0-6 open Qureka, 7-11 Atmegame, 12 Gamezop
                        if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                            url = "https://YOUR_QUREKA_ID.win.qureka.com";
                        }
                        if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                            url = "http://www.atmegame.com/?utm_source=YOUR_SOURCE&utm_medium=YOUR_SOURCE";
                        }
                        if (n == 12) {
                            url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        }
                        // For example, n = 9 shows banner_j and selects the second URL.
                        fragment.quiz2Image.setOnClickListener(new RandomBannerClick(this, url));
                    }
                }
            }
            // This is not an else branch, but message can equal only one of the two strings, so at
            // most one block runs; any other message leaves the image untouched.
            if (message.equals("No Banner")) {
                int[] images = {R.mipmap.banner_a, R.mipmap.banner_b,
                        R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e,
                        R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i,
                        R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m,};
                Random rand = new Random();
                int n = rand.nextInt(13);
                fragment.quiz2Image.setImageResource(images[n]);

                if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                    url = "https://YOUR_QUREKA_ID.win.qureka.com";
                }
                if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                    url = "http://www.atmegame.com/?utm_source=YOUR_SOURCE&utm_medium=YOUR_SOURCE";
                }
                if (n == 12) {
                    url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                }
                fragment.quiz2Image.setOnClickListener(new DefaultBannerClick(this, url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
