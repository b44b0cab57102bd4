/* Stand-in for the JustIn Mobile SDK's UnlockingParams (a device SDK, not served by any registry
 * here): how to unlock; the simulated lock has one mode. */
package com.saltosystems.justinmobile.sdk.common;

public final class UnlockingParams {

    private final UnlockingMode mode;

    private UnlockingParams(UnlockingMode mode) {
        this.mode = mode;
    }

    public static final class Builder {
        private UnlockingMode mode = UnlockingMode.STANDARD_MODE;

        public Builder unlockingMode(UnlockingMode mode) {
            this.mode = mode;
            return this;
        }

        public UnlockingParams build() {
            return new UnlockingParams(mode);
        }
    }
}
