/* Stand-in for the JustIn Mobile SDK's JustinException (a device SDK, not served by any registry
 * here): an unlocking that could not run. */
package com.saltosystems.justinmobile.sdk.exceptions;

public class JustinException extends Exception {
    public JustinException(String message) {
        super(message);
    }
}
