/*
 * Turns the banner endpoint's JSON reply into the image and tap target of the activity's
 * quizImage5 view. A "Banner" message walks the Data array. Entries with isVisible YES load their
 * remote image through Picasso and open their own link; entries with NO show one of 13 bundled
 * banners chosen at random and open a link tied to that choice. A "No Banner" message makes the
 * random pick once. Every entry writes to the same view, so the last YES or NO entry decides what
 * is shown.
 */
package app.listeners;

import com.android.volley.Response;
import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.FlipCardActivity;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponseListener implements Response.Listener {
    public final FlipCardActivity activity;

    public BannerResponseListener(FlipCardActivity flipCardActivity) {
        this.activity = flipCardActivity;
    }

    @Override
    public void onResponse(Object result) {
        try {
            JSONObject json = new JSONObject((String) result);
            String message = json.getString("message");
            // Data is read before the message is checked, so a reply without it throws and ends in
            // the catch even for "No Banner", leaving the view unchanged.
            JSONArray data = json.getJSONArray("Data");
            if (message.equals("Banner")) {
                // Reassigned per NO entry; it only stages the listener set just below and carries
                // nothing across iterations.
                BannerLinkClickListener bannerLinkClickListener = null;
                int i = 0;
                while (i < data.length()) {
                    JSONObject banner = data.getJSONObject(i);
                    String imageLink = banner.getString("imageLink");
                    String link = banner.getString("link");
                    String isVisible = banner.getString("isVisible");
                    if (isVisible.equals("YES")) {
                        // banner_e stands in while the remote image loads, and stays if the load
                        // fails.
                        Picasso.get().load(imageLink).placeholder(R.mipmap.banner_e).into(activity.quizImage5);
                        activity.quizImage5.setOnClickListener(new ChromeTabLauncher(this, link));
                    }
                    // An isVisible value other than YES or NO leaves the view untouched for that
                    // entry.
                    if (isVisible.equals("NO")) {
                        int[] banners = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        // nextInt(13) yields 0..12, matching the array length. With the uniform
                        // draw, the first link gets 7 of 13 picks (0..6), the second 5 (7..11) and
                        // the third only index 12.
                        int index = new Random().nextInt(13);
                        activity.quizImage5.setImageResource(banners[index]);
                        // The random banner index also picks the link it opens
                        if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4 || index == 5 || index == 6) {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "https://327.win.qureka.com");
                        } else if (index == 7 || index == 8 || index == 9 || index == 10 || index == 11) {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn");
                        } else {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID");
                        }
                        activity.quizImage5.setOnClickListener(bannerLinkClickListener);
                    }
                    i++;
                }
            }
            if (message.equals("No Banner")) {
                int[] banners = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                // Same draw and split as the NO branch: for example, index 9 shows banner_j and
                // opens the second link, while index 12 shows banner_m and opens the third.
                int index = new Random().nextInt(13);
                activity.quizImage5.setImageResource(banners[index]);
                String link;
                if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4 || index == 5 || index == 6) {
                    link = "https://327.win.qureka.com";
                } else if (index == 7 || index == 8 || index == 9 || index == 10 || index == 11) {
                    link = "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn";
                } else {
                    link = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID";
                }
                // The fallback listener is used here, while NO entries in a "Banner" reply use
                // BannerLinkClickListener; both open the chosen link.
                activity.quizImage5.setOnClickListener(new BannerFallbackClickListener(this, link));
            }
        } catch (JSONException e) {
            // Bad JSON or a missing key only prints a stack trace; the view keeps its earlier
            // image and listener.
            e.printStackTrace();
        }
    }
}
