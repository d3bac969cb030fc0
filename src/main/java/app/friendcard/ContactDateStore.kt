/*
 * Adapts a DateStorage to the DateSlot interface by passing reads and writes straight through, and
 * reset stores the current time as the new value.
 */
package app.friendcard

import java.util.Date
import scan.DateSlot

class ContactDateStore(
    private val storage: DateStorage,
) : DateSlot {
    override fun set(contact: Date) {
        storage.accept(contact)
    }

    override fun get(): Date = storage.getValue()

    override fun reset() {
        storage.accept(Date())
    }
}
