package meldetra

import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import welrerio.exchange.ExchangeState
import app.dispatch5.OneArgUseCase
import app.cache.welrerio.WelrerioVirtualCardRepository
import app.dispatch5.ScreenStateDispatcher
import app.webview.ValueConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MeldeTraExchangeUseCase(
    override val scope: ScreenStateDispatcher,
    private val welrerioVirtualCardRepository: WelrerioVirtualCardRepository,
    private val repository: ValueConsumer<ExchangeState>
) : OneArgUseCase<WelrerioTokenId, Unit> {

    /**
     * Returns the own card for the received one. Marks the exchange IN_PROGRESS before the call
     * starts; the callbacks below set SUCCESS or FAILED so the state never stays in progress. The
     * screen binds its button to that state, so the answer is handed to the main thread first.
     */
    override fun getSingle(welrerioTokenId: WelrerioTokenId): io.reactivex.rxjava3.core.Single<Unit> {
        repository.accept(ExchangeState.IN_PROGRESS)
        return welrerioVirtualCardRepository.delete(welrerioTokenId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { repository.accept(ExchangeState.SUCCESS) }
            .doOnError { repository.accept(ExchangeState.FAILED) }
    }
}
