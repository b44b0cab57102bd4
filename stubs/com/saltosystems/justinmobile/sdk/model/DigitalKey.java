/* Stand-in for the JustIn Mobile SDK's DigitalKey (a device SDK, not served by any registry here):
 * the key data presented to the simulated lock. */
package com.saltosystems.justinmobile.sdk.model;

public final class DigitalKey {

    private final String data;

    public DigitalKey(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
