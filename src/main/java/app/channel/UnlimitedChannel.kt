package app.channel

/**
 * A channel with every buffer flag set: unlimited, always enabled, never full and never
 * suspending; the undelivered callback goes to the base.
 */
class UnlimitedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    override val isBufferAlwaysNotFull: Boolean get() = true
    override val isUnlimited: Boolean get() = true
    override val isBufferEnabled: Boolean get() = true
    override val isNeverSuspended: Boolean get() = true
}
