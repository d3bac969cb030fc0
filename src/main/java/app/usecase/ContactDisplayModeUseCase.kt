/*
 * Stores a contact display mode as a forced setting: the value is wrapped in Some and saved
 * through the repository only when the returned Single is subscribed, which then emits Unit.
 */
package app.usecase

import app.contacts.ContactMenuType
import app.contacts.PersonTypeRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class ContactDisplayModeUseCase(
        override val scope: ScreenStateDispatcher,
        private val forcedContactDisplayModeRepository: PersonTypeRepository)
    : OneArgUseCase<ContactMenuType, Unit> {

    override fun getSingle(contactDisplayMode: ContactMenuType) = Single.fromCallable { forcedContactDisplayModeRepository.save(core.option.Some(contactDisplayMode)) }
}
