package app.realm.blocks

import io.realm.f1_2

/**
 * A second no-op transaction body, identical in behaviour to RealmTransactionBlock.
 */
object RealmTransactionBlockAlt : Function1<f1_2, Unit> {
    override fun invoke(it: f1_2) = Unit
}
