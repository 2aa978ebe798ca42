// Stand-in for the BitLabs SDK 2 (not served; a survey offer-wall service): the offer-wall screen. The wall is the
// vendor's web page, not here, so it shows a placeholder naming the user, in the colours of the "color_light"
// (background) and "color_dark" (text) extras.
package ai.bitlabs.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Surveys for " + getIntent().getStringExtra("user_id"));
        text.setBackgroundColor(getIntent().getIntExtra("color_light", 0xFFFFFFFF));
        text.setTextColor(getIntent().getIntExtra("color_dark", 0xFF000000));
        setContentView(text);
    }
}
