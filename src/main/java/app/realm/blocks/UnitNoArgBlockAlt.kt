/*
 * A second no-argument no-op callback, identical in behavior to UnitNoArgBlock.
 */
package app.realm.blocks

object UnitNoArgBlockAlt : Function0<Unit> {
    override fun invoke() = Unit
}
