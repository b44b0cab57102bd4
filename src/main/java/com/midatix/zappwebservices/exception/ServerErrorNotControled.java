/*
 * A BaseException whose message always reports an uncontrolled error answer from the server.
 */
package com.midatix.zappwebservices.exception;

public class ServerErrorNotControled extends BaseException {
    @Override
    public String getMessage() {
        return "The server answered with an error that is not controlled.";
    }
}
