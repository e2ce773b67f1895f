/*
 * Sends a Firebase Cloud Messaging data message to the topic named by dbKey, carrying a title,
 * message, channel and the sender's user key. The request is posted through Volley on the
 * NotificationQueue singleton, and each failure schedules the whole send again after five seconds.
 * The fields are final, so every retry rebuilds the same payload.
 */
package it.belsario.intellilist.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.SharedUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IntellilistNotification {
    private final String FCM_API = "https://fcm.googleapis.com/fcm/send";
    private final String contentType = "application/json";
    final String TAG = "NOTIFICATION TAG";

    private final Context context;
    private final SharedUser sharedUser;
    private final String dbKey;
    private final String title;
    private final String message;
    private final String channel;

    public IntellilistNotification(Context context, SharedUser sharedUser, String dbKey, String title, String message, String channel) {
        this.context = context;
        this.sharedUser = sharedUser;
        this.dbKey = dbKey;
        this.title = title;
        this.message = message;
        this.channel = channel;
    }

    /**
     * Does nothing without a shared user, since the payload needs its user key.
     */
    public void send() {
        if (sharedUser == null)
            return;

        // The Authorization header value is "key=" followed by a string resource.
        String SERVER_KEY = "key=" + context.getString(R.string.cloudServerKey);

        JSONObject notification = new JSONObject();
        JSONObject notificationBody = new JSONObject();
        try {
            notificationBody.put("title", title);
            notificationBody.put("message", message);
            notificationBody.put("userKey", sharedUser.getUserKey());
            notificationBody.put("channel", channel);

            // Addressing "/topics/" plus dbKey reaches every device subscribed to that topic. The
            // fields go under "data", so they arrive as a data message.
            notification.put("to", "/topics/" + dbKey);
            notification.put("data", notificationBody);
        } catch (JSONException e) {
            Log.e(TAG, "onCreate: " + e.getMessage());
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, FCM_API, notification
                , this::onSendResponse, this::onSendError) {
            // Volley calls getHeaders for each request, so every retry carries the authorization
            // and JSON content-type headers.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", SERVER_KEY);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        NotificationQueue.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    private void onSendResponse(JSONObject response) {
        Log.i(TAG, "onResponse: " + response.toString());
    }

    private void onSendError(VolleyError error) {
        Log.i(TAG, "onErrorResponse: Didn't work, will retry in 5 seconds");
        // The Handler is bound to the looper of the thread that delivers the error. There is no
        // retry count, so send() is repeated every 5000 ms for as long as requests keep failing.
        new Handler().postDelayed(this::send, 5000);
    }
}
