package com.quabenia.row.calls.ui.messagecenter;

import android.app.Activity;
import android.os.Bundle;

import com.quabenia.row.calls.R;

public class MessageCenter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }
}
