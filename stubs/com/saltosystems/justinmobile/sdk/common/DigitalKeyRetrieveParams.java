/* Stand-in for the JustIn Mobile SDK's DigitalKeyRetrieveParams (a device SDK, not served by any
 * registry here): what the simulated lock tells the key retriever; it carries nothing. */
package com.saltosystems.justinmobile.sdk.common;

public final class DigitalKeyRetrieveParams {
}
