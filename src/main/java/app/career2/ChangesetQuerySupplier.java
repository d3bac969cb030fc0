/*
 * Builds, on each call, a Realm paired with the results of a query run against it. get takes the
 * default Realm from the stored provider and runs the stored query function with the provider's
 * query set and that Realm. It then passes the results to the subscribe callback and returns the
 * Realm and the results together as a Pair, with the Realm first, so whoever receives the pair can
 * reach the Realm later.
 */
package app.career2;

import app.model5.RealmProvider;

public final class ChangesetQuerySupplier implements io.reactivex.rxjava3.functions.Supplier {

    public final CareerRepository owner;

    public final kotlin.jvm.functions.Function2 $query;

    public final RealmProvider $this_asChangesetObservable;

    public final kotlin.jvm.functions.Function1 $doOnSubscribe;

    public ChangesetQuerySupplier(CareerRepository owner, kotlin.jvm.functions.Function2 $query, RealmProvider $this_asChangesetObservable, kotlin.jvm.functions.Function1 $doOnSubscribe) {
        this.owner = owner;
        this.$query = $query;
        this.$this_asChangesetObservable = $this_asChangesetObservable;
        this.$doOnSubscribe = $doOnSubscribe;
    }

    @Override
    public final Object get() {
        CareerRepository owner = this.owner;
        kotlin.jvm.functions.Function2 $query = this.$query;
        RealmProvider $this_asChangesetObservable = this.$this_asChangesetObservable;
        kotlin.jvm.functions.Function1 $doOnSubscribe = this.$doOnSubscribe;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($query, "$query");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_asChangesetObservable, "$this_asChangesetObservable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($doOnSubscribe, "$doOnSubscribe");
        // The Realm is fetched inside get rather than at construction, so each call works on the
        // instance the provider returns at that moment.
        io.realm.Realm realm = $this_asChangesetObservable.getDefaultRealm();
        io.realm.RealmResults results = (io.realm.RealmResults) $query.invoke($this_asChangesetObservable.getQueries(), realm);
        $doOnSubscribe.invoke(results);
        return new kotlin.Pair<>(realm, results);
    }

}
