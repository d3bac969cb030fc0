/*
 * Stores the chosen contact menu type through ContactMenuStore.setMenuType when the returned
 * Single is subscribed, then emits Unit; the value is saved as is, without Some.
 */
package app.usecase

import app.contacts.ContactMenuStore
import app.contacts.ContactMenuType
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class DisplayModeUseCase(
        override val scope: ScreenStateDispatcher,
        private val repository: ContactMenuStore)
    : OneArgUseCase<ContactMenuType, Unit> {

    override fun getSingle(displayMode: ContactMenuType) = Single.fromCallable { repository.setMenuType(displayMode) }
}
