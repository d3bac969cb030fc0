/*
 * Shared no-argument callback that does nothing, usable wherever a () -> Unit is required.
 */
package app.realm.blocks

object UnitNoArgBlock : Function0<Unit> {
    override fun invoke() = Unit
}
