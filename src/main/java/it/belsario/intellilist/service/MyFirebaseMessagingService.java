/*
 * Turns Firebase Cloud Messaging data messages into local notifications and keeps topic
 * subscriptions alive across token changes. onMessageReceived reads the keys "channel", "userKey",
 * "title" and "message" from the data payload. It drops messages sent by the logged-in user and
 * messages with no channel. On Android O and later it makes sure the channels and group exist,
 * then posts one notification under a random id and a group summary under the fixed id 3001.
 * onNewToken reads the topic set stored under "SP_TOPICS" and subscribes to each topic again.
 */
package it.belsario.intellilist.service;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.belsario.intellilist.R;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessageService";

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        // The default "" means a device with no stored user drops only messages whose userKey is
        // also "". A message with no userKey never matches, so it is always shown.
        String userKeyLogged = SharedPreferencesUtils.getString(this, "userKey", "");
        String channelId = remoteMessage.getData().get("channel");
        String userKeyNotification = remoteMessage.getData().get("userKey");

        // Skip notifications triggered by the logged user
        if(userKeyLogged != null && userKeyLogged.equals(userKeyNotification)){
            return;
        }

        // The channel id comes from the sender and is used as given for both builders below.
        // Without it nothing is posted.
        if(channelId == null){
            Log.w(TAG, "onMessageReceived: No channel defined");
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // getSystemService can return null, and every step below needs the manager, so the message
        // is dropped.
        if (notificationManager == null) {
            Log.e(TAG, "onMessageReceived: Cannot send notifications. NotificationManager is null");
            return;
        }

        // nextInt(3000) gives 0 to 2999, so the id never clashes with the summary's 3001. Two
        // messages that draw the same id replace each other.
        int notificationId = new Random().nextInt(3000);

        // On O and later a notification is shown only on a channel that exists. setupChannels runs
        // on every message but creates only missing channels, and creating the group again with
        // the same id updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels(notificationManager);
            NotificationChannelGroup group = new NotificationChannelGroup("it.belsario.intellilist.INTELLILIST_GROUP", "IntelliList");
            notificationManager.createNotificationChannelGroup(group);
        }

        // CLEAR_TOP: if MainActivity is already in the task, the activities above it are closed
        // rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same Intent gives every notification the same PendingIntent.
        // FLAG_IMMUTABLE sets the mutability that API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Missing "title" or "message" keys give null, which leaves that part of the notification
        // empty rather than failing.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.intellilist)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("message"))
                        .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage.getData().get("message")))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        notificationBuilder.setColor(DrawableUtils.getColorPrimary(this));
        String groupKey = "it.belsario.intellilist.INTELLILIST_GROUP";
        // The same key is set on the summary below, so Android bundles these notifications under
        // it.
        notificationBuilder.setGroup(groupKey);
        notificationManager.notify(notificationId, notificationBuilder.build());

        // The summary shows only the newest message line. GROUP_ALERT_CHILDREN keeps it silent so
        // that only the child notifications sound.
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.intellilist)
                .setContentTitle("Intellilist")
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine(remoteMessage.getData().get("message")))
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setGroup(groupKey)
                .setGroupSummary(true);

        // With a fixed id, each new message replaces the single summary rather than adding
        // another.
        notificationManager.notify(3001, summaryBuilder.build());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void setupChannels(NotificationManager notificationManager) {
        // Runs on every message and removes two ids that are not among the five channels created
        // below.
        notificationManager.deleteNotificationChannel("summary_channel");
        notificationManager.deleteNotificationChannel("admin_channel");

        // Checking for an existing channel first keeps a channel's setup from being redone on each
        // message.
        if (notificationManager.getNotificationChannel("user_channel") == null) {
            CharSequence adminChannelName = getString(R.string.notificationChannelUserName);
            String adminChannelDescription = getString(R.string.notificationChannelUserDescription);

            NotificationChannel adminChannel = new NotificationChannel("user_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.enableVibration(true);

            notificationManager.createNotificationChannel(adminChannel);
        }

        if (notificationManager.getNotificationChannel("product_add_channel") == null) {
            CharSequence adminChannelName = getString(R.string.notificationChannelProductAddName);
            String adminChannelDescription = getString(R.string.notificationChannelProductAddDescription);

            NotificationChannel adminChannel = new NotificationChannel("product_add_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.enableVibration(true);

            notificationManager.createNotificationChannel(adminChannel);
        }

        if (notificationManager.getNotificationChannel("product_remove_channel") == null) {
            CharSequence adminChannelName = getString(R.string.notificationChannelProductRemoveName);
            String adminChannelDescription = getString(R.string.notificationChannelProductRemoveDescription);

            NotificationChannel adminChannel = new NotificationChannel("product_remove_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.enableVibration(true);

            notificationManager.createNotificationChannel(adminChannel);
        }

        if (notificationManager.getNotificationChannel("product_update_channel") == null) {
            CharSequence adminChannelName = getString(R.string.notificationChannelProductUpdateName);
            String adminChannelDescription = getString(R.string.notificationChannelProductUpdateDescription);

            NotificationChannel adminChannel = new NotificationChannel("product_update_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.enableVibration(true);

            notificationManager.createNotificationChannel(adminChannel);
        }

        if (notificationManager.getNotificationChannel("product_check_channel") == null) {
            CharSequence adminChannelName = getString(R.string.notificationChannelProductCheckName);
            String adminChannelDescription = getString(R.string.notificationChannelProductCheckDescription);

            NotificationChannel adminChannel = new NotificationChannel("product_check_channel", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(Color.RED);
            adminChannel.enableVibration(true);

            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Resubscribe to the stored topics with the new token
        Set<String> topicsSubscribed = SharedPreferencesUtils.getStringSet(this, "SP_TOPICS", new HashSet<>());
        for (String topic : topicsSubscribed) {
            Log.i(TAG, "onNewToken resubscribe to topic: " + topic);
            // The subscribe call returns without waiting, so the loop does not wait for any topic
            // to finish.
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
        Log.i(TAG, "onNewToken completed");
    }
}
