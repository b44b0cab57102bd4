package com.midatix.zappwebservices.exception;

/**
 * Base of every error that a petition hands to its callback, so callers can tell library errors
 * apart by type.
 */
public class BaseException extends Exception {
    public BaseException() {
        super();
    }
}
