/*
 * Forwards change notifications of a single RealmObject to an RxJava Observable, each wrapped with
 * its ObjectChangeSet in an ObjectChange.
 */
package app.model5;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectChangeListener;

import realm.ObjectChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ObjectChangeListener implements RealmObjectChangeListener {
    public final ObservableEmitter emitter;

    public ObjectChangeListener(final ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onChange(final RealmModel realmModel, final ObjectChangeSet objectChanges) {
        final ObservableEmitter emitter = this.emitter;
        final RealmObject realmObject = (RealmObject)realmModel;

        final ObservableEmitter createEmitter = emitter;
        // Notifications arriving after the subscriber disposes are dropped; the cast above assumes
        // the changed model is a RealmObject.
        if (!createEmitter.isDisposed()) {
            createEmitter.onNext(new ObjectChange<>(realmObject, objectChanges));
        }
    }
}
