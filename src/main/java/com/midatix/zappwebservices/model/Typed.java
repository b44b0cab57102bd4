package com.midatix.zappwebservices.model;

import okhttp3.MediaType;

/**
 * Media types of the parts of a multipart petition.
 */
public final class Typed {
    public static final String TEXT = "text/plain";
    public static final String IMAGE = "image/*";
    public static final String APPLICATION = "application/octet-stream";

    private Typed() {}

    public static MediaType getMediaTyped(String type) {
        return MediaType.parse(type);
    }
}
