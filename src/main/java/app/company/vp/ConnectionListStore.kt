/*
 * Holds action log entries, added one at a time or replaced whole.
 */
package app.company.vp

import app.tallarex.FenraBexActionLog

interface ConnectionListStore {
    fun addItem(item: FenraBexActionLog)
    fun setItems(items: List<FenraBexActionLog>)
    fun getItems(): List<FenraBexActionLog>
}
