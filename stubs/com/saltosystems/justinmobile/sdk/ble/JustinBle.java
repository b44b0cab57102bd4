/*
 * Stand-in for Salto's JustIn Mobile SDK (com.saltosystems.justinmobile.sdk; a BLE door-lock
 * device, not served by any registry here): a plain simulated lock that lets the app's code run.
 * startUnlocking, on a background thread, "finds" the lock, asks the retriever for the digital
 * key, and reports an ACCEPTED result for a key with data or a REJECTED one for an empty key; an
 * exception from the retriever is reported through onFailure. No Bluetooth is used. A lock that
 * refuses every key (one the user's access was withdrawn from) is set with refusesKeys.
 */
package com.saltosystems.justinmobile.sdk.ble;

import android.content.Context;

import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams;
import com.saltosystems.justinmobile.sdk.common.OpResult;
import com.saltosystems.justinmobile.sdk.common.UnlockingParams;
import com.saltosystems.justinmobile.sdk.exceptions.JustinException;
import com.saltosystems.justinmobile.sdk.model.DigitalKey;
import com.saltosystems.justinmobile.sdk.model.JustinResult;

public final class JustinBle {

    private static JustinBle instance;

    /** Whether the simulated lock rejects even a key with data. */
    public static volatile boolean refusesKeys;

    private JustinBle() {
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null) instance = new JustinBle();
        return instance;
    }

    public void startUnlocking(IJustinBleDigitalKeyRetriever retriever, IJustinBleResultAndDiscoverCallbacks callbacks,
                               UnlockingParams params) {
        new Thread(() -> {
            callbacks.onDeviceFound();
            DigitalKey key;
            try {
                key = retriever.retrieve(new DigitalKeyRetrieveParams());
            } catch (RuntimeException e) {
                callbacks.onFailure(new JustinException("Digital key could not be retrieved: " + e.getMessage()));
                return;
            }
            boolean opens = !refusesKeys && key != null && key.getData() != null && !key.getData().trim().isEmpty();
            callbacks.onSuccess(new JustinResult(opens ? OpResult.ACCEPTED : OpResult.REJECTED));
        }, "JustinBle").start();
    }
}
