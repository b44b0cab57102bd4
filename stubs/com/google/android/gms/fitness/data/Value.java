/* Stand-in for Google Fit's Value (not served by any registry here): one field's number in a data
 * point. */
package com.google.android.gms.fitness.data;

public final class Value {

    private float value;

    Value() {
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }
}
