/*
 * Edits the memo draft list by building a new list from the current value and storing it, so every
 * change goes through accept and reaches observers.
 */
package app.friendcard

import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftStore

class MemoDraftListStore(
    private val storage: MemoDraftListStorage,
) : MemoDraftStore {
    override fun remove(draft: MemoDraft) {
        // This removes every draft equal to the given one, so duplicates all go. A draft that is
        // not present still triggers a write of the unchanged list.
        val newValue = storage.getValue().filterNot { it == draft }

        storage.accept(newValue)
    }

    override fun add(draft: MemoDraft) {
        storage.accept(getAll() + draft)
    }

    override fun getAll(): List<MemoDraft> = storage.getValue()

    override fun replaceAll(memoList: List<MemoDraft>) {
        storage.accept(memoList)
    }

    override fun clear() {
        storage.accept(emptyList())
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    override fun get(index: Int): MemoDraft = storage.getValue()[index]
}
