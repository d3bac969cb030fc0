/*
 * Holds one date that can be set, read and reset.
 */
package scan

import java.util.Date

interface DateSlot {
    fun set(date: Date)
    fun get(): Date
    fun reset(): Unit
}
