/*
 * Splash screen that shows one of seven images at random in full screen and counts down three
 * seconds on a skip label, then opens MainActivity and closes itself. The finished timer opens
 * nothing while skipped is true. onDestroy cancels the timer so it cannot fire once the screen is
 * gone. A tap on the link area is handed to SplashContinueClickListener.
 */
package com.ralnorex.quizee;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.earnify.earnmoney.quizee.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.listeners.SplashContinueClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read by the timer's onFinish; while it is true the countdown ending starts nothing.
     */
    public boolean skipped=false;
    public CountDownTimer countDownTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        ImageView splashImage = findViewById(R.id.image);
        TextView timer=findViewById(R.id.timer);

        // 3000 ms total with a tick every 1000 ms; toSeconds truncates, so 2400 ms left shows as
        // Skip 2sec.
        countDownTimer=new CountDownTimer(3000,1000){

            @Override
            public void onTick(long millisUntilFinished) {

                long sec= TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                timer.setText("Skip " +sec+"sec");

            }

            @Override
            public void onFinish() {
                if (!skipped){
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }

            }
        }.start();
        ConstraintLayout linkClick=findViewById(R.id.link_click);
        Random random=new Random();
        // nextInt(7) yields 0 to 6, one index per entry of the seven-image array below; adding an
        // image also means raising this bound.
        int index=random.nextInt(7);
        int[] images={R.drawable.splash_image_a,R.drawable.splash_image_b,R.drawable.splash_image_c,R.drawable.splash_image_d,R.drawable.splash_image_e,R.drawable.splash_image_f,R.drawable.splash_image_g};
        splashImage.setImageResource(images[index]);
        linkClick.setOnClickListener(new SplashContinueClickListener(SplashActivity.this));
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from starting MainActivity after this activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }


}
