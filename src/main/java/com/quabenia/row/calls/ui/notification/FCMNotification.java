/*
 * Shows a push on the full screen: title and message appear as given, and the call details present
 * in the intent are listed as label and value lines.
 */
package com.quabenia.row.calls.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quabenia.row.calls.R;

public class FCMNotification extends Activity {

    /**
     * The two arrays are parallel: the label at index i names the extra at index i, so both must
     * keep the same length and order, which also fixes the display order.
     */
    private static final String[] CALL_DETAILS = {"called_number", "duration", "call_cost", "balance", "flash_message"};
    private static final String[] CALL_DETAIL_LABELS = {"Number", "Duration", "Cost", "Balance", "Note"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_notification);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));

        // call response details, each shown when given
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < CALL_DETAILS.length; i++) {
            String value = getIntent().getStringExtra(CALL_DETAILS[i]);
            if (value != null) {
                details.append(CALL_DETAIL_LABELS[i]).append(": ").append(value).append('\n');
            }
        }
        ((TextView) findViewById(R.id.details)).setText(details.toString().trim());
    }
}
