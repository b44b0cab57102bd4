/* Stand-in for RxFirebase2's RxFirebaseDatabase (not served by any registry here): RxJava 2 wrappers
 * over the Realtime Database stand-in. Listeners are removed when the stream is disposed; a
 * cancelled listener fails the stream with RxFirebaseDataException. */
package durdinapps.rxfirebase2;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import durdinapps.rxfirebase2.exceptions.RxFirebaseDataException;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public final class RxFirebaseDatabase {

    private RxFirebaseDatabase() {
    }

    public static <T> Completable setValue(DatabaseReference ref, T value) {
        return Completable.create(emitter -> RxTasks.toCompletable(ref.setValue(value), emitter));
    }

    public static Completable updateChildren(DatabaseReference ref, Map<String, Object> updateData) {
        return Completable.create(emitter -> RxTasks.toCompletable(ref.updateChildren(updateData), emitter));
    }

    /** Succeeds with the snapshot when something is stored there, else completes empty. */
    public static Maybe<DataSnapshot> observeSingleValueEvent(Query query) {
        return Maybe.create(emitter -> query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) emitter.onSuccess(snapshot);
                else emitter.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                emitter.tryOnError(new RxFirebaseDataException(error));
            }
        }));
    }

    public static Flowable<DataSnapshot> observeValueEvent(Query query, BackpressureStrategy strategy) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.tryOnError(new RxFirebaseDataException(error));
                }
            });
            emitter.setCancellable(() -> query.removeEventListener(listener));
        }, strategy);
    }

    public static Flowable<RxFirebaseChildEvent<DataSnapshot>> observeChildEvent(Query query, BackpressureStrategy strategy) {
        return Flowable.create(emitter -> {
            ChildEventListener listener = query.addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    // The previous child's name passed to the callbacks is dropped, unlike
                    // RxFirebase2, whose child events also carry the child's key and that previous
                    // name.
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot, RxFirebaseChildEvent.EventType.ADDED));
                }

                @Override
                public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot, RxFirebaseChildEvent.EventType.CHANGED));
                }

                @Override
                public void onChildRemoved(DataSnapshot snapshot) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot, RxFirebaseChildEvent.EventType.REMOVED));
                }

                @Override
                public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot, RxFirebaseChildEvent.EventType.MOVED));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.tryOnError(new RxFirebaseDataException(error));
                }
            });
            emitter.setCancellable(() -> query.removeEventListener(listener));
        }, strategy);
    }
}
