/*
 * Declares label-person operations: delete a label, add people to it, add labels to a person, or
 * remove one person.
 */
package app.label.select

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

interface LabelPersonActions {
    fun deleteLabel(labelId: LabelId)
    fun addPeopleToLabel(labelId: LabelId, personIds: List<PersonId>)
    fun addLabelsToPerson(personId: PersonId, labelIds: List<LabelId>)
    fun removePersonFromLabel(labelId: LabelId, personId: PersonId)
}
