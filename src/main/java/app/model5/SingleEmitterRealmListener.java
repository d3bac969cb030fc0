/*
 * Emits the Realm itself into an RxJava Flowable on every Realm-wide change notification.
 */
package app.model5;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class SingleEmitterRealmListener implements RealmChangeListener {
    public final FlowableEmitter emitter;

    public SingleEmitterRealmListener(final FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onChange(final Object o) {
        final FlowableEmitter emitter = this.emitter;
        final Realm realm = (Realm)o;

        final FlowableEmitter baseEmitter = emitter;
        // Nothing is emitted after the downstream has cancelled.
        if (!baseEmitter.isCancelled()) {
            baseEmitter.onNext(realm);
        }
    }
}
