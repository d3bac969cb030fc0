package app.cardregistration

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerPeriod
import core.option.Some
import onboarding.settings.StateWrapper
import io.reactivex.rxjava3.core.Single

/**
 * 選択している名刺の登録種別を保管するusecase
 */
class CardRegistrationKindStore(
    override val scope: ScreenStateDispatcher,
    private val selectedCardRegistrationKindStorage: StateWrapper
) : OneArgUseCase<CareerPeriod, Unit> {

    /**
     * Storing happens only when the returned Single runs, so calling getSingle alone leaves the
     * stored kind unchanged.
     */
    override fun getSingle(kind: CareerPeriod): Single<Unit> = Single.fromCallable {
        selectedCardRegistrationKindStorage.accept(Some(kind))
    }

    /** Stores the chosen kind through the dispatcher; the result is not handed back. */
    fun update(kind: CareerPeriod) {
        execute(kind)
    }
}
