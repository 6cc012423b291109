package com.quabenia.row.calls.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quabenia.row.calls.R;

public class FCMNotification extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_notification);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));
    }
}
