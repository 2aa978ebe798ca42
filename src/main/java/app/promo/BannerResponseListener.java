/*
 * Parses the banner JSON reply and sets the fragment's games image and its click handler. A
 * "Banner" message walks the Data array: entries marked YES load a remote image and link, and
 * entries marked NO pick one of thirteen bundled banners at random, each with a link tied to its
 * index. A "No Banner" message makes the same random pick once. Each click handler gets this
 * listener so it can reach the fragment and its activity.
 */
package app.promo;

import com.earnify.earnmoney.quizee.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponseListener implements com.android.volley.Response.Listener {
    public final QuizFragment fragment;

    public BannerResponseListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object responseObject) {
        // The request is a Volley StringRequest, so the response object is a String.
        String response = (String) responseObject;
        try {
            JSONObject jsonObject = new JSONObject(response);
            final String message = jsonObject.getString("message");
            if (message.equals("Banner")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Parsing json array response
                // loop through each json object
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every matching entry overwrites the image and the click handler, so the last
                    // YES or NO entry in the array decides what is shown.
                    JSONObject banner = jsonArray.getJSONObject(i);
                    String image_url = banner.getString("imageLink");
                    final String url = banner.getString("link");
                    String isVisible = banner.getString("isVisible");

                    if (isVisible.equals("YES")) {
                        // The bundled first banner is shown while the remote image loads.
                        Picasso.get().load(image_url).placeholder(R.mipmap.banner_a).into(fragment.gamesImage);
                        fragment.gamesImage.setOnClickListener(new BannerLinkOpener(this, url));

                    }
                    // An isVisible value other than YES or NO leaves the view as it is for that
                    // entry.
                    if (isVisible.equals("NO")) {
                        final int[] image = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d,
                                R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h,
                                R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l,
                                R.mipmap.banner_m};

                        Random bannerRandom = new Random();
                        // nextInt(13) returns 0 to 12, matching the thirteen images in the array.
                        int bannerNumber = bannerRandom.nextInt(13);
                        fragment.gamesImage.setImageResource(image[bannerNumber]);

                        final String fallbackUrl;
                        // Indexes 0 to 6 (seven banners) share the first link, 7 to 11 (five)
                        // share the second, and only 12 gets the third; for example, 9 shows the
                        // tenth image with the second link.
                        if (bannerNumber == 0 || bannerNumber == 1 || bannerNumber == 2
                                || bannerNumber == 3 || bannerNumber == 4 || bannerNumber == 5
                                || bannerNumber == 6)
                            fallbackUrl = "https://PARTNER_ID.win.qureka.com";
                        else if (bannerNumber == 7 || bannerNumber == 8 || bannerNumber == 9
                                || bannerNumber == 10 || bannerNumber == 11)

                            fallbackUrl = "http://www.atmegame.com/?utm_source=promoapp&utm_medium=promoapp";


                        else fallbackUrl = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID";
                        fragment.gamesImage.setOnClickListener(new FallbackBannerLinkOpener(this, fallbackUrl));

                    }

                }
            }
            // Checked separately from the first branch; a message that is neither value changes
            // nothing.
            if (message.equals("No Banner")) {
                final int[] image = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d,
                        R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h,
                        R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l,
                        R.mipmap.banner_m};

                Random bannerRandom = new Random();
                int bannerNumber = bannerRandom.nextInt(13);
                fragment.gamesImage.setImageResource(image[bannerNumber]);

                final String url;
                // Uses the same index-to-link split as the NO branch above.
                if (bannerNumber == 0 || bannerNumber == 1 || bannerNumber == 2
                        || bannerNumber == 3 || bannerNumber == 4 || bannerNumber == 5
                        || bannerNumber == 6)
                    url = "https://PARTNER_ID.win.qureka.com";
                else if (bannerNumber == 7 || bannerNumber == 8 || bannerNumber == 9
                        || bannerNumber == 10 || bannerNumber == 11)

                    url = "http://www.atmegame.com/?utm_source=promoapp&utm_medium=promoapp";


                else url = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID";
                fragment.gamesImage.setOnClickListener(new NoBannerLinkOpener(this, url));

            }

        } catch (JSONException e) {
            // A malformed reply or a missing key ends parsing here, and anything already set on
            // the image stays.
            e.printStackTrace();
        }

    }
}
