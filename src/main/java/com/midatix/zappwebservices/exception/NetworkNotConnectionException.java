/*
 * A BaseException whose message always reports that no network connection exists.
 */
package com.midatix.zappwebservices.exception;

public class NetworkNotConnectionException extends BaseException {
    @Override
    public String getMessage() {
        return "There is no network connection.";
    }
}
