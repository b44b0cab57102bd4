/* Part of the RxFirebase2 stand-in (not served by any registry here): hands a Task's outcome to an
 * RxJava 2 emitter. */
package durdinapps.rxfirebase2;

import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;
import io.reactivex.MaybeEmitter;
import io.reactivex.SingleEmitter;

final class RxTasks {

    private RxTasks() {
    }

    static <T> void toMaybe(Task<T> task, MaybeEmitter<? super T> emitter) {
        task.addOnSuccessListener(result -> {
            if (result != null) emitter.onSuccess(result);
            else emitter.onComplete();
        }).addOnFailureListener(emitter::tryOnError);
    }

    static <T> void toSingle(Task<T> task, SingleEmitter<? super T> emitter) {
        task.addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::tryOnError);
    }

    static void toCompletable(Task<?> task, CompletableEmitter emitter) {
        task.addOnSuccessListener(ignored -> emitter.onComplete()).addOnFailureListener(emitter::tryOnError);
    }
}
