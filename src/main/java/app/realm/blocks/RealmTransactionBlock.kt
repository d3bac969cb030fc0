/*
 * Callback over Realm query results that does nothing and returns Unit.
 */
package app.realm.blocks

import io.realm.RealmResults

object RealmTransactionBlock : Function1<RealmResults<*>, Unit> {
    override fun invoke(it: RealmResults<*>) = Unit
}
