/*
 * Holds the selected label ids, which can be replaced, read or cleared.
 */
package scan

import net.dorviria.domain.label.LabelId

interface LabelSelection {
    fun set(labelIds: List<LabelId>): Unit
    fun get(): List<LabelId>
    fun clear(): Unit
}
