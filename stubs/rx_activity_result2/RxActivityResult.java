/*
 * Stand-in for RxActivityResult (rx_activity_result2; not served by any registry here): starts an
 * activity for a result through the host activity's androidx ActivityResultRegistry and emits its
 * Result once, then completes. Must be subscribed on the main thread.
 */
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public final class RxActivityResult {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private RxActivityResult() {
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity, activity);
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment, null);
    }

    public static final class Builder<T> {
        private final T ui;
        private final Activity activity;

        private Builder(T ui, Activity activity) {
            this.ui = ui;
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(emitter -> {
                Activity host = activity != null ? activity : ((Fragment) ui).requireActivity();
                if (!(host instanceof ComponentActivity)) {
                    throw new IllegalStateException(host + " has no ActivityResultRegistry");
                }
                ActivityResultRegistry registry = ((ComponentActivity) host).getActivityResultRegistry();
                AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
                launcher.set(registry.register("rx_activity_result_" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher.get().unregister();
                            Intent data = result.getData() != null ? result.getData() : new Intent();
                            // The Result here keeps only the code and data and drops the target,
                            // unlike the library's Result, whose targetUI() returns the activity
                            // or fragment the request was started from.
                            emitter.onNext(new Result<T>(result.getResultCode(), data));
                            emitter.onComplete();
                        }));
                emitter.setCancellable(() -> launcher.get().unregister());
                launcher.get().launch(intent);
            });
        }
    }
}
