/*
 * Adapts the scan state storage to FenbeRaDraftSlot. clear writes the zero, false status, which is
 * the same default ScanStateHolder starts with.
 */
package app.friendcard

import scan.InvitationCheckStatus
import scan.FenbeRaDraftSlot

class ScanStateStore(
    private val storage: ScanStateStorage,
) : FenbeRaDraftSlot {
    override fun get(): InvitationCheckStatus = storage.getValue()

    override fun set(state: InvitationCheckStatus) {
        storage.accept(state)
    }

    override fun clear() {
        storage.accept(InvitationCheckStatus(0, false))
    }
}
