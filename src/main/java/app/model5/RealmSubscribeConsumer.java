/*
 * A Consumer that ignores the value it receives and calls doOnSubscribe with the owner's queries
 * first and the Realm captured at construction second, so the callback always runs against that
 * one Realm.
 */
package app.model5;

import kotlin.jvm.functions.Function2;

import io.realm.Realm;

import io.reactivex.rxjava3.functions.Consumer;

public final class RealmSubscribeConsumer implements Consumer {
    public final Function2 doOnSubscribe;
    public final RealmProvider owner;
    public final Realm realm;

    public RealmSubscribeConsumer(final Function2 doOnSubscribe, final RealmProvider owner, final Realm realm) {
        this.doOnSubscribe = doOnSubscribe;
        this.owner = owner;
        this.realm = realm;
    }

    @Override
    public final void accept(final Object o) {
        final Function2 doOnSubscribe = this.doOnSubscribe;
        final RealmProvider owner = this.owner;
        final Realm realm = this.realm;
        doOnSubscribe.invoke(owner.getQueries(), realm);
    }
}
