/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (not served by any registry here): a
 * location in the in-process tree. Writes are applied at once, listeners are told on the main
 * thread, and the returned Task succeeds once the tree holds the new value.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path);
    }

    /** {@code pathString} may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Repo.segments(pathString));
        return new DatabaseReference(repo, Collections.unmodifiableList(childPath));
    }

    /** A child with a new unique key that sorts after every key pushed before it. Writes nothing. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** The last segment of this location, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here: an object is stored through its properties (see ClassMapper). */
    public Task<Void> setValue(Object value) {
        return repo.write(Collections.singletonMap(path, ClassMapper.serialize(value)));
    }

    /** Sets each child named by a key (a relative path) at once; a null value removes that child. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(Repo.segments(entry.getKey()));
            writes.put(childPath, ClassMapper.serialize(entry.getValue()));
        }
        return repo.write(writes);
    }

    public Task<Void> removeValue() {
        return repo.write(Collections.singletonMap(path, null));
    }

    /** 8 characters of time in milliseconds, then 12 random ones, raised by one within the same millisecond. */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == PUSH_CHARS.length() - 1) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = RANDOM.nextInt(PUSH_CHARS.length());
        }
        lastPushTime = now;
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < lastRandom.length; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
