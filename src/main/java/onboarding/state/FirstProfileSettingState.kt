/*
 * Profile-setting state for onboarding: a career date plus a `fromGallery` flag that defaults to
 * false.
 */
package onboarding.state

import net.dorviria.domain.onboarding.CareerDate

data class FirstProfileSettingState(
    val careerDate: CareerDate,
    val fromGallery: Boolean = false
)
