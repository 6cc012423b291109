/*
 * Turns incoming Firebase data messages into in-app screens or system notifications, branching on
 * the integer "type" field of the payload. Type 1 carries call details and is shown only while the
 * app is in the foreground. Type 2 silently stores an API domain and stage. Types 3, 4 and 5 are
 * also saved to the message-center table. Every other type just notifies. For types 3 and above, a
 * foreground app starts an activity through the sendNotifyAppRunning methods. Otherwise the unread
 * counter "messagecount" in default shared preferences is bumped and Notification or
 * NotificationImage posts a system notification that opens MessageCenter.
 */
package com.quabenia.row.calls.Firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quabenia.row.calls.R;
import com.quabenia.row.calls.data.sqlite.CallLogDatabaseHelper;
import com.quabenia.row.calls.tinkerSupport.CustomPreferences;
import com.quabenia.row.calls.ui.messagecenter.MessageCenter;
import com.quabenia.row.calls.ui.notification.FCMNotification;
import com.quabenia.row.calls.ui.notification.FCMNotificationImage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Only data payloads are handled; a message with an empty data map does nothing here.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // Title and message are read for every type; a missing key gives null, which is passed
            // on as is.
            String title        = remoteMessage.getData().get("title");
            String msg          = remoteMessage.getData().get("message");
            String type_str     = "";
            int type             = 0;
            // When the "type" key is absent, get returns null and toString throws; the catch
            // leaves type_str as "".
            try{
                type_str = remoteMessage.getData().get("type").toString();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Parsing trims first, so " 3 " gives 3, while "" or "abc" throw NumberFormatException
            // and fall back to 0, which lands in the final else branch.
            try {
                type = Integer.parseInt(type_str.trim());
            } catch (NumberFormatException nfe) {
                type = 0;
            }

            // Call results are only shown when the app is in the foreground; in the background
            // this branch does nothing and stores nothing.
            if(type == 1){ // call response
                String duration     = remoteMessage.getData().get("duration");
                final String called_number = remoteMessage.getData().get("called_number");
                String call_cost    = remoteMessage.getData().get("call_cost");
                String balance      = remoteMessage.getData().get("balance");
                String flash_message= remoteMessage.getData().get("flash_message");

                // getMyMemoryState fills importance for this process; IMPORTANCE_FOREGROUND is the
                // only value treated as running, so a visible but non-foreground state counts as
                // background.
                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                boolean appRunning = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                if(appRunning){
                    sendNotifyAppRunningCallInfo(title, msg, duration, called_number, call_cost, balance, flash_message);
                }

            }else if(type == 2){ // api push
                // Type 2 only persists these two values through CustomPreferences; no notification
                // is shown and no database row is written.
                String domain = remoteMessage.getData().get("domain");
                String stage  = remoteMessage.getData().get("stage");

                CustomPreferences customPreferences = new CustomPreferences(getApplicationContext());
                customPreferences.setAPIDomain(domain);
                customPreferences.setAPIStage(stage);
            }else if(type == 3) {
                // A missing or unreachable "image" makes getBitmapfromUrl return null instead of
                // throwing, so the text-only path below is taken.
                Bitmap bitmap = null;
                String image = "";
                try {
                    image = remoteMessage.getData().get("image");
                    bitmap = getBitmapfromUrl(image);
                } catch (Exception e) {
                    image = "";
                    e.printStackTrace();
                }

                // The row id is the current time in milliseconds as a string, so two messages
                // arriving in the same millisecond get the same id.
                String uniqueId_str = "" + Calendar.getInstance().getTimeInMillis();

                //save via firebase push
                CallLogDatabaseHelper log_db = new CallLogDatabaseHelper(getApplicationContext());
                // The message is saved before any UI is shown, so it reaches the message center
                // whether or not the app is in the foreground; the image URL is stored as
                // received, not the bitmap.
                log_db.insertMessageCenter(uniqueId_str, type, title, msg, 1, image);
                log_db.close();

                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                boolean appRunning = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                // Whether the download produced a bitmap picks the image or text presentation for
                // both foreground and background.
                if(bitmap != null) {
                    if(appRunning){
                        sendNotifyAppRunningImage(title, msg, image);

                    }else{
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        // The unread counter starts at 0 when absent, so the first background
                        // message stores 1; apply writes asynchronously.
                        int messageCount = sharedPreferences.getInt("messagecount", 0);

                        messageCount = messageCount + 1;

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("messagecount", messageCount);
                        editor.apply();

                        // The already-downloaded bitmap is handed over, so no second download
                        // happens for the notification.
                        NotificationImage(title, msg, type, bitmap);
                    }

                }else{
                    // RUNNING APP - send message
                    if(appRunning){
                        sendNotifyAppRunning(title, msg);
                    }else{
                        // counting unread messages

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int messageCount = sharedPreferences.getInt("messagecount", 0);

                        messageCount = messageCount + 1;

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("messagecount", messageCount);
                        editor.apply();

                        Notification(title, msg, type);
                    }
                }
            }else if(type == 4 || type == 5){

                // Types 4 and 5 never download an image and save an empty image column, then
                // follow the same text-only foreground/background split.
                String uniqueId_str = "" + Calendar.getInstance().getTimeInMillis();

                //save via firebase push
                CallLogDatabaseHelper log_db = new CallLogDatabaseHelper(getApplicationContext());
                log_db.insertMessageCenter(uniqueId_str, type, title, msg, 1, "");
                log_db.close();

                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                boolean appRunning = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                if(appRunning){
                    sendNotifyAppRunning(title, msg);
                }else{
                    // counting unread messages

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    int messageCount = sharedPreferences.getInt("messagecount", 0);

                    messageCount = messageCount + 1;

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("messagecount", messageCount);
                    editor.apply();

                    Notification(title, msg, type);
                }

            }else {

                // Reached for type 0, which includes unparsable or missing types, and any unlisted
                // number; it mirrors type 3 but writes no database row.
                Bitmap bitmap = null;
                String image = "";
                try {
                    image = remoteMessage.getData().get("image");
                    bitmap = getBitmapfromUrl(image);
                } catch (Exception e) {
                    e.printStackTrace();
                    image = "";
                }

                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                boolean appRunning = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                if(bitmap != null){
                    // RUNNING APP - send message
                    if(appRunning){

                        sendNotifyAppRunningImage(title, msg, image);

                    }else{
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int messageCount = sharedPreferences.getInt("messagecount", 0);

                        messageCount = messageCount + 1;

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("messagecount", messageCount);
                        editor.apply();

                        NotificationImage(title, msg, type, bitmap);
                    }

                }else{
                    // RUNNING APP - send message
                    if(appRunning){

                        sendNotifyAppRunning(title, msg);

                    }else{
                        // counting unread messages

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int messageCount = sharedPreferences.getInt("messagecount", 0);

                        messageCount = messageCount + 1;

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("messagecount", messageCount);
                        editor.apply();

                        Notification(title, msg, type);
                    }
                }

            }
        }
    }

    /**
     * Posts a text notification whose tap opens MessageCenter; type is accepted but not used in
     * building it.
     */
    public void Notification(String subject, String body, int type) {
        // Prepare intent which is triggered if the
        // notification is selected

        Bitmap largeIcon = BitmapFactory.decodeResource(getApplication().getResources(),R.drawable.ic_launcher);

        Random random = new Random();
        // The random value in 0..999 serves as both the PendingIntent request code and the
        // notification id, so a repeated value replaces the earlier notification instead of adding
        // one.
        int uniqueId_int = random.nextInt(1000);
        Intent intent = new Intent(this, MessageCenter.class);

        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
        // intent, updating it rather than creating a new one.
        PendingIntent pIntent = PendingIntent.getActivity(this, uniqueId_int, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Build notification
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);


        // From Android O on, a notification needs a channel; creating the channel with the same id
        // "ID" on every call keeps a single channel rather than adding new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel("ID", "Tinker", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        Notification noti = builder.setSmallIcon(R.drawable.notification_tinker).setTicker(subject).setLargeIcon(largeIcon)
                .setContentTitle(subject)
                .setSound(soundUri)
                .setContentText(body).setContentIntent(pIntent).setAutoCancel(true).build();





        // The notification id matches the request code chosen above.
        notificationManager.notify(uniqueId_int, noti);

    }

    /**
     * Same flow as Notification but with the supplied bitmap shown in a big-picture style; type is
     * likewise unused.
     */
    public void NotificationImage(String subject, String body, int type, Bitmap image) {
        // Prepare intent which is triggered if the
        // notification is selected

        Bitmap largeIcon = BitmapFactory.decodeResource(getApplication().getResources(),R.drawable.ic_launcher);

        Random random = new Random();
        int uniqueId_int = random.nextInt(1000);

        Intent intent = new Intent(this, MessageCenter.class);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pIntent = PendingIntent.getActivity(this, uniqueId_int, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Build notification
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel("ID", "Tinker", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        // BigPictureStyle shows the downloaded image when the notification is expanded, while the
        // launcher icon stays as the large icon.
        Notification noti = builder.setSmallIcon(R.drawable.notification_tinker).setTicker(subject).setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(image))
                .setContentTitle(subject)
                .setSound(soundUri)
                .setContentText(body).setContentIntent(pIntent).setAutoCancel(true).build();


        notificationManager.notify(uniqueId_int, noti);
    }

    /**
     * Foreground path for text messages: it starts FCMNotification directly with title and message
     * extras so the content appears inside the running app.
     */
    private void sendNotifyAppRunning(String subject, String body) {

        // Both branches start the same activity with the same extras; they differ only in how the
        // Notification object is constructed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                long when = System.currentTimeMillis();
                Intent notificationIntent = new Intent(this, FCMNotification.class);

                Notification.Builder builder = new Notification.Builder(this)
                        .setSmallIcon(R.drawable.notification_tinker)
                        .setContentTitle(subject)
                        .setContentText(body)
                        .setWhen(when);

                Notification notification = builder.build();

                notificationIntent.putExtra("title", subject);
                notificationIntent.putExtra("message", body);
                // NEW_TASK is required because startActivity is called from a service context
                // rather than an activity.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(notificationIntent);

                // Hide the notification after its selected
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults |= Notification.DEFAULT_LIGHTS;

            } catch (Exception e) {
                // Any failure, such as the activity not starting, is only logged, so the message
                // is then not shown in the foreground at all.
                e.printStackTrace();
            }

        } else {


            try {

                long when = System.currentTimeMillis();
                Intent notificationIntent = new Intent(this, FCMNotification.class);

                Notification notification = new Notification(R.drawable.notification_tinker, body, when);


                notificationIntent.putExtra("title", subject);
                notificationIntent.putExtra("message", body);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(notificationIntent);

                // Hide the notification after its selected
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults |= Notification.DEFAULT_LIGHTS;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Forwards every call field from the type 1 payload to FCMNotification as string extras, nulls
     * included; nothing is posted to the notification tray.
     */
    private void sendNotifyAppRunningCallInfo(String subject, String body, String duration, String called_number, String call_cost, String balance, String flash_message) {

        try {
            Intent notificationIntent = new Intent(this, FCMNotification.class);
            notificationIntent.putExtra("title", subject);
            notificationIntent.putExtra("message", body);
            notificationIntent.putExtra("duration", duration);
            notificationIntent.putExtra("called_number", called_number);
            notificationIntent.putExtra("call_cost", call_cost);
            notificationIntent.putExtra("balance", balance);
            notificationIntent.putExtra("flash_message", flash_message);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(notificationIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Foreground path for image messages: FCMNotificationImage receives the title and the image
     * URL string, but not the body text or the bitmap already downloaded.
     */
    private void sendNotifyAppRunningImage(String subject, String body, String image_url) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                long when = System.currentTimeMillis();
                Intent notificationIntent = new Intent(this, FCMNotificationImage.class);

                Notification.Builder builder = new Notification.Builder(this)
                        .setSmallIcon(R.drawable.notification_tinker)
                        .setContentTitle(subject)
                        .setContentText(body)
                        .setWhen(when);

                Notification notification = builder.build();

                notificationIntent.putExtra("title", subject);
                // The URL is passed, not the bitmap, so the receiving activity works from the URL
                // alone.
                notificationIntent.putExtra("image", image_url);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(notificationIntent);

                // Hide the notification after its selected
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults |= Notification.DEFAULT_LIGHTS;

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {


            try {

                long when = System.currentTimeMillis();
                Intent notificationIntent = new Intent(this, FCMNotificationImage.class);

                Notification notification = new Notification(R.drawable.notification_tinker, body, when);


                notificationIntent.putExtra("title", subject);
                notificationIntent.putExtra("image", image_url);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(notificationIntent);

                // Hide the notification after its selected
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults |= Notification.DEFAULT_LIGHTS;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Downloads the URL synchronously and decodes it; every failure, including a null or malformed
     * URL or a network error, is caught and turned into a null return.
     */
    @Nullable
    public static Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream itself returns null when the bytes are not a decodable image, which
            // callers treat the same as a failed download.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();


        } catch (Exception e) {
            // Connection and stream are not closed when an exception interrupts the steps above,
            // since closing only happens on the success path.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
