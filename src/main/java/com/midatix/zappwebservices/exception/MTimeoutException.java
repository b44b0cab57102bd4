/*
 * A BaseException whose message always reports that the request timed out.
 */
package com.midatix.zappwebservices.exception;

public class MTimeoutException extends BaseException {
    @Override
    public String getMessage() {
        return "The request timed out.";
    }
}
