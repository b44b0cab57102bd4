/* Stand-in for the JustIn Mobile SDK's UnlockingMode (a device SDK, not served by any registry
 * here). */
package com.saltosystems.justinmobile.sdk.common;

public enum UnlockingMode { STANDARD_MODE }
