/*
 * Mirrors the scan state storage. Each emitted state is cached for getValue, and the stream then
 * emits whatever the repository currently holds instead of the emitted state.
 */
package app.friendcard

import scan.InvitationCheckStatus
import scan.FenbeRaDraftSlot
import scan.FenbeRaDraftStore

class ScanStateHolder(
    private val repository: FenbeRaDraftSlot,
    storage: ScanStateStorage,
) : FenbeRaDraftStore {
    /**
     * This holds a zero, false status until the shared stream has a subscriber and emits, even if
     * the storage already has another value.
     */
    private var current = InvitationCheckStatus(0, false)
    private val state =
        storage
            .observeChanges()
            .doOnNext { current = it }
            .map {
                repository.get()
            }.share()

    override fun observeChanges() = state

    override fun getValue(): InvitationCheckStatus = current
}
