/*
 * Orders thread records so those for which shouldNotify is true come first, because false sorts
 * before true.
 */
package app.chat.room2

import app.job.mapping.shouldNotify
import app.model.ThreadRecord

internal class ChatItemComparator<T> : Comparator<ThreadRecord> {
    override fun compare(a: ThreadRecord, b: ThreadRecord): Int {
        val shouldBeTopA = !shouldNotify(a)
        val shouldBeTopB = !shouldNotify(b)
        return shouldBeTopA.compareTo(shouldBeTopB)
    }
}
