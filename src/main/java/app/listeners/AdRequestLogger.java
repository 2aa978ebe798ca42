package app.listeners;

import android.util.Log;

import com.ralnorex.quizee.FlipCardActivity;

import q1.a.a.l;
import q1.a.a.m;

public class AdRequestLogger extends l {
    public AdRequestLogger(FlipCardActivity activity) {
    }

    @Override
    public void a(m ad) {
        String str = ad.a_4;
        if (!r.i.b.e.E() || r.i.b.e.k().A || r.i.b.e.k().B)
        {
            ad.a();
            str = "";
        }
        Log.d("Request Filled", str);
    }
}
