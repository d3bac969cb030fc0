/*
 * Sends the scanned friend cards through the exchange facade. It combines the given label IDs with
 * the exchange date and the memo drafts held in the scan slots. The memos from the MemoDraftStore
 * come first, followed by the memo from the MemoDraftSlot. The whole send runs in one deferred
 * callable on the computation scheduler, so the slots are read at subscription and not when
 * getSingle is called.
 */
package app.dispatch

import android.content.Context
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import scan.DateSlot
import scan.MemoDraftStore
import scan.MemoDraftSlot
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.LabelId

class SendFriendCardsUseCase(
        override val scope: ScreenStateDispatcher,
        private val photoDataDao: PhotoDataStore,
        private val context: Context,
        private val fenbeRaExchangeDateRepository: DateSlot,
        private val fenbeRaTextMemoRepository: MemoDraftSlot,
        private val fenbeRaZalmeVoRepository: MemoDraftStore
) : OneArgUseCase<List<LabelId>, Unit> {

    override fun getSingle(labelIds: List<LabelId>): Single<Unit> {
        return Single
                .fromCallable {
                    // A new CameraParamsProvider is built on each run to obtain the facade.
                    val friendExchangeCardFacade = CameraParamsProvider(context)
                            .friendExchangeCardFacade

                    friendExchangeCardFacade.exchangeCards(
                            contextCall = null,
                            exchangeDate = fenbeRaExchangeDateRepository.get(),
                            labels = labelIds,
                            memos = (fenbeRaZalmeVoRepository.getAll() + fenbeRaTextMemoRepository.get()),
                            queryProgressIndicator = null
                    )
                }
                .subscribeOn(Schedulers.computation())
    }

}
