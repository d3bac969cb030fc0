/*
 * Posts a navigation-read event to the account API. getSingle takes one NaviReadEvent and sends
 * its code string through postEvent. The Single emits Unit when that call completes, and an error
 * from the call fails the Single.
 */
package app.account3

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class NaviReadRepository(
    private val realmProvider: ApiProvider<AccountApi>,
    private val executor: ScreenStateDispatcher,
) : OneArgUseCase<NaviReadRepository.NaviReadEvent, Unit> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(event: NaviReadEvent): Single<Unit> = observeEvent(event)

    private fun observeEvent(event: NaviReadEvent): Single<Unit> {
        // Posts the event code and completes with Unit
        return realmProvider.get().postEvent(event.code).toSingleDefault(Unit)
    }

    /**
     * Each constant pairs with the code string sent to the server, so renaming a constant leaves
     * the posted code unchanged.
     */
    enum class NaviReadEvent(val code: String) {
        JOB_DESCRIPTION_NAVI_READ("job_description_navi_read"),
        UNREAD_MESSAGE_NAVI_READ("unread_message_navi_read"),
        RECORD_BIRTH_DATE_EDIT_DIALOG_READ("birthday_input_navi_read")
    }
}
