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
    public void onResponse(Object obj) {
        FlipCardActivity flipCardActivity;
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            String string = jSONObject.getString("message");
            JSONArray jSONArray = jSONObject.getJSONArray("Data");
            if (string.equals("Banner")) {
                BannerLinkClickListener bannerLinkClickListener = null;
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String string2 = jSONObject2.getString("imageLink");
                    String string3 = jSONObject2.getString("link");
                    String string4 = jSONObject2.getString("isVisible");
                    if (string4.equals("YES")) {
                        Picasso.get().load(string2).placeholder(R.mipmap.banner_e).into(activity.quizImage5);
                        activity.quizImage5.setOnClickListener(new ChromeTabLauncher(this, string3));
                    }
                    if (string4.equals("NO")) {
                        Integer[] numArr2 = {Integer.valueOf(R.mipmap.banner_a), Integer.valueOf(R.mipmap.banner_b), Integer.valueOf(R.mipmap.banner_c), Integer.valueOf(R.mipmap.banner_d), Integer.valueOf(R.mipmap.banner_e), Integer.valueOf(R.mipmap.banner_f), Integer.valueOf(R.mipmap.banner_g), Integer.valueOf(R.mipmap.banner_h), Integer.valueOf(R.mipmap.banner_i), Integer.valueOf(R.mipmap.banner_j), Integer.valueOf(R.mipmap.banner_k), Integer.valueOf(R.mipmap.banner_l), Integer.valueOf(R.mipmap.banner_m)};
                        int nextInt = new Random().nextInt(13);
                        activity.quizImage5.setImageResource(numArr2[nextInt].intValue());
                        // The random banner index also picks the link it opens
                        if (nextInt == 0 || nextInt == 1 || nextInt == 2 || nextInt == 3 || nextInt == 4 || nextInt == 5 || nextInt == 6) {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "https://327.win.qureka.com");
                        } else if (nextInt == 7 || nextInt == 8 || nextInt == 9 || nextInt == 10 || nextInt == 11) {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn");
                        } else {
                            bannerLinkClickListener = new BannerLinkClickListener(this, "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID");
                        }
                        activity.quizImage5.setOnClickListener(bannerLinkClickListener);
                    }
                    i++;
                }
            }
            flipCardActivity = activity;
            if (string.equals("No Banner")) {
                Integer[] numArr3 = {Integer.valueOf(R.mipmap.banner_a), Integer.valueOf(R.mipmap.banner_b), Integer.valueOf(R.mipmap.banner_c), Integer.valueOf(R.mipmap.banner_d), Integer.valueOf(R.mipmap.banner_e), Integer.valueOf(R.mipmap.banner_f), Integer.valueOf(R.mipmap.banner_g), Integer.valueOf(R.mipmap.banner_h), Integer.valueOf(R.mipmap.banner_i), Integer.valueOf(R.mipmap.banner_j), Integer.valueOf(R.mipmap.banner_k), Integer.valueOf(R.mipmap.banner_l), Integer.valueOf(R.mipmap.banner_m)};
                int nextInt2 = new Random().nextInt(13);
                flipCardActivity.quizImage5.setImageResource(numArr3[nextInt2].intValue());
                String link;
                if (nextInt2 == 0 || nextInt2 == 1 || nextInt2 == 2 || nextInt2 == 3 || nextInt2 == 4 || nextInt2 == 5 || nextInt2 == 6) {
                    link = "https://327.win.qureka.com";
                } else if (nextInt2 == 7 || nextInt2 == 8 || nextInt2 == 9 || nextInt2 == 10 || nextInt2 == 11) {
                    link = "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn";
                } else {
                    link = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID";
                }
                flipCardActivity.quizImage5.setOnClickListener(new BannerFallbackClickListener(this, link));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
