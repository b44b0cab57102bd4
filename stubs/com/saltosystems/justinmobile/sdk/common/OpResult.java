/* Stand-in for the JustIn Mobile SDK's OpResult (a device SDK, not served by any registry here):
 * the simulated lock's result codes and the group each belongs to. */
package com.saltosystems.justinmobile.sdk.common;

public final class OpResult {

    public static final int ACCEPTED = 1;
    public static final int REJECTED = 2;

    public enum Group { ACCEPTED, REJECTED, UNKNOWN }

    private OpResult() {
    }

    public static Group getGroup(int opResult) {
        if (opResult == ACCEPTED) return Group.ACCEPTED;
        if (opResult == REJECTED) return Group.REJECTED;
        return Group.UNKNOWN;
    }
}
