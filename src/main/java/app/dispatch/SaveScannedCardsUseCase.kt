package app.dispatch

import api.client.ApiProvider
import api.client.FormParams
import api.client.FriendCardApi
import api.client.OcrResultCardApi
import app.deeplink.DateFormatter.format as formatDate
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.person2.CardIdFactory as FriendCardRepository
import app.person2.LabelsAndDateUpdater as LinkedPersonRepository
import app.model.Session as OcrCardResult
import ocr.OcrDataStore as OcrCardResultRepository
import app.person4.PersonDetailSyncer as MakePersonUseCase
import app.rx.zipSingles
import scan.ScanImage
import scan.DateSlot as FenbeRaExchangeDateRepository
import scan.MemoDraftStore as FenbeRaZalmeVoRepository
import scan.LabelSelection as FenbeRaLabelRepository
import scan.MemoDraftSlot as FenbeRaTextMemoRepository
import captureconfig.CaptureSettings as UploadConfigFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import api.client.ApiException
import app.sqlite.CaptureMode
import core.option.toOption
import java.util.Date
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.friendCardScan.OcrId

class SaveScannedCardsUseCase(
        override val scope: UseCaseDispatcher,
        private val friendApiProvider: ApiProvider<FriendCardApi>,
        private val ocrApiProvider: ApiProvider<OcrResultCardApi>,
        private val makePersonUseCase: MakePersonUseCase,
        private val uploadConfigFactory: UploadConfigFactory,
        private val ocrCardResultRepository: OcrCardResultRepository,
        private val friendCardRepository: FriendCardRepository,
        private val linkedPersonRepository: LinkedPersonRepository,
        private val fenbeRaLabelRepository: FenbeRaLabelRepository,
        private val fenbeRaZalmeVoRepository: FenbeRaZalmeVoRepository,
        private val fenbeRaTextMemoRepository: FenbeRaTextMemoRepository,
        private val fenbeRaExchangeDateRepository: FenbeRaExchangeDateRepository
) : OneArgUseCase<List<SaveScannedCardsUseCase.CardInfo>, Unit> {

    /**
     * One Single per card; all are zipped, so any failure outside the send step fails the whole
     * batch.
     */
    override fun getSingle(infoList: List<CardInfo>): Single<Unit> {
        val singles = infoList.map { info ->
            val result = ocrCardResultRepository.find(info.ocrId) ?: throw IllegalStateException()
            // Labels, exchange date and memos are read once per card, so every card in the batch
            // gets the same values.
            val labelIds = fenbeRaLabelRepository.get()
            val exchangeDate = fenbeRaExchangeDateRepository.get()
            val memos = fenbeRaZalmeVoRepository.getAll() + fenbeRaTextMemoRepository.get()
            val ocrId = info.ocrId
            // Only results already uploaded are registered with the server; the rest go straight
            // to the friend-card registration with isSent false.
            val sendSingle: Single<Boolean> = if (result.hasProfile()) {
                val ocrApi = ocrApiProvider.get()
                val tagParams = FormParams()
                for (labelId in labelIds) {
                    // Each label becomes one repeated "tags[][id]" field, so an empty label set
                    // sends no tag fields.
                    tagParams.add("tags[][id]", labelId.toString())
                }
                val memoParams = FormParams()
                // Memos without text and without images are not sent
                memos.filter { it.text.isNotEmpty() || it.imageMemos.isNotEmpty() }
                        .forEach { memo ->
                            memoParams.add("memos[][text]", memo.text)
                            // Image candidate ids are joined with commas, e.g. ids 3 and 7 become
                            // "3,7".
                            if (memo.imageMemos.isNotEmpty()) {
                                memoParams.add(
                                        "memos[][image_memo_candidate_ids]",
                                        memo.imageMemos.map { it.draftImageId }.joinToString(",")
                                )
                            }
                        }
                // Labels are updated and the result marked sent only when the server emits; a
                // register error becomes false instead of failing the batch.
                ocrApi.exchangeOcrResultCard(result.userId.toString(), tagParams, formatDate(exchangeDate), memoParams)
                        .doOnNext { linkedPersonRepository.update(it, labelIds, exchangeDate) }
                        .doOnNext { ocrCardResultRepository.deleteOcr(ocrId) }
                        .singleOrError()
                        .map { true }
                        .onErrorReturn { false }
            } else {
                Single.just(false)
            }
            // A card the OCR exchange did not send is registered as a friend card; isSent tells which case
            // applies.
            sendSingle.flatMap { isSent ->
                registerFriendCard(isSent, info, result, labelIds, exchangeDate, memos)
            }
        }
        // The scan drafts (labels, date, memos) are cleared only after every card's Single succeeds,
        // on the main thread, where the scan screens show them.
        return zipSingles(singles, IgnoreListAction)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { clearDrafts() }
    }

    fun createParams(result: OcrCardResult, isFullEntry: Boolean): ScanImage =
            ScanImage.Image(result.bio, uploadConfigFactory.quickScan, null, isFullEntry, result.isActive, null)

    /**
     * Registers one scanned card as a friend card unless the OCR exchange already sent it
     * ([isSent]). A card whose OCR failed is sent with its image (see [createParams]), any other
     * with its OCR id; when the server answers 404 for that OCR id, the card is sent again once with
     * its image (a second 404 reaches the caller). On success the card is stored with its date and
     * labels and the OCR row deleted.
     */
    private fun registerFriendCard(
            isSent: Boolean,
            info: CardInfo,
            result: OcrCardResult,
            labelIds: List<LabelId>,
            exchangeDate: Date,
            memos: List<MemoDraft>
    ): Single<Unit> {
        if (isSent) return Single.just(Unit)
        val ocrId = info.ocrId
        // Saves made through this path are always marked as SHOT captures.
        val cardDataSource = CaptureMode.SHOT
        val api = friendApiProvider.get()
        val scanImage = if (result.isVerified) {
            createParams(result, info.isFullEntry)
        } else {
            ScanImage.OCR(OcrId(result.userId), uploadConfigFactory.quickScan, null, info.isFullEntry, result.isActive)
        }
        fun request(image: ScanImage) = CardUploadRequestBuilder(image, cardDataSource).apply {
            tags = labelIds
            contactDatetimeFrom = formatDate(exchangeDate)
            this.memos = memos
        }.buildRequestBody()
        return api.createFriendCard(request(scanImage))
                .onErrorResumeNext { error: Throwable ->
                    if (error is ApiException && error.isStatus(404)) {
                        api.createFriendCard(request(createParams(result, info.isFullEntry)))
                    } else {
                        Observable.error(error)
                    }
                }
                .doOnNext { friendCardRepository.create(it, exchangeDate.toOption(), labelIds.toOption()) }
                .doOnNext { ocrCardResultRepository.deleteOcr(ocrId) }
                .singleOrError()
                .map { }
    }

    /**
     * Empties the scan drafts: labels, exchange date, text memo and image memos, in that order.
     */
    private fun clearDrafts() {
        fenbeRaLabelRepository.clear()
        fenbeRaExchangeDateRepository.reset()
        fenbeRaTextMemoRepository.clear()
        fenbeRaZalmeVoRepository.clear()
    }


    /**
     * Identifies one scanned card by its OCR result and whether it is a full entry.
     */
    data class CardInfo(val ocrId: OcrId, val isFullEntry: Boolean)

}
