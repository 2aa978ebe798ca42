/*
 * Broadcast receiver that posts a promotional notification each time it fires. It picks one title
 * and one text at random from two fixed lists of 15. On Oreo and later it first makes sure the
 * notification channel exists. It then builds a notification that opens the NotificationFallback
 * activity when tapped. It posts the notification under a random id, so repeated broadcasts stack
 * new notifications instead of replacing the old one.
 */
package com.ralnorex.quizee.Receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.NotificationFallback;

import java.util.ArrayList;
import java.util.Random;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class NotificationReceiverQureka extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both lists are rebuilt on every broadcast, since the receiver keeps no state between
        // calls.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        
        titles.add("Play & Win Coins Daily.");
        titles.add("Play Quiz & Win upto 50,000 Coins.");
        titles.add("Quiz for 15,000 coins Calling You!");
        titles.add("Pool Prize is 50,000 Coins.");
        titles.add("Tap Here & Grab Your Share of 15,000 Coins Now.");
        titles.add("Aaj Math Quiz Khela Kya?");
        titles.add("Who was the first president of India?");
        titles.add("Time to Win Now!");
        titles.add("Innings for 50,000 Coins.");
        titles.add("Prize Pool : 50,000 Coins! No Install Required.");
        titles.add("Jeeto 10,000 Coins.");
        titles.add("Tech Quiz For 50,000 Coins Open.");
        titles.add("Mega Quiz for 5,00,000 Coins Live.");
        titles.add("Mega Quiz for 5,00,000 Coins Open.");
        titles.add("Jeeto 10,000 Coins Abhi!");
        
        // nextInt(size) returns 0 to 14 for the 15 titles, and the range grows automatically if
        // entries are added.
        String title = titles.get(new Random().nextInt(titles.size()));

        texts.add("Come Play Cricket Contests running for 50,000 Coins daily.");
        texts.add("No Install Required. Play Now.");
        texts.add("Play Qureka G.K. Quiz to Win Now!");
        texts.add("Sharpen Your Cricket Knowledge & Win Now.");
        texts.add("Play G.K Quiz, increase your knowledge & win.");
        texts.add("Play & Win Coins Now.");
        texts.add("Play History Quiz & Win Coins Now.");
        texts.add("Play Bollywood Quiz & Win Coins Daily.");
        texts.add("IPL Quiz Khelo Aur Jeeto Coins. No Insatll Required.");
        texts.add("Play IPL Contest! Khelo Aur Jeeto.");
        texts.add("Share your Math Knowledge & Win Now.");
        texts.add("Test your Tech Skill & Win Now.");
        texts.add("Play Now & Win Some Coins. No Install Required.");
        texts.add("Your Chance of Winning is Here! Play Now.");
        texts.add("Play G.K, Math & Other Quizzes & Win Now.");
        
        // A separate Random draw, so any title can pair with any text: 15 × 15 gives 225
        // combinations.
        String text = texts.get(new Random().nextInt(texts.size()));
        
        // Get Notification Manager
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // Notification Channel ID
        String channelId = "com.ralnorex.quizee";
        // Used only as the PendingIntent request code; the posted notification gets its own random
        // id below.
        int notificationId = 100;
        
        // Pending Intent
        Intent fallbackIntent = new Intent(context, NotificationFallback.class);
        // CLEAR_TOP: if NotificationFallback is already in the task, the activities above it are
        // finished and it comes to the front.
        fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and intent are the same on every broadcast, so FLAG_UPDATE_CURRENT
        // reuses one PendingIntent instead of creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, notificationId, fallbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        
        // Create NotificationChannel for Android Oreo+ devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If a channel with this id already exists, creating it again does not change its
            // importance, lights or vibration; edits here only reach fresh installs.
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Quizee");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // channelId must match the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // System default notification sound, passed to setSound further down.
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true);
        // On Oreo and later, sound, vibration and lights come from the channel, so these builder
        // settings mainly shape the result on older versions.
        builder.setDefaults(Notification.DEFAULT_ALL);
        long when = System.currentTimeMillis();
        // Shows the posting time taken from the current clock.
        builder.setWhen(when);
        // Accent color taken from the app's colorPrimaryDark resource.
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        builder.setSmallIcon(R.mipmap.new_icons);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.new_icons_round));
        builder.setContentTitle(title);
        builder.setContentText(text);
        // PUBLIC shows the full title and text even on a locked screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Pre-Oreo pattern: wait 500 ms, then vibrate for 1000 ms.
        builder.setVibrate(new long[]{500, 1000});
        builder.setContentIntent(pendingIntent);
        builder.setSound(defaultSound);
        builder.setContentInfo("Info");
        // nextInt() can return any int, so each post almost always gets a new id and shows as a
        // separate notification.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }
    
}
