/*
 * Pairs a label id with a person id; the secondary constructor wraps two raw Longs in their id
 * types.
 */
package app.sqlite

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

data class SQLiteLabelling(
  val labelId: LabelId,
  val personId: PersonId,
) {
  constructor(labelId: Long, personId: Long) : this(LabelId(labelId), PersonId(personId))
}
