/* Stand-in for RxFirebase2's RxFirebaseStorage (not served by any registry here): RxJava 2 wrappers
 * over the Cloud Storage stand-in's tasks. */
package durdinapps.rxfirebase2;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class RxFirebaseStorage {

    private RxFirebaseStorage() {
    }

    public static Single<UploadTask.TaskSnapshot> putFile(StorageReference storageRef, Uri uri) {
        return Single.create(emitter -> RxTasks.toSingle(storageRef.putFile(uri), emitter));
    }

    public static Completable delete(StorageReference storageRef) {
        return Completable.create(emitter -> RxTasks.toCompletable(storageRef.delete(), emitter));
    }
}
