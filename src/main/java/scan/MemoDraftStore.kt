package scan

import net.dorviria.domain.memo.MemoDraft

/**
 * Ordered list of memo drafts; get reads by index, so range matters.
 */
interface MemoDraftStore {
    fun add(memoDraft: MemoDraft): Unit
    fun getAll(): List<MemoDraft>
    fun replaceAll(memoDrafts: List<MemoDraft>): Unit
    fun clear(): Unit
    fun get(index: Int): MemoDraft
    fun remove(memoDraft: MemoDraft): Unit

    /** Replaces the text of the memo draft at index; its id and image memos stay. */
    fun updateText(index: Int, text: String) {
        replaceAll(getAll().mapIndexed { i, memo -> if (i == index) MemoDraft(memo.id, text, memo.imageMemos) else memo })
    }
}
