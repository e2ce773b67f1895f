/*
 * Shows styled toasts from any thread through a lazily created singleton. Each show() call posts a
 * message to a Handler bound to the main looper, so the toast is built on the UI thread. The
 * message code picks plain text or a throwable's localized message. setContext must be called
 * before messages are handled, or they are dropped with a warning.
 */
package it.belsario.intellilist.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import io.github.muddz.styleabletoast.StyleableToast;

import it.belsario.intellilist.R;

public class ToastUtilsEvolution {
    public static final int MESSAGE_TEXT = 0;
    public static final int MESSAGE_EXCEPTION = 1;
    private static final String TAG = "ToastUtilsEvolution";
    /**
     * Single shared instance, created on the first getInstance() call.
     */
    private static ToastUtilsEvolution toastUtilsEvolution;
    private Context context;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The context is read when the message is handled, not when it is posted.
            if (context == null) {
                Log.w(TAG, "ToastUtilsEvolution(handleMessage): Context is null");
            } else {
                if (msg.what == MESSAGE_TEXT) {
                    StyleableToast.makeText(context, msg.obj.toString(), R.style.IntelliListToast).show();
                } else if (msg.what == MESSAGE_EXCEPTION) {
                    // For this code, msg.obj must be a Throwable, as show(Throwable) posts it.
                    StyleableToast.makeText(context, ((Throwable) msg.obj).getLocalizedMessage(), R.style.IntelliListToast).show();
                }
            }
        }
    };

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ToastUtilsEvolution getInstance() {
        if (toastUtilsEvolution == null) {
            toastUtilsEvolution = new ToastUtilsEvolution();
        }
        return toastUtilsEvolution;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void show(Throwable throwable) {
        mHandler.obtainMessage(MESSAGE_EXCEPTION, throwable).sendToTarget();
    }

    public void show(String message) {
        mHandler.obtainMessage(MESSAGE_TEXT, message).sendToTarget();
    }
}
