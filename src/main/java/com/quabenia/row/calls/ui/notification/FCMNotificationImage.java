/*
 * Shows a push's title and a picture downloaded from the URL in the image extra. The download runs
 * on a new thread because network work is not allowed on the main thread. The bitmap is then
 * handed back through runOnUiThread, since views may only be changed on that thread.
 */
package com.quabenia.row.calls.ui.notification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabenia.row.calls.Firebase.MyFirebaseMessagingService;
import com.quabenia.row.calls.R;

public class FCMNotificationImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_notification_image);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));

        final ImageView imageView = (ImageView) findViewById(R.id.image);
        final String image = getIntent().getStringExtra("image");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = MyFirebaseMessagingService.getBitmapfromUrl(image);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is set as it comes back; setImageBitmap with null leaves the
                        // view without a drawable.
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}
