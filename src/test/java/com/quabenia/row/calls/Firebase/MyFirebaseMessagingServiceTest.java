/*
 * Drives MyFirebaseMessagingService.onMessageReceived with built RemoteMessages and checks every
 * effect a push can have: preference writes, database rows, a started activity, a posted
 * notification and the unread count. Whether the app counts as in front is set through the
 * shadowed ActivityManager before each push. Picture URLs point at a local HTTP server started for
 * each test. The helpers read results straight from the message_center table, the default
 * preferences and the shadow NotificationManager, so each assertion checks what the app itself
 * would later see.
 */
package com.quabenia.row.calls.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.quabenia.row.calls.R;
import com.quabenia.row.calls.data.sqlite.CallLogDatabaseHelper;
import com.quabenia.row.calls.tinkerSupport.CustomPreferences;
import com.quabenia.row.calls.ui.messagecenter.MessageCenter;
import com.quabenia.row.calls.ui.notification.FCMNotification;
import com.quabenia.row.calls.ui.notification.FCMNotificationImage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** Delivers pushes to MyFirebaseMessagingService as Android would, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private MyFirebaseMessagingService service;
    private HttpServer server;
    private String pictureUrl;
    private String missingUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // The launcher icon, read from the source tree, serves real PNG bytes that a bitmap
        // decoder accepts; the path is relative to the module directory the tests run in.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/picture.png");
            // A length of -1 tells HttpServer that no body follows, so every path except
            // /picture.png gets an empty 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        pictureUrl = base + "/picture.png";
        missingUrl = base + "/missing.png";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, so its port and thread do not outlive the test.
        server.stop(0);
    }

    private ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Installs a single process entry for this pid, with foreground or service importance, so code
     * that asks the ActivityManager which processes are running sees the app as in front or not.
     */
    private void appInFront(boolean front) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        shadowOf(activityManager()).setProcesses(Collections.singletonList(process));
    }

    /**
     * Fields come in key and value pairs: push("type","4","title","Hello") adds type=4 and
     * title=Hello, and an odd count throws on the missing value. The handler runs on the test
     * thread, so assertions can follow the call directly.
     */
    private void push(String... fields) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < fields.length; i += 2) builder.addData(fields[i], fields[i + 1]);
        service.onMessageReceived(builder.build());
    }

    private int messageCount() {
        // The default of 0 means a missing key reads as no unread messages.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("messagecount", 0);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** type, title, message and image of each saved row, in the order saved. */
    private String saved() {
        // Opens its own helper on the same database file the service writes. Each row becomes
        // type|title|message|image; and an empty table gives "", which the tests use to assert
        // that nothing was saved.
        StringBuilder rows = new StringBuilder();
        CallLogDatabaseHelper db = new CallLogDatabaseHelper(app);
        Cursor c = db.getReadableDatabase().rawQuery("SELECT type, title, message, image FROM message_center ORDER BY _id", null);
        while (c.moveToNext()) rows.append(c.getInt(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append('|').append(c.getString(3)).append(';');
        c.close();
        db.close();
        return rows.toString();
    }

    @Test
    public void apiPushKeepsDomainAndStage() {
        // Type 2 carries settings: domain and stage land in the custom preferences, and no row is
        // saved.
        push("type", "2", "domain", "api.example.org", "stage", "beta");

        android.content.SharedPreferences prefs = app.getSharedPreferences(CustomPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("api.example.org", prefs.getString(CustomPreferences.API_DOMAIN, null));
        assertEquals("beta", prefs.getString(CustomPreferences.API_STAGE, null));
        assertEquals("", saved());
    }

    @Test
    public void textMessageWithAppInFrontIsSavedAndOpensFCMNotification() {
        appInFront(true);
        push("type", "4", "title", "Hello", "message", "Top-up done");

        // getNextStartedActivity pops the intent the service started; with the app in front the
        // push opens a screen, posts no notification and leaves the unread count at 0.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FCMNotification.class.getName(), started.getComponent().getClassName());
        assertEquals("Hello", started.getStringExtra("title"));
        assertEquals("Top-up done", started.getStringExtra("message"));
        assertEquals("4|Hello|Top-up done|;", saved());
        assertEquals(0, messageCount());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void textMessageInBackgroundIsCountedAndNotifiedWithMessageCenter() {
        appInFront(false);
        push("type", "5", "title", "Promo", "message", "Cheap calls");

        // In the background the row is saved and counted, and a notification is posted, but no
        // activity starts.
        assertEquals("5|Promo|Cheap calls|;", saved());
        assertEquals(1, messageCount());
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("Promo", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent exposes the Intent wrapped inside the PendingIntent, which the public API
        // does not reveal; tapping leads to MessageCenter.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MessageCenter.class.getName(), tap.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushWithAppClosedOrBehindIsNotified() {
        appInFront(false);
        push("type", "1", "title", "Call ended", "message", "Thanks");
        // Three pushes yield exactly two counted notifications and no started screen, whether the
        // task list is empty or holds an app task.
        push("type", "4", "title", "Closed", "message", "no task at all");

        // The task list holds only the app's own tasks, whether they are in front or not.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Even with an app activity on top of a task, the service importance set above keeps the
        // app counted as not in front.
        task.topActivity = new ComponentName(app, MessageCenter.class);
        shadowOf(activityManager()).setTasks(Collections.singletonList(task));
        push("type", "5", "title", "Behind", "message", "app in background");

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, messageCount());
        assertEquals(2, notifications().size());
    }

    @Test
    public void imageMessageWithAppInFrontOpensFCMNotificationImage() {
        appInFront(true);
        // Type 3 with a reachable picture opens the image screen with the title and URL, and the
        // URL is saved as the row's image.
        push("type", "3", "title", "Look", "message", "New rates", "image", pictureUrl);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FCMNotificationImage.class.getName(), started.getComponent().getClassName());
        assertEquals("Look", started.getStringExtra("title"));
        assertEquals(pictureUrl, started.getStringExtra("image"));
        assertEquals("3|Look|New rates|" + pictureUrl + ";", saved());
    }

    @Test
    public void imageMessageInBackgroundPostsBigPicture() {
        appInFront(false);
        push("type", "3", "title", "Look", "message", "New rates", "image", pictureUrl);

        assertEquals(1, messageCount());
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        // In the background the downloaded bitmap becomes the notification's big picture, so
        // EXTRA_PICTURE is set.
        assertNotNull(posted.get(0).extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void imageMessageWhosePictureFailsFallsBackToText() {
        appInFront(true);
        // A 404 picture downgrades the push: in front it opens the plain text screen, in the
        // background the notification has no picture, and both pushes are still saved.
        push("type", "3", "title", "Look", "message", "New rates", "image", missingUrl);
        assertEquals(FCMNotification.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        appInFront(false);
        push("type", "3", "title", "Look", "message", "New rates", "image", missingUrl);
        assertEquals(1, messageCount());
        assertNull(notifications().get(0).extras.getParcelable(Notification.EXTRA_PICTURE));
        // split drops the trailing empty piece, so "a;b;" gives length 2, one per saved row.
        assertEquals(2, saved().split(";").length);
    }

    @Test
    public void typeThatIsNotANumberIsNotifiedButNotSaved() {
        appInFront(false);
        // A type that is not a number is still notified and counted, but no row is saved.
        push("type", "news", "title", "Hi", "message", "Plain");

        assertEquals("", saved());
        assertEquals(1, messageCount());
        assertEquals(1, notifications().size());
    }

    @Test
    public void messageCenterOpenedFromTheNotificationListsMessagesNewestFirst() {
        appInFront(false);
        push("type", "4", "title", "First", "message", "one");
        push("type", "5", "title", "Second", "message", "two");
        assertEquals(2, messageCount());

        // The tap intent of the first notification builds the real MessageCenter. Both rows show
        // newest first, because the cursor orders by _id descending, and opening the screen resets
        // the count from 2 to 0.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        MessageCenter center = Robolectric.buildActivity(MessageCenter.class, tap).setup().get();
        ListView list = center.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            // getView with a null convertView inflates a fresh row, so each pair of texts is read
            // from its own row.
            android.view.View row = list.getAdapter().getView(i, null, list);
            shown[i] = ((TextView) row.findViewById(android.R.id.text1)).getText() + ":" + ((TextView) row.findViewById(android.R.id.text2)).getText();
        }
        assertEquals("Second:two", shown[0]);
        assertEquals("First:one", shown[1]);
        assertEquals(0, messageCount());
    }

    @Test
    public void callResponseWithAppInFrontShowsTheCallDetails() {
        appInFront(true);
        // Type 1 carries call details. FCMNotification lists them in its fixed label order, not
        // push order: duration is sent first yet shown second. The call response is not saved.
        push("type", "1", "title", "Call ended", "message", "Thanks", "duration", "02:15",
                "called_number", "+233201234567", "call_cost", "0.45", "balance", "9.55", "flash_message", "Bonus today");

        Intent started = shadowOf(app).getNextStartedActivity();
        FCMNotification screen = Robolectric.buildActivity(FCMNotification.class, started).setup().get();
        assertEquals("Call ended", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Number: +233201234567\nDuration: 02:15\nCost: 0.45\nBalance: 9.55\nNote: Bonus today",
                ((TextView) screen.findViewById(R.id.details)).getText().toString());
        assertEquals("", saved());
    }

    @Test
    public void notificationScreensShowWhatTheyAreGiven() throws Exception {
        // Hand-built intents test the screens without the service; a push with no call details
        // gives an empty details view.
        FCMNotification text = Robolectric.buildActivity(FCMNotification.class,
                new Intent(app, FCMNotification.class).putExtra("title", "Hello").putExtra("message", "Top-up done")).setup().get();
        assertEquals("Hello", ((TextView) text.findViewById(R.id.title)).getText().toString());
        assertEquals("Top-up done", ((TextView) text.findViewById(R.id.message)).getText().toString());
        assertEquals("", ((TextView) text.findViewById(R.id.details)).getText().toString());

        FCMNotificationImage image = Robolectric.buildActivity(FCMNotificationImage.class,
                new Intent(app, FCMNotificationImage.class).putExtra("title", "Look").putExtra("image", pictureUrl)).setup().get();
        assertEquals("Look", ((TextView) image.findViewById(R.id.title)).getText().toString());
        ImageView picture = image.findViewById(R.id.image);
        // The picture arrives from a background thread and is posted to the main looper, so the
        // loop waits up to 250 rounds of 20 ms. It idles the looper each round so the posted
        // setImageBitmap can run.
        for (int i = 0; i < 250 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
    }
}
