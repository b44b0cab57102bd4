/*
 * Stand-in for Google Fit (play-services-fitness, not served here): the data classes the app reads
 * recorded activity from. Called members only.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private final float value;

    public Value(float value) {
        this.value = value;
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }
}
