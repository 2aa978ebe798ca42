/*
 * Handles the server's banner reply for the watch-video screen and decides what the activity's
 * quiz3Image shows and where a tap on it leads. The string body is parsed as JSON with a "message"
 * field and a "Data" array. For "Banner", each entry marked "YES" loads its remote image through
 * Picasso and links to its own URL. Each entry marked "NO" shows one of thirteen bundled images
 * picked at random and links to a fixed URL chosen by that pick. For "No Banner" the same random
 * pick runs once, and any JSON error is only printed.
 */
package app.listeners;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;
import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponseListener2 implements com.android.volley.Response.Listener {
    /**
     * Activity whose quiz3Image view is updated; the click listeners created below reach it
     * through this field.
     */
    public final WatchVideoActivity activity;

    public BannerResponseListener2(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseBody) {
        // Volley passes the body as Object; the cast works only for a string response and throws
        // ClassCastException otherwise.
        String body = (String) responseBody;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.getString("message");
            // Read before the message is checked, so even a "No Banner" reply must carry a Data
            // array; without one, JSONException skips everything below.
            JSONArray Data = jsonObject.getJSONArray("Data");
            if (message.equals("Banner")){
                // Every entry writes to the same image view, so with several entries the last one
                // marked YES or NO decides the image and the tap target.
                for (int i=0;i<Data.length();i++){
                    JSONObject banner = Data.getJSONObject(i);
                    final String imageLink = banner.getString("imageLink");
                    final String link = banner.getString("link");
                    // The comparisons below are case-sensitive; any other value, such as "yes",
                    // leaves the view untouched for that entry.
                    String isVisible = banner.getString("isVisible");

                    if (isVisible.equals("YES")){
                        // banner_c shows while Picasso fetches the remote image; the load finishes
                        // asynchronously into the view.
                        Picasso.get().load(imageLink).placeholder(R.mipmap.banner_c).into(activity.quiz3Image);
                        // A tap opens this entry's own link through OpenLinkClickListener2.
                        activity.quiz3Image.setOnClickListener(new OpenLinkClickListener2(this, link));
                    }

                    if (isVisible.equals("NO")){
                        // Thirteen images, indexes 0 to 12, matching the bound passed to nextInt
                        // below.
                        final int[] images = {R.mipmap.banner_a,
                                R.mipmap.banner_b,
                                R.mipmap.banner_c,
                                R.mipmap.banner_d,
                                R.mipmap.banner_e,
                                R.mipmap.banner_f,
                                R.mipmap.banner_g,
                                R.mipmap.banner_h,
                                R.mipmap.banner_i,
                                R.mipmap.banner_j,
                                R.mipmap.banner_k,
                                R.mipmap.banner_l,
                                R.mipmap.banner_m};
                        Random random = new Random();
                        // nextInt(13) returns 0 to 12 inclusive, so the index always falls inside
                        // images.
                        int number = random.nextInt(13);
                        activity.quiz3Image.setImageResource(images[number]);

                        String link1;
                        // The index picks the link: 0 to 6 map to the first URL, 7 to 11 to the
                        // second, and only 12 reaches default; e.g. number 9 shows banner_j and
                        // uses the second URL.
                        switch (number) {
                            case 0: link1 = "https://327.win.qureka.com";
                                break;
                            case 1:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 2:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 3:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 4:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 5:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 6:
                                link1 = "https://327.win.qureka.com";
                                break;
                            case 7:
                                link1 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                                break;
                            case 8:
                                link1 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                                break;
                            case 9:
                                link1 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                                break;
                            case 10:
                                link1 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                                break;
                            case 11:
                                link1 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                                break;
                            default:
                                link1 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                break;
                        }
                        // A tap opens link1 through OpenUrlClickListener.
                        activity.quiz3Image.setOnClickListener(new OpenUrlClickListener(this, link1));
                    }
                }
            }
            // Checked separately from the "Banner" branch; a message that matches neither branch
            // leaves the view as it was.
            if (message.equals("No Banner")){
                final int[] images = {R.mipmap.banner_a,
                        R.mipmap.banner_b,
                        R.mipmap.banner_c,
                        R.mipmap.banner_d,
                        R.mipmap.banner_e,
                        R.mipmap.banner_f,
                        R.mipmap.banner_g,
                        R.mipmap.banner_h,
                        R.mipmap.banner_i,
                        R.mipmap.banner_j,
                        R.mipmap.banner_k,
                        R.mipmap.banner_l,
                        R.mipmap.banner_m};
                Random random = new Random();
                // Same pick as above; e.g. number 12 shows banner_m and takes the default link.
                int number = random.nextInt(13);
                activity.quiz3Image.setImageResource(images[number]);
                String link2;
                switch (number) {
                    case 0: link2 = "https://327.win.qureka.com";
                        break;
                    case 1:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 2:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 3:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 4:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 5:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 6:
                        link2 = "https://327.win.qureka.com";
                        break;
                    case 7:
                        link2 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                        break;
                    case 8:
                        link2 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                        break;
                    case 9:
                        link2 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                        break;
                    case 10:
                        link2 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                        break;
                    case 11:
                        link2 = "http://www.atmegame.com/?utm_source=QuizApp&utm_medium=QuizApp";
                        break;
                    default:
                        link2 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        break;
                }
                // Here the tap goes through BannerLinkClickListener2, which tries a Custom Tab
                // first.
                activity.quiz3Image.setOnClickListener(new BannerLinkClickListener2(this, link2));
            }
        } catch (JSONException e) {
            // A parse error or missing key is only logged. The view keeps its earlier image unless
            // an entry processed before the failure had already changed it.
            e.printStackTrace();
        }
    }
}
