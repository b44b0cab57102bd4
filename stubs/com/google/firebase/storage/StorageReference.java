/* Stand-in for Firebase Cloud Storage's StorageReference (not served by any registry here): a path
 * of the in-process bucket, i.e. a file under FirebaseStorage's directory. Uploads and deletes run
 * on a background thread; their tasks report on the main thread like any Task. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Any failure below, such as an unreadable uri, reaches the task as its own exception, whereas the
 * Firebase SDK reports storage failures as a StorageException.
 */
public class StorageReference {

    private static final Executor IO = Executors.newSingleThreadExecutor();

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new StorageReference(storage, joined.toString());
    }

    /** Copies the file at {@code uri} to this path. */
    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> upload = new TaskCompletionSource<>();
        IO.execute(() -> {
            try {
                if (path.isEmpty()) throw new IllegalArgumentException("Cannot upload to the root");
                File target = file();
                target.getParentFile().mkdirs();
                try (InputStream in = open(uri); OutputStream out = Files.newOutputStream(target.toPath())) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) >= 0) out.write(buffer, 0, read);
                }
                upload.setResult(new UploadTask.TaskSnapshot(new StorageMetadata(path)));
            } catch (Exception e) {
                upload.setException(e);
            }
        });
        return new UploadTask(upload.getTask());
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> deletion = new TaskCompletionSource<>();
        IO.execute(() -> {
            // Deleting an object that is not there fails with a FileNotFoundException here.
            if (file().isFile() && file().delete()) deletion.setResult(null);
            else deletion.setException(new FileNotFoundException("Object does not exist at location: " + path));
        });
        return deletion.getTask();
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        InputStream in = storage.context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    private File file() {
        return new File(storage.root, path);
    }

    @Override
    public String toString() {
        // The bucket is always shown as local, not as the app's configured bucket.
        return "gs://local/" + path;
    }
}
