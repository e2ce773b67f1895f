/*
 * Keeps named long counters in one process-wide instance. init sets a key's current value, and
 * getNext increments and returns it, so init("a", 5) followed by two getNext("a") calls yields 6,
 * then 7. An unknown key returns -1 and is not created.
 */
package it.belsario.intellilist.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SequenceUtil {
    private static final String TAG = "SequenceUtil";

    private static SequenceUtil sequenceUtil;
    private final Map<String, Long> map = new HashMap<>();

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SequenceUtil getInstance() {
        if (sequenceUtil == null)
            sequenceUtil = new SequenceUtil();
        return sequenceUtil;
    }

    public void init(String key, long value) {
        Log.d(TAG, "init: key=" + key + "; value=" + value);
        map.put(key, value);
    }

    public long getNext(String key) {
        if (map.containsKey(key)) {
            long value = map.get(key);
            value++;
            map.put(key, value);
            Log.d(TAG, "getNext: key=" + key + "; value=" + value);
            return value;
        }
        Log.d(TAG, "getNext: key=" + key + "; value=" + -1);
        return -1;
    }
}
