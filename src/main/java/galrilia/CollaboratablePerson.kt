/*
 * Pairs a person record with a count of mutual acquaintances.
 */
package galrilia

import melbebex.MelbeBexBasic

data class CollaboratablePerson(
    val person: MelbeBexBasic,
    val mutualAcquaintanceCount: Int
)
