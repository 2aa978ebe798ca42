/*
 * Fills the flip-card screen's sixth quiz image from a banner reply and attaches a click listener
 * that opens a link. A "Banner" message walks every record: a visible record loads its remote
 * image with Picasso and links to its own URL, and a hidden one shows a random bundled banner
 * whose link depends on the banner's index. A "No Banner" message picks one of the first seven
 * bundled banners. Every record writes the same image view, so the last record in the array
 * decides what is shown.
 */
package app.listeners;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for {@link FlipCardActivity} that handles the banner response.
 */
public class FlipCardBannerResponse implements com.android.volley.Response.Listener {
    public final FlipCardActivity activity;

    public FlipCardBannerResponse(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            final JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.getString("message");
            // getJSONArray throws when Data is absent, so even a "No Banner" reply must carry a
            // Data array; otherwise it falls into the catch, which only logs.
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            if (message.equals("Banner")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String image = object.getString("imageLink");
                    final String link = object.getString("link");
                    String isVisible = object.getString("isVisible");
                    if (isVisible.equals("YES")) {
                        Picasso.get().load(image).placeholder(R.mipmap.banner_f).into(activity.quizImage6);
                        activity.quizImage6.setOnClickListener(new FlipCardLinkClickListener(this, link));
                    }
                    if (isVisible.equals("NO")) {
                        String link2 = "https://www.gamezop.com/?id=GAMEZOP_PUBLISHER_ID";
                        final int[] img = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        Random random = new Random();
                        // nextInt(13) yields 0 to 12, one index for each entry of the 13-image
                        // array, so img[number] never goes out of bounds.
                        int number = random.nextInt(13);
                        activity.quizImage6.setImageResource(img[number]);
                        // Indexes 0 to 6 map to the first link, 7 to 11 to the second, and 12 to
                        // the third; for example, number 9 shows banner_j and opens the second
                        // link.
                        switch (number) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                link2 = "https://publisher.win.qureka.com";
                                break;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                link2 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                                break;
                            case 12:
                                link2 = "https://www.gamezop.com/?id=GAMEZOP_PUBLISHER_ID";
                                break;
                        }
                        activity.quizImage6.setOnClickListener(new FlipCardLinkClickListener(this, link2));
                    }
                }
            }
            if (message.equals("No Banner")) {
                final int[] img = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g,};
                Random random = new Random();
                // nextInt(7) matches the seven entries here, so this branch only ever shows
                // banner_a through banner_g.
                int number = random.nextInt(7);
                activity.quizImage6.setImageResource(img[number]);
                activity.quizImage6.setOnClickListener(new OpenQurekaTabClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
