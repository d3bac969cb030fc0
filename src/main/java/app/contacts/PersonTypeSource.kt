/*
 * Chooses which contact menu types to offer from the user status store. The full list is returned
 * when isEightTeamMember is set, the store is loaded and the user is premium; otherwise
 * SHARED_PERSON is left out. observeChanges recomputes this list on every status change.
 */
package app.contacts

import app.userstatus.UserStatusRepository
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class PersonTypeSource(
    private val userStatusStore: UserStatusRepository
) : ValueSource<List<ContactMenuType>> {

    override fun getValue(): List<ContactMenuType> =
        if (
            userStatusStore.value.isEightTeamMember &&
            userStatusStore.isLoaded() &&
            userStatusStore.value.isPremium()
        ) {
            allTypes
        } else {
            restrictedTypes
        }

    override fun observeChanges(): Observable<List<ContactMenuType>> =
        userStatusStore.observeChanges()
            .map { getValue() }
            .distinctUntilChanged()

    private companion object {
        val allTypes = listOf(
            ContactMenuType.EXCHANGED_PERSON,
            ContactMenuType.SHARED_PERSON,
            ContactMenuType.COMPANY
        )
        val restrictedTypes = listOf(
            ContactMenuType.EXCHANGED_PERSON,
            ContactMenuType.COMPANY
        )
    }
}
