/*
 * Mutable box for an InfoDisplayStatus, starting at UNKNOWN and exposed as a plain Java field.
 */
package home.card

class DisplayStatusHolder {
    @JvmField
    var status: InfoDisplayStatus = InfoDisplayStatus.UNKNOWN
}
