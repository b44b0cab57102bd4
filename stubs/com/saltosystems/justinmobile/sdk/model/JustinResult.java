/* Stand-in for the JustIn Mobile SDK's JustinResult (a device SDK, not served by any registry
 * here): how the simulated lock answered. */
package com.saltosystems.justinmobile.sdk.model;

public final class JustinResult {

    private final int opResult;

    public JustinResult(int opResult) {
        this.opResult = opResult;
    }

    public int getOpResult() {
        return opResult;
    }
}
