package app.dispatch

import api.client.ApiProvider
import api.client.FormParams
import api.client.FriendCardApi
import api.client.OcrResultCardApi
import app.date.formatDate
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.friend.FriendCardRepository
import app.friend.LinkedPersonRepository
import app.ocr.OcrCardResult
import app.ocr.OcrCardResultRepository
import app.person.MakePersonUseCase
import app.rx.zipSingles
import app.scan.FenbeRaEntry
import app.scan.FenbeRaExchangeDateRepository
import app.scan.FenbeRaZalmeVoRepository
import app.scan.FenbeRaLabelRepository
import app.scan.FenbeRaTextMemoRepository
import app.upload.UploadConfigFactory
import io.reactivex.rxjava3.core.Single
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
            val labelIds = fenbeRaLabelRepository.getAll()
            val exchangeDate = fenbeRaExchangeDateRepository.get()
            val memos = fenbeRaZalmeVoRepository.list() + fenbeRaTextMemoRepository.get()
            val ocrId = info.ocrId
            // Only results already uploaded are registered with the server; the rest go straight
            // to person creation with isSent false.
            val sendSingle: Single<Boolean> = if (result.isUploaded) {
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
                                        memo.imageMemos.map { it.candidateId }.joinToString(",")
                                )
                            }
                        }
                // Labels are updated and the result marked sent only when the server emits; a
                // register error becomes false instead of failing the batch.
                ocrApi.registerCard(result.serverId.toString(), tagParams, formatDate(exchangeDate), memoParams)
                        .doOnNext { friendCardRepository.updateLabels(labelIds, exchangeDate) }
                        .doOnNext { ocrCardResultRepository.markSent(ocrId) }
                        .singleOrError()
                        .map { true }
                        .onErrorReturn { false }
            } else {
                Single.just(false)
            }
            // The person is created whether or not the send succeeded; isSent tells it which case
            // applies.
            sendSingle.flatMap { isSent ->
                makePersonUseCase(createParams(result, info.isFullEntry), labelIds, exchangeDate, memos, isSent)
            }
        }
        // Linked persons are refreshed only after every card's Single succeeds.
        return zipSingles(singles, IgnoreListAction)
                .doOnSuccess { linkedPersonRepository.refresh() }
    }

    fun createParams(result: OcrCardResult, isFullEntry: Boolean): FenbeRaEntry.Params =
            FenbeRaEntry.Params(result.card, uploadConfigFactory.config, null, isFullEntry, result.imageFile, null)

    /**
     * Identifies one scanned card by its OCR result and whether it is a full entry.
     */
    data class CardInfo(val ocrId: OcrId, val isFullEntry: Boolean)

}
