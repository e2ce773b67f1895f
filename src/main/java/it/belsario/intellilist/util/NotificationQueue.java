package it.belsario.intellilist.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley request queue, on which the push notifications are sent.
 */
public class NotificationQueue {
    private static NotificationQueue instance;
    private final RequestQueue requestQueue;

    private NotificationQueue(Context context) {
        // The application context, so the queue does not hold on to the activity that created it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized NotificationQueue getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationQueue(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
