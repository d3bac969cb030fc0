@file:JvmName("SkillTaggedPeopleItems")

package galrilia

import app.display.DisplayDepartmentTitle
import net.dorviria.domain.user.UserIcon

/**
 * One row per collaboratable person, in the order received. When the count says there are more
 * people than were sent, a trailing Placeholder stands for the rest.
 */
fun SkillTaggedPeople.toPersonListItems(): List<PersonListItem> {
    val rows: List<PersonListItem> = collaboratablePeople.map { collaboratable ->
        val person = collaboratable.person
        PersonListItem.Content(
            personId = person.personId,
            name = person.name,
            companyName = person.company,
            departmentAndTitle = DisplayDepartmentTitle(person.department, person.title),
            userIcon = if (person.photoURL.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.photoURL),
            mutualAcquaintanceCount = collaboratable.mutualAcquaintanceCount
        )
    }
    return if (collaboratablePeopleCount > collaboratablePeople.size) rows + PersonListItem.Placeholder else rows
}
