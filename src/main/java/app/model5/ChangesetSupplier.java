/*
 * Supplies a query result paired with its Realm: get opens the provider's default Realm, runs the
 * query function on the provider's queries and that Realm, passes the resulting list to
 * onSubscribe, and returns both as a Pair.
 */
package app.model5;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.realm.Realm;
import io.realm.RealmList;

import io.reactivex.rxjava3.functions.Supplier;

import kotlin.Pair;

public final class ChangesetSupplier implements Supplier {
    public final RealmProvider source;
    public final Function1 onSubscribe;
    public final Function2 query;

    @Override
    public final Object get() {
        final RealmProvider source = this.source;
        final Function2 query = this.query;
        final Function1 onSubscribe = this.onSubscribe;
        final Realm realm = source.getDefaultRealm();
        // The query result is cast to RealmList, so any other return type throws here.
        final RealmList realmList = (RealmList) query.invoke(source.getQueries(), realm);
        onSubscribe.invoke(realmList);
        return new Pair<>(realm, realmList);
    }

    public ChangesetSupplier(final RealmProvider source, final Function2 query, final Function1 onSubscribe) {
        this.source = source;
        this.query = query;
        this.onSubscribe = onSubscribe;
    }
}
