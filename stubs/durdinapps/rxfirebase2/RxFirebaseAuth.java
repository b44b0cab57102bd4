/* Stand-in for RxFirebase2's RxFirebaseAuth (durdinapps.rxfirebase2; not served by any registry
 * here): RxJava 2 wrappers over the FirebaseAuth stand-in's tasks and listeners. */
package durdinapps.rxfirebase2;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class RxFirebaseAuth {

    private RxFirebaseAuth() {
    }

    /** Succeeds with the result, completes empty when there is none. */
    public static Maybe<AuthResult> signInWithCredential(FirebaseAuth auth, AuthCredential credential) {
        return Maybe.create(emitter -> RxTasks.toMaybe(auth.signInWithCredential(credential), emitter));
    }

    public static Completable sendPasswordResetEmail(FirebaseAuth auth, String email) {
        return Completable.create(emitter -> RxTasks.toCompletable(auth.sendPasswordResetEmail(email), emitter));
    }

    /** Emits the auth object at once and on every sign-in or sign-out, until disposed. */
    public static Observable<FirebaseAuth> observeAuthState(FirebaseAuth auth) {
        return Observable.create(emitter -> {
            FirebaseAuth.AuthStateListener listener = emitter::onNext;
            auth.addAuthStateListener(listener);
            emitter.setCancellable(() -> auth.removeAuthStateListener(listener));
        });
    }
}
