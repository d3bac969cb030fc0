/*
 * Registers a friend card from a stored photo. It loads the photo record, builds a request body
 * from either the photo's images or an OCR id, and sends it through the card API. After a
 * successful send, the returned node is stored through the mapper, and the local photo and OCR
 * data are removed. A 409 response becomes AlreadyRegisteredError. The photo lookup and body
 * building happen when createSingle is called, while the follow-up steps run as the returned chain
 * emits.
 */
package net.dorviria.common.domain.usecase.friendCards

import android.content.Context
import api.client.ApiProvider
import api.client.FriendCardApi as CardApi
import app.dispatch.CardUploadRequestBuilder as CardCommandBuilder
import captureconfig.CaptureSettings as CardSourceProvider
import app.deeplink.DateFormatter
import scan.CardRegistrationInfo
import scan.ScanImage as CardRegistrationSource
import app.person2.CardIdFactory as FriendCardMapper
import ocr.OcrDataStore as FriendCardTracker
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import app.sqlite.CaptureMode
import app.sqlite.PhotoDataStore as PhotoRepository
import app.dispatch5.ProgressUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import java.util.Date
import api.client.ApiException
import core.option.toOption
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft

class SendFriendCardUseCase(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val cardApiProvider: ApiProvider<CardApi>,
    private val photoRepository: PhotoRepository,
    private val ocrSource: CardSourceProvider,
    private val friendCardMapper: FriendCardMapper,
    private val friendCardTracker: FriendCardTracker,
) : ProgressUseCase<CardRegistrationInfo, List<LabelId>, List<MemoDraft>, Date, Unit> {

    override fun createSingle(
        info: CardRegistrationInfo,
        labelIds: List<LabelId>,
        memos: List<MemoDraft>,
        exchangeDate: Date
    ): Single<Unit> {
        val api = cardApiProvider.get()
        // The exchange date is formatted with the context here and sent as contactDatetimeFrom in
        // both branches.
        val scheduleDate = DateFormatter.format(exchangeDate, context)
        // A missing photo throws synchronously from createSingle rather than as a Single error, so
        // the 409 mapping below never sees it.
        val photoData = photoRepository.findPhoto(info.photoId)
            ?: throw IllegalStateException()
        // Without an OCR id the card is sent with the photo's front and back images and always in
        // continuous shot mode. With an OCR id, the photo's own capture mode is used.
        val cardCommand = when (val ocrId = info.ocrId) {
            null -> {
                val builder = CardCommandBuilder(
                    CardRegistrationSource.Image(
                        frontImagePath = photoData.frontPath,
                        config = ocrSource.sequentialScan,
                        backImagePath = photoData.backPath,
                        isFullEntry = info.isFullEntry,
                        shouldInvite = info.shouldInvite,
                        uniqueKey = photoData.uniqueKey
                    ),
                    CaptureMode.CONTINUOUS_SHOT
                )
                builder.tags = labelIds
                builder.memos = memos
                builder.contactDatetimeFrom = scheduleDate
                // Both branches set the same tags, memos and date. They differ only in the
                // registration source and the capture mode.
                builder.buildRequestBody()
            }
            else -> {
                val builder = CardCommandBuilder(
                    CardRegistrationSource.OCR(
                        ocrId = ocrId,
                        config = ocrSource.sequentialScan,
                        backImagePath = photoData.backPath,
                        isFullEntry = info.isFullEntry,
                        shouldInvite = info.shouldInvite,
                    ),
                    photoData.cardDataSource
                )
                builder.tags = labelIds
                builder.memos = memos
                builder.contactDatetimeFrom = scheduleDate
                builder.buildRequestBody()
            }
        }
        // The later steps run in order only when registration emits a value: storing the card with
        // its date and labels, then deleting the local photo, then deleting the OCR result.
        val sentMaybe = api.createFriendCard(cardCommand)
        // The error, completion and after-terminate hooks of each step below do nothing, so only
        // the onNext lambda matters.
        val defaultConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>()
        val defaultAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        // The response node is stored with the exchange date and label ids wrapped as options.
        val labeledMaybe = ObservableDoOnEach(
            sentMaybe,
            { node: com.fasterxml.jackson.databind.JsonNode -> friendCardMapper.create(node, exchangeDate.toOption(), labelIds.toOption()) },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        val cleanedMaybe = ObservableDoOnEach(
            labeledMaybe,
            { photoRepository.deletePhoto(info.photoId) },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        val notifiedMaybe = ObservableDoOnEach(
            cleanedMaybe,
            { info.ocrId?.let { friendCardTracker.deleteOcr(it) } },
            defaultConsumer,
            defaultAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // singleOrError turns an empty stream into NoSuchElementException and more than one item
        // into IllegalArgumentException. Both errors pass unchanged through the handler below. The
        // side effects above run once per item, so with several items they have already run more
        // than once.
        val single = ObservableMap(notifiedMaybe) { Unit }.singleOrError()
        // Any error in the chain is mapped below with the original info before it reaches
        // the caller.
        return io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(single) { error ->
            // A 409 means the card is already registered: the photo is deleted and the error
            // becomes AlreadyRegisteredError. Any other failure passes through unchanged.
            if (error is ApiException && error.statusCode == 409) {
                // The photo is deleted while the error handler runs, before the caller receives
                // the error.
                photoRepository.deletePhoto(info.photoId)
                Single.error<Unit>(AlreadyRegisteredError())
            } else {
                Single.error<Unit>(error)
            }
        }
    }

    /**
     * Raised only for an ApiException with status 409.
     */
    class AlreadyRegisteredError : RuntimeException()
}
