package app.realm.blocks

import io.realm.f1_2

/**
 * Does nothing with the given value; usable wherever a no-op transaction body is required.
 */
object RealmTransactionBlock : Function1<f1_2, Unit> {
    override fun invoke(it: f1_2) = Unit
}
