/*
 * Holds one MemoDraft that can be set, read and cleared.
 */
package scan

import net.dorviria.domain.memo.MemoDraft

interface MemoDraftSlot {
    fun set(memoDraft: MemoDraft): Unit
    fun clear(): Unit
    fun get(): MemoDraft
}
