/* Stand-in for the JustIn Mobile SDK's result callbacks (a device SDK, not served by any registry
 * here): told when the simulated lock is found and how the unlocking ended. */
package com.saltosystems.justinmobile.sdk.ble;

import com.saltosystems.justinmobile.sdk.exceptions.JustinException;
import com.saltosystems.justinmobile.sdk.model.JustinResult;

public interface IJustinBleResultAndDiscoverCallbacks {
    void onSuccess(JustinResult justinResult);

    void onDeviceFound();

    void onFailure(JustinException ex);
}
