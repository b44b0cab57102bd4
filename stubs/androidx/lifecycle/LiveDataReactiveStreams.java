/*
 * Stand-in for androidx.lifecycle.LiveDataReactiveStreams.fromPublisher (lifecycle-reactivestreams:
 * the only served version, 2.10.0, cannot be named from Kotlin as a Java static). The LiveData
 * subscribes to the publisher while it is active and cancels the subscription when it becomes
 * inactive; items are posted to the main thread. A publisher error is rethrown on the main thread,
 * since LiveData has no error channel.
 */
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) s.cancel();
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
            private volatile boolean cancelled;

            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s) && !cancelled) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                if (!cancelled) postValue(item);
            }

            @Override
            public void onError(Throwable t) {
                subscriber.compareAndSet(this, null);
                if (cancelled) return;
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("The publisher of a LiveData failed; LiveData carries no errors", t);
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancel() {
                cancelled = true;
                Subscription s = get();
                if (s != null) s.cancel();
            }
        }
    }
}
