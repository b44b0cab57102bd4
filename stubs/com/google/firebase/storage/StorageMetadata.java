/* Stand-in for Firebase Cloud Storage's StorageMetadata (not served by any registry here): what the
 * in-process bucket knows of a stored object. */
package com.google.firebase.storage;

public class StorageMetadata {
    private final String path;

    StorageMetadata(String path) {
        this.path = path;
    }

    /** The object's path in the bucket, e.g. "chat/1/images/abc". */
    public String getPath() {
        return path;
    }
}
