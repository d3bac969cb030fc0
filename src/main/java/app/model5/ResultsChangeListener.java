/*
 * Forwards change notifications of RealmResults to an RxJava Observable, each paired with its
 * change set in a CollectionChange.
 */
package app.model5;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import realm.CollectionChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ResultsChangeListener implements OrderedRealmCollectionChangeListener {
    public final ObservableEmitter emitter;

    public ResultsChangeListener(final ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onChange(final Object o, final OrderedCollectionChangeSet collectionChanges) {
        final ObservableEmitter emitter = this.emitter;
        final RealmResults realmResults = (RealmResults)o;

        final ObservableEmitter createEmitter = emitter;
        // Skips emission once the subscriber has disposed, so changes arriving after unsubscribing
        // are dropped.
        if (!createEmitter.isDisposed()) {
            createEmitter.onNext(new CollectionChange<>(realmResults, collectionChanges));
        }
    }
}
