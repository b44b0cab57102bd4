package com.midatix.zappwebservices.restclient;

/**
 * What a built petition offers: running it, synchronously, on the calling thread.
 */
public interface RestClientInterface {
    void makePetition();
}
