/*
 * Forwards change notifications of a RealmList to an RxJava Observable, wrapping the list and its
 * change set in a CollectionChange for each event.
 */
package app.model5;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;

import realm.CollectionChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ListChangeListener implements OrderedRealmCollectionChangeListener {
    public final ObservableEmitter emitter;

    public ListChangeListener(final ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onChange(final Object o, final OrderedCollectionChangeSet collectionChanges) {
        final ObservableEmitter emitter = this.emitter;
        final RealmList list = (RealmList)o;

        final ObservableEmitter createEmitter = emitter;
        // Once the subscriber has disposed, later notifications are dropped instead of emitted.
        if (!createEmitter.isDisposed()) {
            createEmitter.onNext(new CollectionChange<>(list, collectionChanges));
        }
    }
}
