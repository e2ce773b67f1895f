/*
 * Stands in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database client),
 * which no registry here serves. A replacement written for this project, with only the members the
 * app calls.
 *
 * One in-process database: a tree of values held in memory, and the listeners registered on it.
 * Every write replaces the tree with a new one (the maps along the written path are copied, no
 * stored map is ever changed), then the listeners whose location changed are called on the main
 * thread with what was written, as the real client raises its events.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime;

    // Nodes are TreeMap<String, Object> in key order (Values.KEY_ORDER) with String, Long, Double
    // or Boolean leaves; null is "no data". ".info/connected" is kept apart from the data.
    private Object root;
    private boolean connected = true;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Accepted: the tree lives in memory for the life of the process, there is no disk cache to
     * turn on or off.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public void goOnline() {
        setConnected(true);
    }

    public void goOffline() {
        setConnected(false);
    }

    private synchronized void setConnected(boolean connected) {
        boolean wasConnected = this.connected;
        this.connected = connected;
        raiseEvents(root, wasConnected);
    }

    // ---- used by DatabaseReference ----

    synchronized Object nodeAt(List<String> path) {
        return nodeAt(root, connected, path);
    }

    Task<Void> write(List<String> path, Object value) {
        Object node = Values.toNode(value);
        synchronized (this) {
            Object oldRoot = root;
            root = put(root, path, 0, node);
            raiseEvents(oldRoot, connected);
        }
        return Tasks.forResult(null);
    }

    synchronized void addValueListener(DatabaseReference ref, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(ref, listener, null, single);
        registrations.add(registration);
        postValue(registration, nodeAt(ref.path));
    }

    synchronized void addChildListener(DatabaseReference ref, ChildEventListener listener) {
        Registration registration = new Registration(ref, null, listener, false);
        registrations.add(registration);
        raiseChildEvents(registration, null, nodeAt(ref.path));
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.ref.path.equals(path)
                    && (registration.valueListener == listener || registration.childListener == listener)) {
                registration.removed = true;
                registrations.remove(i);
            }
        }
    }

    private synchronized void removeRegistration(Registration registration) {
        registration.removed = true;
        registrations.remove(registration);
    }

    /**
     * A push id: 8 characters of the time in milliseconds then 12 random ones, from an alphabet in
     * ascending character order, so ids sort in the order they were made. Two ids made in the same
     * millisecond get the previous random part plus one.
     */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i] = 0;
                i--;
            }
            lastPushRandom[i]++;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(key);
    }

    // ---- tree ----

    private static Object nodeAt(Object root, boolean connected, List<String> path) {
        Object node = root;
        int start = 0;
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            TreeMap<String, Object> info = new TreeMap<>(Values.KEY_ORDER);
            info.put("connected", connected);
            node = info;
            start = 1;
        }
        for (int i = start; i < path.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(path.get(i)) : null;
        }
        return node;
    }

    /**
     * The tree with node at path: the maps along the path are copied; a map left with no
     * children is no data, so removing the last child removes its parent too.
     */
    private static Object put(Object current, List<String> path, int depth, Object node) {
        if (depth == path.size()) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(Values.KEY_ORDER);
        if (current instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) current).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(depth);
        Object child = put(copy.get(key), path, depth + 1, node);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    // ---- events ----

    private void raiseEvents(Object oldRoot, boolean wasConnected) {
        for (Registration registration : new ArrayList<>(registrations)) {
            Object before = nodeAt(oldRoot, wasConnected, registration.ref.path);
            Object after = nodeAt(root, connected, registration.ref.path);
            if (Objects.equals(before, after)) {
                continue;
            }
            if (registration.valueListener != null) {
                postValue(registration, after);
            } else {
                raiseChildEvents(registration, before, after);
            }
        }
    }

    /**
     * Children gone, then children new, then children changed; each added or changed child comes
     * with the name of the child before it (null for the first).
     */
    private void raiseChildEvents(Registration registration, Object before, Object after) {
        TreeMap<String, Object> oldChildren = children(before);
        TreeMap<String, Object> newChildren = children(after);
        ChildEventListener listener = registration.childListener;
        for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
            if (!newChildren.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(registration.ref.child(entry.getKey()), entry.getValue());
                post(registration, () -> listener.onChildRemoved(snapshot));
            }
        }
        for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
            if (!oldChildren.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(registration.ref.child(entry.getKey()), entry.getValue());
                String previousChildName = newChildren.lowerKey(entry.getKey());
                post(registration, () -> listener.onChildAdded(snapshot, previousChildName));
            }
        }
        for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
            Object oldChild = oldChildren.get(entry.getKey());
            if (oldChild != null && !oldChild.equals(entry.getValue())) {
                DataSnapshot snapshot = new DataSnapshot(registration.ref.child(entry.getKey()), entry.getValue());
                String previousChildName = newChildren.lowerKey(entry.getKey());
                post(registration, () -> listener.onChildChanged(snapshot, previousChildName));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(Values.KEY_ORDER);
    }

    private void postValue(Registration registration, Object node) {
        DataSnapshot snapshot = new DataSnapshot(registration.ref, node);
        post(registration, () -> {
            if (registration.single) {
                removeRegistration(registration);
            }
            registration.valueListener.onDataChange(snapshot);
        });
    }

    /**
     * Runs the event on the main thread unless the listener was removed in between (a single
     * value listener is removed by its first event).
     */
    private void post(Registration registration, Runnable event) {
        mainHandler.post(() -> {
            if (!registration.removed) {
                event.run();
            }
        });
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean single;
        volatile boolean removed;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener, boolean single) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.single = single;
        }
    }
}
