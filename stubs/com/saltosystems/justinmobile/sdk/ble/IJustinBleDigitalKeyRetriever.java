/* Stand-in for the JustIn Mobile SDK's key retriever callback (a device SDK, not served by any
 * registry here): gives the simulated lock the digital key to present. */
package com.saltosystems.justinmobile.sdk.ble;

import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams;
import com.saltosystems.justinmobile.sdk.model.DigitalKey;

public interface IJustinBleDigitalKeyRetriever {
    DigitalKey retrieve(DigitalKeyRetrieveParams digitalKeyRetrieveParams);
}
