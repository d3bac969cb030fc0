/*
 * Emits a single DepartmentAndTitleItem when the card has a department, a title or both, and
 * nothing when both are empty.
 */
package app.person.detail

import app.colleague.ProfileItem
import app.display.DisplayDepartmentTitle
import app.profile.card.CurrentJobProfileCard
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ProfileItem>.createDepartmentAndTitle(profile: CurrentJobProfileCard) {
    // When only one field is set, the other is passed through as an empty string.
    if (profile.department.isNotEmpty() || profile.title.isNotEmpty()) {
        emit(
                ProfileItem.DepartmentAndTitleItem(
                        DisplayDepartmentTitle(
                                profile.department,
                                profile.title
                        )
                )
        )
    }
}
