package app.cardregistration

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerPeriod
import onboarding.settings.StateWrapper
import zb.s_2

/**
 * 選択している名刺の登録種別を保管するusecase
 */
class CardRegistrationKindStore(
    override val dataStore: ScreenStateDispatcher,
    private val selectedCardRegistrationKindStorage: StateWrapper
) : OneArgUseCase<CareerPeriod, Unit> {

    /**
     * Storing happens only when the returned s_2 runs, so calling getSingle alone leaves the
     * stored kind unchanged.
     */
    override fun getSingle(kind: CareerPeriod): s_2<Unit> = s_2.l {
        selectedCardRegistrationKindStorage.value = kind
    }
}
