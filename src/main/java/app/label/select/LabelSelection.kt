/*
 * Holds chosen label ids, which can be read, replaced whole or changed one at a time, plus a set
 * person.
 */
package app.label.select

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

interface LabelSelection {
    fun getLabels(): List<LabelId>
    fun setLabels(labels: List<LabelId>)

    fun setPerson(personId: PersonId)

    fun addLabel(labelId: LabelId)
    fun removeLabel(labelId: LabelId)
}
