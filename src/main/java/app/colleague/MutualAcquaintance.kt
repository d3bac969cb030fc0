/*
 * Here totalCount is stored apart from persons, so the two need not agree.
 */
package app.colleague

import net.dorviria.domain.person.PersonId
import melbebex.MelbeBexBasic

data class MutualAcquaintance(
    val personId: PersonId,
    val totalCount: Int,
    val persons: List<MelbeBexBasic>,
)
