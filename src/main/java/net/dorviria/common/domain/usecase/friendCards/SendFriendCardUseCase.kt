package net.dorviria.common.domain.usecase.friendCards

import android.content.Context
import api.client.ApiProvider
import api.CardApi
import cardregister.CardCommandBuilder
import cardsource.CardSourceProvider
import app.deeplink.DateFormatter
import scan.CardRegistrationInfo
import friendcard.CardRegistrationSource
import friendcardmap.FriendCardMapper
import friendcardtrack.FriendCardTracker
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import app.sqlite.CaptureMode
import photo.PhotoRepository
import app.dispatch5.ProgressUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import java.util.Date

class SendFriendCardUseCase(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val cardApiProvider: ApiProvider<CardApi>,
    private val photoRepository: PhotoRepository,
    private val ocrSource: CardSourceProvider,
    private val friendCardMapper: FriendCardMapper,
    private val friendCardTracker: FriendCardTracker,
) : ProgressUseCase<CardRegistrationInfo, List<String>, List<String>, Date, Unit> {

    override fun saveCard(
        info: CardRegistrationInfo,
        labelIds: List<String>,
        memos: List<String>,
        exchangeDate: Date
    ): Single<Unit> {
        val api = cardApiProvider.get()
        val scheduleDate = DateFormatter.format(exchangeDate, context)
        // A missing photo throws while the Single is being built, not through the returned Single.
        val photoData = photoRepository.find(info.photoId)
            ?: throw IllegalStateException()
        // Without an OCR id the card is sent from the photo with its raw text and always in
        // continuous shot mode. With an OCR id, the photo's own capture mode is used.
        val cardCommand = when (val ocrId = info.ocrId) {
            null -> {
                val builder = CardCommandBuilder(
                    CardRegistrationSource.Photo(
                        cardFileId = photoData.cardFileId,
                        cardSource = ocrSource.cardSource,
                        timeZone = photoData.timeZone,
                        lang = info.lang,
                        area = info.area,
                        rawText = photoData.rawText()
                    ),
                    CaptureMode.CONTINUOUS_SHOT
                )
                builder.labelIds = labelIds
                builder.memos = memos
                builder.exchangeDate = scheduleDate
                builder.build()
            }
            else -> {
                val builder = CardCommandBuilder(
                    CardRegistrationSource.Ocr(
                        ocrId = ocrId,
                        cardSource = ocrSource.cardSource,
                        timeZone = photoData.timeZone,
                        lang = info.lang,
                        area = info.area,
                    ),
                    photoData.captureMode
                )
                builder.labelIds = labelIds
                builder.memos = memos
                builder.exchangeDate = scheduleDate
                builder.build()
            }
        }
        // The later steps run in order only when registration emits a value: tracking, then
        // deleting the local photo, then mapping the info.
        val sentMaybe = api.registerCard(cardCommand)
        val defaultConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        val defaultAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val labeledMaybe = k_2(
            sentMaybe,
            { friendCardTracker.register(exchangeDate, labelIds) },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        val cleanedMaybe = k_2(
            labeledMaybe,
            { photoRepository.delete(info.photoId) },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        val notifiedMaybe = k_2(
            cleanedMaybe,
            { friendCardMapper.map(info) },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // The chain becomes a Single of Unit, which also covers the case where registration
        // completes without a value.
        val single = f0_2(notifiedMaybe) { Unit }.I()
        // Any error in the chain goes through mapError with the original info before it reaches
        // the caller.
        return io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(single) { error -> Single.error<Unit>(friendCardMapper.mapError(info, error)) }
    }

    class AlreadyRegisteredError : RuntimeException()
}
