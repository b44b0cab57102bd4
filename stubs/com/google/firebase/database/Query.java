/*
 * Stand-in for Firebase Realtime Database's Query (not served by any registry here): a path of the
 * in-process tree with an order (by key, by value or by a child's value), bounds on the ordered
 * value and a last-N limit. Listeners get their events on the main thread.
 */
package com.google.firebase.database;

import java.util.List;

public class Query {

    static final int ORDER_DEFAULT = 0, ORDER_KEY = 1, ORDER_VALUE = 2, ORDER_CHILD = 3;

    final Repo repo;
    final List<String> path;
    final int orderBy;
    final String orderChild;
    final Double startAt;
    final Double endAt;
    final Integer limitToLast;

    Query(Repo repo, List<String> path) {
        this(repo, path, ORDER_DEFAULT, null, null, null, null);
    }

    private Query(Repo repo, List<String> path, int orderBy, String orderChild, Double startAt, Double endAt,
                  Integer limitToLast) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.orderChild = orderChild;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
    }

    /** True for a plain location: its listeners see the whole node, not a selection of children. */
    boolean isDefault() {
        return orderBy == ORDER_DEFAULT && startAt == null && endAt == null && limitToLast == null;
    }

    public Query orderByChild(String child) {
        return new Query(repo, path, ORDER_CHILD, child, startAt, endAt, limitToLast);
    }

    public Query orderByValue() {
        return new Query(repo, path, ORDER_VALUE, null, startAt, endAt, limitToLast);
    }

    public Query orderByKey() {
        return new Query(repo, path, ORDER_KEY, null, startAt, endAt, limitToLast);
    }

    /** Keeps the children whose ordered value is at or after {@code value}. */
    public Query startAt(double value) {
        return new Query(repo, path, orderBy, orderChild, value, endAt, limitToLast);
    }

    /** Keeps the children whose ordered value is at or before {@code value}. */
    public Query endAt(double value) {
        return new Query(repo, path, orderBy, orderChild, startAt, value, limitToLast);
    }

    /** Keeps the last {@code limit} children in order. */
    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer");
        return new Query(repo, path, orderBy, orderChild, startAt, endAt, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(path, listener);
    }
}
