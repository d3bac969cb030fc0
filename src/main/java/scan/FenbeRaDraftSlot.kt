/*
 * Holds one InvitationCheckStatus draft that can be set, read and cleared.
 */
package scan

interface FenbeRaDraftSlot {
    fun set(value: InvitationCheckStatus): Unit
    fun clear(): Unit
    fun get(): InvitationCheckStatus
}
