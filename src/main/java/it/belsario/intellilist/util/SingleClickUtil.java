package it.belsario.intellilist.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class SingleClickUtil {
    // wait
    private static final long MIN_CLICK_INTERVAL = 1000;

    // save the click view
    private static final Map<Integer, Long> singleClickMap = new HashMap<>();

    /**
     * Determine if it can be clicked
     *
     * @return true if clickable.
     */
    public static boolean isClickable(Integer key) {
        // A key becomes clickable again 1000 ms of uptime after its last accepted click. Rejected
        // clicks do not restart the wait.
        if (singleClickMap.get(key) != null && (SystemClock.uptimeMillis() - singleClickMap.get(key) < MIN_CLICK_INTERVAL)) {
            return false;
        }

        singleClickMap.put(key, SystemClock.uptimeMillis());
        return true;
    }
}
