package meldetra

import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import welrerio.exchange.ExchangeState
import app.dispatch5.OneArgUseCase
import app.cache.welrerio.WelrerioVirtualCardRepository
import app.dispatch5.ScreenStateDispatcher
import app.webview.ValueConsumer

class MeldeTraExchangeUseCase(
    override val scope: ScreenStateDispatcher,
    private val welrerioVirtualCardRepository: WelrerioVirtualCardRepository,
    private val repository: ValueConsumer<ExchangeState>
) : OneArgUseCase<WelrerioTokenId, WelrerioTokenExchangeResult> {

    /**
     * Marks the exchange IN_PROGRESS before the call starts; both callbacks below reset it to
     * NOT_YET so the state never stays in progress after the exchange ends.
     */
    override fun provide(welrerioTokenId: WelrerioTokenId): io.reactivex.rxjava3.core.Single<WelrerioTokenExchangeResult> {
        repository.accept(ExchangeState.IN_PROGRESS)
        return welrerioVirtualCardRepository.exchange(welrerioTokenId)
            .q { repository.accept(ExchangeState.NOT_YET) }
            .h { repository.accept(ExchangeState.NOT_YET) }
    }
}
