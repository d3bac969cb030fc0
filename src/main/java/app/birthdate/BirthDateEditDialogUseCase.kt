package app.birthdate

import app.account3.NaviReadRepository
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.birthdate.BirthDateSaveState
import io.reactivex.rxjava3.core.Single

/**
 * Single use case that reacts to the birth date edit dialog read event by updating the saved
 * dialog state.
 */
class BirthDateEditDialogUseCase(
    scheduler: UseCaseDispatcher,
    private val dataSource: NaviReadRepository,
    private val dataStore: BirthDateSaveState
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return dataSource.observeEvent(NaviReadRepository.NaviReadEvent.RECORD_BIRTH_DATE_EDIT_DIALOG_READ)
            .h {
                // putIsRead runs before recordToday, so the read flag is stored before today's
                // date is recorded.
                with(dataStore) {
                    putIsRead()
                    recordToday()
                }
            }
    }

    override val scope: UseCaseDispatcher = scheduler
}
