/*
 * Parses the server's banner response and fills the watch-video screen's quiz4Image. With message
 * "Banner" it walks every entry in Data. A visible entry loads its remote image and opens its link
 * on tap. A hidden entry shows one of thirteen bundled images picked at random and binds a
 * matching link. With "No Banner" the same random fallback runs once, with a different click
 * handler. Every entry writes the same view and click listener, so the last applicable entry
 * decides what is shown.
 */
package app.listeners;

import com.android.volley.Response;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerLoadListener implements Response.Listener {
    public final WatchVideoActivity activity;

    public BannerLoadListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        // Volley passes the raw body as an Object, so the feeding request must be a string request
        // or this cast throws.
        String response = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = jsonObject.getString("message");
            // Data is required even when message is "No Banner". A body without it throws
            // JSONException before either branch runs.
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            if (msg.equals("Banner")) {
                int i = 0;
                while (i < jsonArray.length()) {
                    JSONObject banner = jsonArray.getJSONObject(i);
                    String img = banner.getString("imageLink");
                    String url = banner.getString("link");
                    String isVisible = banner.getString("isVisible");
                    // Values of isVisible other than YES or NO leave the view untouched for this
                    // entry.
                    if (isVisible.equals("YES")) {
                        Picasso.get().load(img).placeholder(R.mipmap.banner_d).into(activity.quiz4Image);
                        activity.quiz4Image.setOnClickListener(new WatchVideoCustomTabClickListener(this, url));
                    }
                    if (isVisible.equals("NO")) {
                        int[] backgroundId = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        // nextInt(13) yields 0 to 12, one index per image in backgroundId.
                        int r = new Random().nextInt(13);

                        activity.quiz4Image.setImageResource(backgroundId[r]);
                        String link;
                        // Indices 0 to 6 map to the first link, 7 to 11 to the second, and 12
                        // (banner_m) to the third. For example, r = 9 shows banner_j and binds the
                        // second link.
                        switch (r) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                link = "https://YOUR_QUREKA_ID.win.qureka.com";
                                break;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                link = "http://www.atmegame.com/?utm_source=sampleapp&utm_medium=sampleapp";
                                break;
                            default:
                               link = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        }
                        activity.quiz4Image.setOnClickListener(new WatchVideoShareClickListener(this, link));
                    }
                    i++;
                }
            }
            // A message that is neither "Banner" nor "No Banner" changes nothing.
            if (msg.equals("No Banner")) {
                int[] backgroundId = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                int r = new Random().nextInt(13);

                activity.quiz4Image.setImageResource(backgroundId[r]);
                String link;
                switch (r) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        link = "https://YOUR_QUREKA_ID.win.qureka.com";
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        link = "http://www.atmegame.com/?utm_source=sampleapp&utm_medium=sampleapp";
                        break;
                    default:
                        link = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                }
                // This fallback opens its link through OpenLinkClickListener, which prefers a
                // Custom Tabs browser, unlike the hidden-entry branch above.
                activity.quiz4Image.setOnClickListener(new OpenLinkClickListener(this, link));
            }
        } catch (JSONException e) {
            // Parse failures are only logged, so the view keeps whatever image and click listener
            // it had.
            e.printStackTrace();
        }
    }
}
