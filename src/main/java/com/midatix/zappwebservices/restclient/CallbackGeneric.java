package com.midatix.zappwebservices.restclient;

import com.google.gson.JsonElement;

/**
 * Receives the result of a petition: the extracted body or the mapped error.
 */
public interface CallbackGeneric {
    void success(JsonElement json);

    void error(Exception e);
}
