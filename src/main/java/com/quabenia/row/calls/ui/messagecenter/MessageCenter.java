/*
 * Lists stored push messages, title above body, and clears the unread count as soon as it opens.
 * It opens the database helper, takes its newest-first cursor and binds that cursor to a two-line
 * list. The cursor and the helper stay open for the activity's lifetime and are closed in
 * onDestroy, cursor before helper.
 */
package com.quabenia.row.calls.ui.messagecenter;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.quabenia.row.calls.R;
import com.quabenia.row.calls.data.sqlite.CallLogDatabaseHelper;

public class MessageCenter extends Activity {

    private CallLogDatabaseHelper db;
    private Cursor messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        // the messages are read now: no unread ones left
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("messagecount", 0).apply();

        db = new CallLogDatabaseHelper(this);
        messages = db.getMessageCenter();
        ListView list = (ListView) findViewById(R.id.list);
        // Flag 0 turns off automatic requery, so the list shows only the rows that existed when
        // the screen opened.
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, messages,
                new String[]{"title", "message"}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }

    @Override
    protected void onDestroy() {
        messages.close();
        db.close();
        super.onDestroy();
    }
}
