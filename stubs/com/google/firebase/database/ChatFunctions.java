/*
 * Part of the Firebase Realtime Database stand-in: the chat backend's server-side part, which runs
 * beside the real database as Cloud Functions and which the chat client (com.midatix.zappchat)
 * relies on but never performs. After each write, under any root <r>:
 * - a new message <r>/message/<chat>/<id> becomes the chat's last_message and timestamp, adds one to
 *   every other participant's unread and moves the chat up in each participant's index
 *   <r>/user/<uid>/chat/<chat>;
 * - a participant added to or removed from <r>/chat/<chat>/user gets the chat added to or removed
 *   from that index, so the chat shows in, or leaves, the other members' lists.
 * Pushes to the participants' devices are not sent (see the Messaging stand-in).
 */
package com.google.firebase.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatFunctions {

    private ChatFunctions() {
    }

    /** The writes that follow from {@code written}, which turned {@code before} into {@code after}. */
    static Map<List<String>, Object> derive(Object before, Object after, Set<List<String>> written) {
        Map<List<String>, Object> out = new LinkedHashMap<>();
        for (List<String> path : written) {
            if (path.size() < 3) continue;
            String root = path.get(0), chatId = path.get(2);
            List<String> chatPath = Arrays.asList(root, "chat", chatId);
            if (path.get(1).equals("message") && path.size() == 4 && Repo.getAt(before, path) == null && Repo.getAt(after, path) instanceof Map) {
                Map<?, ?> message = (Map<?, ?>) Repo.getAt(after, path);
                Map<?, ?> users = asMap(Repo.getAt(after, path(chatPath, "user")));
                if (Repo.getAt(after, chatPath) == null) continue;
                out.put(path(chatPath, "last_message"), message);
                out.put(path(chatPath, "timestamp"), message.get("timestamp"));
                for (Object uid : users.keySet()) {
                    if (!uid.equals(message.get("sender"))) {
                        Object unread = Repo.getAt(after, path(chatPath, "user", (String) uid, "unread"));
                        out.put(path(chatPath, "user", (String) uid, "unread"), (unread instanceof Number ? ((Number) unread).longValue() : 0L) + 1);
                    }
                    out.put(Arrays.asList(root, "user", (String) uid, "chat", chatId), message.get("timestamp"));
                }
            } else if (path.get(1).equals("chat")) {
                Set<?> was = asMap(Repo.getAt(before, path(chatPath, "user"))).keySet();
                Set<?> is = asMap(Repo.getAt(after, path(chatPath, "user"))).keySet();
                for (Object uid : is) {
                    if (!was.contains(uid)) out.put(Arrays.asList(root, "user", (String) uid, "chat", chatId), System.currentTimeMillis());
                }
                for (Object uid : was) {
                    if (!is.contains(uid)) out.put(Arrays.asList(root, "user", (String) uid, "chat", chatId), null);
                }
            }
        }
        return out;
    }

    private static List<String> path(List<String> base, String... more) {
        List<String> out = new java.util.ArrayList<>(base);
        out.addAll(Arrays.asList(more));
        return out;
    }

    private static Map<?, ?> asMap(Object node) {
        return node instanceof Map ? (Map<?, ?>) node : Collections.emptyMap();
    }
}
