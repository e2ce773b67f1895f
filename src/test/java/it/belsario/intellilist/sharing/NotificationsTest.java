/*
 * Checks both ends of the notices for shared lists. Outgoing: it reads the private Volley queue
 * behind NotificationQueue by reflection and records queued and finished requests with a listener,
 * so the request body and the resend after a failed post can be inspected. Incoming: it feeds a
 * RemoteMessage straight to MyFirebaseMessagingService and reads what Robolectric's notification
 * manager holds. Both ends use the same data keys (title, message, userKey and channel), and the
 * sender's userKey decides whether a notice is shown.
 */
package it.belsario.intellilist.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.messaging.RemoteMessage;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.service.MyFirebaseMessagingService;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.util.IntellilistNotification;
import it.belsario.intellilist.util.NotificationQueue;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The push notices between the members of a shared list: sent as FCM messages to the list's
 * topic, shown by the messaging service when they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Group key that both the notice and its summary must carry for Android to stack them.
     */
    private static final String GROUP = "it.belsario.intellilist.INTELLILIST_GROUP";

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void noticeIsPostedToTheListTopicAndSentAgainWhenOffline() throws Exception {
        // requestQueue is private, so it is opened by reflection. The listener is removed in
        // finally so it does not stay on the queue that getInstance returns.
        Field field = NotificationQueue.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(NotificationQueue.getInstance(context));
        // Copy-on-write lists, because Volley may report events from its own threads while the
        // test reads them.
        List<Request<?>> queued = new CopyOnWriteArrayList<>();
        List<Request<?>> finished = new CopyOnWriteArrayList<>();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.add(request);
        };
        queue.addRequestEventListener(listener);
        try {
            // send queues the post at once, so exactly one request is seen before any idling.
            new IntellilistNotification(context, new SharedUser("bob-uid", "Bob"), "-Nkey", "New member",
                    "Bob joined \"Party\"", "user_channel").send();

            assertEquals(1, queued.size());
            Request<?> request = queued.get(0);
            assertEquals(Request.Method.POST, request.getMethod());
            assertEquals("https://fcm.googleapis.com/fcm/send", request.getUrl());
            // The Authorization header is "key=" followed by the cloudServerKey string resource.
            assertEquals("key=" + context.getString(R.string.cloudServerKey), request.getHeaders().get("Authorization"));
            JSONObject message = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
            // The list key follows /topics/, so the message goes to that list's topic.
            assertEquals("/topics/-Nkey", message.getString("to"));
            JSONObject data = message.getJSONObject("data");
            assertEquals("New member", data.getString("title"));
            assertEquals("Bob joined \"Party\"", data.getString("message"));
            assertEquals("bob-uid", data.getString("userKey"));
            assertEquals("user_channel", data.getString("channel"));

            // There is no network: the post fails, and the notice goes out again 5 s later.
            assertTrue(AppRunner.idleUntil(() -> finished.contains(request), 30000));
            // Still one: the resend is not queued when the failure arrives.
            assertEquals(1, queued.size());
            // Advancing the paused main looper by 5 s runs the scheduled resend, which queues a
            // second request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(2, queued.size());
        } finally {
            queue.removeRequestEventListener(listener);
        }
    }

    @Test
    public void receivedNoticeShowsInItsChannelUnderTheGroupSummary() {
        receive("bob-uid");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notificationManager.getNotificationChannel("user_channel"));
        ShadowNotificationManager manager = shadowOf(notificationManager);
        // Two posts: the notice and the group summary under id 3001.
        assertEquals(2, manager.size());
        Notification summary = manager.getNotification(3001);
        assertEquals(GROUP, summary.getGroup());
        assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        Notification notice = null;
        for (Notification posted : manager.getAllNotifications()) {
            // With exactly two posted, whichever one is not the summary is the notice.
            if (posted != summary) notice = posted;
        }
        assertEquals("user_channel", notice.getChannelId());
        assertEquals(GROUP, notice.getGroup());
        assertEquals("New member", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob joined \"Party\"", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void eachShownNoticeOpensTheAppWhenTapped() throws Exception {
        receive("bob-uid");
        // Two notices, so the tap of more than one posted notice is checked.
        receive("bob-uid");
        for (Notification posted : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ((posted.flags & Notification.FLAG_GROUP_SUMMARY) != 0) continue;
            // Sending the PendingIntent records the started activity in Robolectric.
            // getNextStartedActivity consumes that record, so each pass reads its own.
            posted.contentIntent.send();
            assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void ownNoticeIsNotShown() {
        // The stored userKey equals the message's sender, so the service shows nothing.
        SharedPreferencesUtils.putString(context, "userKey", "bob-uid");

        receive("bob-uid");

        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /**
     * A message as IntellilistNotification sends it, from the given user.
     */
    private void receive(String userKey) {
        // setupService creates the service and runs onCreate. The message is then handed to
        // onMessageReceived directly, without going through FCM.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("-Nkey@fcm.googleapis.com").setData(Map.of(
                        "title", "New member",
                        "message", "Bob joined \"Party\"",
                        "userKey", userKey,
                        "channel", "user_channel")).build());
    }
}
