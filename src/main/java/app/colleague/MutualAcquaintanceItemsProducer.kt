/*
 * Emits list rows for a profile's mutual acquaintances into a flow collector. It emits one person
 * row for each acquaintance, then a load-more row when the list is long enough.
 */
package app.colleague

import app.display.DisplayDepartmentTitle
import app.person2.PersonProfile
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.user.UserIcon

internal suspend fun FlowCollector<PersonListItem>.produceMutualAcquaintanceItems(loadable: PersonProfile) {

    // When the mutual-acquaintance result is absent, nothing at all is emitted.
    val result = loadable.mutualAcquaintance.getOrNull() ?: return

    for (person in result.persons) {
        // A blank photo URL, including one of whitespace only, yields the no-image icon.
        val url = when {
            person.photoURL.isBlank() -> UserIcon.NoImage
            else -> UserIcon.Url(person.photoURL)
        }

        val dep = DisplayDepartmentTitle(person.department, person.title)
        emit(
            PersonListItem.Person(
                personId = person.personId,
                fullName = person.name,
                userIcon = url,
                departmentTitle = dep,
                companyName = person.company
            )
        )
    }

    // 30件以上ある場合のみ「もっとみる」を表示する
    if (result.persons.size >= 30) {
        // For example, exactly 30 people give 30 person rows followed by this row, while 29 people
        // give no extra row.
        emit(PersonListItem.LoadMoreItem)
    }
}
