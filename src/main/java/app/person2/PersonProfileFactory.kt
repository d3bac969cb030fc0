/*
 * Contract that builds a ProfileCardSource for one person from a scan-enabled flag source and two
 * PersonDetailObservers, one passed for the form switch and one for the input switch.
 */
package app.person2

import app.colleague.BooleanSource
import app.colleague.PersonDetailObserver
import app.colleague.ProfileCardSource
import net.dorviria.domain.person.PersonId

interface PersonProfileFactory {
    fun create(
        personId: PersonId,
        isScanCardEnable: BooleanSource,
        switchToMyCardForm: PersonDetailObserver,
        switchToMyCardInput: PersonDetailObserver,
    ): ProfileCardSource
}
