/*
 * Adapts the imported memo draft editor to MemoDraftSlot by reading and writing its memoDraft
 * property. clear replaces that property with a default MemoDraft.
 */
package app.friendcard

import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftEditor as MemoDraftStorage
import scan.MemoDraftSlot

class MemoDraftStore2(
    private val storage: MemoDraftStorage,
) : MemoDraftSlot {
    override fun get(): MemoDraft = storage.memoDraft

    override fun set(memo: MemoDraft) {
        storage.memoDraft = memo
    }

    override fun clear() {
        storage.memoDraft = MemoDraft()
    }
}
