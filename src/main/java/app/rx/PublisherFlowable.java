/*
 * Adapts a StreamPublisher to an ObservableStream. Each subscription wraps the downstream observer
 * in a PublisherSubscriber, which forwards items, completion and errors unchanged and serves as
 * the downstream's handle for disposal. Since it requests every item at once, the source never
 * sees backpressure.
 */
package app.rx;

import disposables.DisposableResource;
import reactive.ObservableStream;
import reactive.StreamObserver;
import reactive.StreamSubscriber;
import streams.StreamPublisher;
import streams.StreamSubscription;
import subscriptions.SubscriptionState;

public final class PublisherFlowable<T> extends ObservableStream<T> {

    public final StreamPublisher<? extends T> source;

    public PublisherFlowable(final StreamPublisher<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(final StreamObserver<? super T> downstream) {
        source.subscribe(new PublisherSubscriber<T>(downstream));
    }

    public static final class PublisherSubscriber<T> implements StreamSubscriber<T>, DisposableResource {
        public StreamSubscription subscription;
        public final StreamObserver<? super T> downstream;

        public PublisherSubscriber(final StreamObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(final StreamSubscription subscription) {
            // Nothing is stored, forwarded or requested unless validate accepts the new
            // subscription against the one already held.
            if (SubscriptionState.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                // The downstream receives this wrapper before any request is made, so it holds a
                // dispose handle before the first item can arrive.
                downstream.onSubscribe(this);
                // Long.MAX_VALUE requests an unbounded number of items.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void dispose() {
            subscription.cancel();
            // isDisposed checks for this CANCELLED marker.
            subscription = SubscriptionState.CANCELLED;
        }

        @Override
        public final void onNext(final T t) {
            downstream.onNext(t);
        }

        @Override
        public final boolean isDisposed() {
            return subscription == SubscriptionState.CANCELLED;
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @SuppressWarnings("ThrowableNotThrown")
        @Override
        public final void onError(final Throwable t) {
            downstream.onError(t);
        }
    }
}
