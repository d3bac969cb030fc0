package app.friendcard

import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftSlot

/**
 * Clear stores an empty MemoDraft instead of removing it, so get always returns a draft.
 */
class MemoDraftStore2(
    private val storage: MemoDraftStorage,
) : MemoDraftSlot {
    override fun get(): MemoDraft = storage.get()

    override fun set(memo: MemoDraft) {
        storage.save(memo)
    }

    override fun clear() {
        storage.save(MemoDraft())
    }
}
