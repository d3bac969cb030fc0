/*
 * Records through the navi-read repository that the birth-date edit dialog was read, then stores
 * NOT_DISPLAY in the birth-date save state. The store update runs only after the repository Single
 * succeeds, so a failed read leaves the stored display state unchanged.
 */
package app.birthdate

import app.account3.NaviReadRepository
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.birthdate.BirthDateDisplayState
import app.profile.birthdate.BirthDateSaveState
import io.reactivex.rxjava3.core.Single

class BirthDateEditDialogUseCase(
    scheduler: UseCaseDispatcher,
    private val dataSource: NaviReadRepository,
    private val dataStore: BirthDateSaveState
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return dataSource.getSingle(NaviReadRepository.NaviReadEvent.RECORD_BIRTH_DATE_EDIT_DIALOG_READ)
            .doOnSuccess {
                // Once the server has recorded the dialog as read, it is no longer shown.
                dataStore.update(BirthDateDisplayState.NOT_DISPLAY)
            }
    }

    override val scope: UseCaseDispatcher = scheduler
}
