/*
 * Opens the provider's default Realm, runs the query function on the provider's queries and that
 * Realm, hands the results to the onSubscribe callback, then returns the Realm and the results
 * together as a Pair. On success the Realm stays open, and whoever receives the Pair must close
 * it.
 */
package app.realm.blocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.realm.Realm;
import io.realm.RealmResults;
import io.reactivex.rxjava3.functions.Supplier;
import app.model5.RealmProvider;
import kotlin.Pair;

public final class RealmChangesetObservable implements Supplier {
    public final RealmProvider source;
    public final Function1 onSubscribe;
    public final Function2 query;

    public RealmChangesetObservable(RealmProvider source, Function2 query, Function1 onSubscribe) {
        this.source = source;
        this.query = query;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public final Object get() {
        RealmProvider source = this.source;
        Function2 query = this.query;
        Function1 onSubscribe = this.onSubscribe;
        Realm defaultRealm = source.getDefaultRealm();
        RealmResults results;
        try {
            results = (RealmResults) query.invoke(source.getQueries(), defaultRealm);
            onSubscribe.invoke(results);
        } catch (RuntimeException | Error e) {
            // Closes the Realm when the query or callback throws an unchecked exception or error,
            // since no Pair then reaches a caller who could close it.
            defaultRealm.close();
            throw e;
        }
        return new Pair<>(defaultRealm, results);
    }
}
