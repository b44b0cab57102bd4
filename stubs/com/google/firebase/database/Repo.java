/*
 * Part of the Firebase Realtime Database stand-in (not served by any registry here): the
 * in-process tree and its listeners. A node is a TreeMap in Firebase key order (integer keys first,
 * then strings), a leaf a String, Long, Double or Boolean; nodes are copied on write, so a snapshot
 * never changes. After each write every listener whose location or query sees a difference gets
 * its events (child removed, added, moved, changed, then value), on the main thread, in write order.
 * Each write is followed by the chat backend's server-side writes (ChatFunctions).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps the tree as copied TreeMaps: write applies each path, adds ChatFunctions' derived writes,
 * then lets each registration whose path is an ancestor or descendant of a written path compare
 * its new view and queue events, and drain runs the queue in order on the main thread.
 */
final class Repo {

    /** Firebase's key order: keys that are 32-bit integers first, by value; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    private boolean draining;

    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.charAt(0) == '0' || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Splits on '/' and drops empty segments without checking characters; Firebase's child()
     * throws a DatabaseException for a path holding '.', '#', '$', '[' or ']', but this stub
     * accepts such keys.
     */
    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) out.add(segment);
        }
        return out;
    }

    // ---- writes ----

    Task<Void> write(Map<List<String>, Object> writes) {
        synchronized (this) {
            // This is the device's own clock; Firebase resolves ServerValue.TIMESTAMP from the
            // server's clock.
            long now = System.currentTimeMillis();
            Object before = root;
            for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
                root = setAt(root, entry.getKey(), 0, resolveServerValues(entry.getValue(), now));
            }
            Map<List<String>, Object> derived = ChatFunctions.derive(before, root, writes.keySet());
            for (Map.Entry<List<String>, Object> entry : derived.entrySet()) {
                root = setAt(root, entry.getKey(), 0, entry.getValue());
            }
            derived.putAll(writes);
            for (Registration registration : registrations) {
                for (List<String> written : derived.keySet()) {
                    if (related(written, registration.query.path)) {
                        registration.update(get(registration.query.path));
                        break;
                    }
                }
            }
        }
        drainOnMainThread();
        // The Task has already succeeded when it is returned and never fails, unlike Firebase,
        // where it completes only after the server confirms the write.
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) node;
            copy.putAll(map);
        }
        String key = path.get(index);
        Object child = setAt(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** Replaces each ServerValue.TIMESTAMP placeholder with {@code now}. */
    private static Object resolveServerValues(Object value, long now) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put((String) entry.getKey(), resolveServerValues(entry.getValue(), now));
        }
        return out;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private Object get(List<String> path) {
        return getAt(root, path);
    }

    /** The node at the path under the given one, or null. */
    static Object getAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // ---- listeners ----

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (this) {
            Registration registration = new Registration(query, listener, null, once);
            if (!once) registrations.add(registration);
            registration.start(get(query.path));
        }
        drainOnMainThread();
    }

    void addChildListener(Query query, ChildEventListener listener) {
        synchronized (this) {
            Registration registration = new Registration(query, null, listener, false);
            registrations.add(registration);
            registration.start(get(query.path));
        }
        drainOnMainThread();
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.query.path.equals(path)
                    && (registration.valueListener == listener || registration.childListener == listener)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    private void drainOnMainThread() {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) drain();
        else new Handler(main).post(this::drain);
    }

    /** Runs on the main thread; an event raised by a listener is queued behind the current ones. */
    private void drain() {
        if (draining) return;
        draining = true;
        try {
            Runnable event;
            while ((event = events.poll()) != null) event.run();
        } finally {
            draining = false;
        }
    }

    // ---- query views ----

    /** What a listener of {@code query} sees of {@code node}: the node, or the selected children in order. */
    private static Object view(Query query, Object node) {
        if (query.isDefault()) return node;
        Map<String, Object> children = children(query, node);
        return children.isEmpty() ? null : children;
    }

    private static LinkedHashMap<String, Object> children(Query query, Object node) {
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        if (!(node instanceof Map)) return out;
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(map.entrySet());
        entries.sort((x, y) -> {
            int byValue = compareValues(orderValue(query, x), orderValue(query, y));
            return byValue != 0 ? byValue : KEY_ORDER.compare(x.getKey(), y.getKey());
        });
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> entry : entries) {
            Object value = orderValue(query, entry);
            if (query.startAt != null && compareValues(value, query.startAt) < 0) continue;
            if (query.endAt != null && compareValues(value, query.endAt) > 0) continue;
            kept.add(entry);
        }
        int from = query.limitToLast == null ? 0 : Math.max(0, kept.size() - query.limitToLast);
        for (Map.Entry<String, Object> entry : kept.subList(from, kept.size())) out.put(entry.getKey(), entry.getValue());
        return out;
    }

    private static Object orderValue(Query query, Map.Entry<String, Object> entry) {
        switch (query.orderBy) {
            case Query.ORDER_VALUE:
                return entry.getValue();
            case Query.ORDER_CHILD: {
                Object value = entry.getValue();
                for (String key : segments(query.orderChild)) {
                    value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
                }
                return value;
            }
            default:
                Integer asInt = intKey(entry.getKey());
                return asInt != null ? (Object) asInt.doubleValue() : entry.getKey();
        }
    }

    /** Firebase's value order: null, false, true, numbers, strings, then nodes (equal to each other). */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    private static String keyOf(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** One listener on one location or query, with what it saw last. */
    private final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        volatile boolean active = true;
        Object lastValue;
        LinkedHashMap<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        void start(Object node) {
            if (valueListener != null) {
                lastValue = view(query, node);
                queueValue(lastValue);
            } else {
                lastChildren = children(query, node);
                String previous = null;
                for (Map.Entry<String, Object> entry : lastChildren.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    String prev = previous;
                    queue(() -> childListener.onChildAdded(snapshot, prev));
                    previous = entry.getKey();
                }
            }
        }

        void update(Object node) {
            if (valueListener != null) {
                Object value = view(query, node);
                if (!Objects.equals(value, lastValue)) {
                    lastValue = value;
                    queueValue(value);
                }
                return;
            }
            LinkedHashMap<String, Object> now = children(query, node);
            LinkedHashMap<String, Object> before = lastChildren;
            lastChildren = now;
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    queue(() -> childListener.onChildRemoved(snapshot));
                }
            }
            List<String> order = new ArrayList<>(now.keySet());
            for (int i = 0; i < order.size(); i++) {
                String key = order.get(i);
                if (!before.containsKey(key)) {
                    DataSnapshot snapshot = new DataSnapshot(key, now.get(key));
                    String prev = i == 0 ? null : order.get(i - 1);
                    queue(() -> childListener.onChildAdded(snapshot, prev));
                }
            }
            List<String> keptBefore = new ArrayList<>(before.keySet());
            keptBefore.retainAll(now.keySet());
            List<String> keptNow = new ArrayList<>(order);
            keptNow.retainAll(before.keySet());
            List<Runnable> changed = new ArrayList<>();
            for (int i = 0; i < keptNow.size(); i++) {
                String key = keptNow.get(i);
                if (Objects.equals(before.get(key), now.get(key))) continue;
                DataSnapshot snapshot = new DataSnapshot(key, now.get(key));
                int indexNow = order.indexOf(key);
                String prev = indexNow == 0 ? null : order.get(indexNow - 1);
                int j = keptBefore.indexOf(key);
                String prevBefore = j == 0 ? null : keptBefore.get(j - 1);
                String prevKept = i == 0 ? null : keptNow.get(i - 1);
                if (!Objects.equals(prevBefore, prevKept)) queue(() -> childListener.onChildMoved(snapshot, prev));
                changed.add(() -> childListener.onChildChanged(snapshot, prev));
            }
            for (Runnable event : changed) queue(event);
        }

        private void queueValue(Object value) {
            DataSnapshot snapshot = new DataSnapshot(keyOf(query.path), value);
            queue(() -> valueListener.onDataChange(snapshot));
        }

        private void queue(Runnable event) {
            events.add(() -> {
                if (once || active) event.run();
            });
        }
    }
}
