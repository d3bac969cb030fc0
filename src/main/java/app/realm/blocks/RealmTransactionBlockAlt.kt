/*
 * A second no-op callback over Realm query results, identical in behavior to
 * RealmTransactionBlock.
 */
package app.realm.blocks

import io.realm.RealmResults

object RealmTransactionBlockAlt : Function1<RealmResults<*>, Unit> {
    override fun invoke(it: RealmResults<*>) = Unit
}
