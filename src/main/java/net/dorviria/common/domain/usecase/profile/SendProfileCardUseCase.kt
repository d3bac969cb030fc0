package net.dorviria.common.domain.usecase.profile

import android.content.Context

import java.util.Date



import app.card2.CardStoreHolder

import app.webview.RequestDelayer


import app.mapping2.RemoteFetchUseCase

import captureconfig.CaptureSettings

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import net.dorviria.datasource.sqlite.PersonDao

import app.image.glide.ImageLoader2

import api.client.ApiProvider
import api.client.MyCardApi

import app.items.ItemList

import lifecycle.Lifecycle2


import app.domain.usecase.CardErrorMapping
import app.domain.usecase.ProfileCardRegisterFunction as CardRegistration


import career.CareerPeriod

import com.fasterxml.jackson.databind.JsonNode
import app.card.getLong

import app.dispatch5.ProgressType
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.UseCase

import app.sqlite.PhotoDataStore

import io.reactivex.rxjava3.core.Single

class SendProfileCardUseCase(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val profileCardServiceProvider: ApiProvider<MyCardApi>,
    private val profileRepository: PhotoDataStore,
    private val sqliteDataSource: PersonDao,
    private val cardRepository: ItemList<*>,
    private val fileStore: CardErrorMapping,
    private val preferences: Lifecycle2,
    private val imageLoader: RemoteFetchUseCase,
    private val threadExecutor: RequestDelayer,
    private val logger: ImageLoader2,
    private val tracker: CaptureSettings,
    private val cardLimitChecker: CardStoreHolder
) : UseCase {

    /**
     * Fixed message so the error is recognisable by its text.
     */
    class NoticeToFriendError : Exception("NoticeToFriendError")

    /**
     * Carries the limit that was exceeded so the caller can show it.
     */
    class CardLimitError(val limit: Int) : Exception()

    // Chains the sending steps and runs them with the ALL progress type.
    @Suppress("NestedLambdaShadowedImplicitParameter", "LocalVariableName")
    fun sendProfileCard(
        greetingDate: Date?,
        sRefInputDate: Date?,
        sRefNote: String?,
        cardRegistrationKind: CareerPeriod,
        array: kotlin.LongArray?
    ): Single<Unit> {

        /**
         * Each stage wraps the previous one, so the steps run in this order: registration, request
         * id mapping, dispatch callback, note adapter, array mapping, switching callback,
         * switch dispatcher; the user status reset comes between the array mapping and the
         * switching callback.
         */
        val start = Single.just(Unit)
        val registration = CardRegistration(this, greetingDate, sRefInputDate, cardRegistrationKind)
        val registered = SingleFlatMap<Unit, JsonNode>(start) { @Suppress("UNCHECKED_CAST") (registration.apply(it) as Single<JsonNode>) }
        val requested = SingleMap<JsonNode, Long>(registered) { it["my_card"].getLong("id") }
        val noticed = requested
        val dispatchCallback = io.reactivex.rxjava3.functions.Consumer<Long> {
            profileRepository.deletePhotosByCardKind(net.dorviria.datasource.sqlite.Card.CardKind.Profile)
            val imageLoader2 = logger
            val cache = imageLoader2.requestQueue.cache
            // Ten sizes times two sides gives twenty cache keys, each dropped from both the
            // request cache and the display image cache.
            val targets = arrayOf("F", "B")
            val sizes = arrayOf("NO", "NL", "NM", "NS", "NT", "BM", "BS", "LL", "LM", "LS")
            // Drop every cached front/back image of the own card in all sizes
            for (target in targets) {
                for (sizeStr in sizes) {
                    val str = String.format("eight_api:///my_card_images/display_card?target=%s&size=%s&nocard=1&kind=1", target, sizeStr)
                    cache.invalidate(str, true)
                    imageLoader2.evict(str)
                }
            }
            // The profile-updated flag is set only after every cached image key has been
            // invalidated.
            sqliteDataSource.setProfileUpdated(true)
        }
        val dispatched = SingleDoOnSuccess(noticed, dispatchCallback)
        val callbackAdapter = io.reactivex.rxjava3.functions.Function<Long, Single<Long>> { cardId ->
            // Post the notice comment only when one was given; otherwise pass the card id on.
            if (sRefNote != null && sRefNote.isNotBlank()) {
                val uploader = fileStore
                val uploading = uploader
                    .postNoticeComment(cardId, sRefNote)
                val scheduled = app.rx.dispatch.ObservableExtensions.applySchedulers(
                    uploading)
                // Whatever the upload emits is replaced by the original card id, so both
                // branches emit a Long card id.
                scheduled.map { Unit }.map { cardId }.singleOrError()
            } else {
                Single.just(cardId)
            }
        }
        val adapted = SingleFlatMap(dispatched, callbackAdapter)
        /**
         * The array may be null; a null array skips the notice update like an empty one.
         */
        val mapping = io.reactivex.rxjava3.functions.Function<Long, Single<Unit>> { id ->
            // An empty id array skips the network call and succeeds at once with Unit.
            if (array == null || array.isEmpty()) {
                Single.just(Unit)
            } else {
                // Errors from the update become a NoticeToFriendError before completion is turned
                // into a Unit result.
                profileCardServiceProvider.get().updateNoticeToFriends(id, array)
                    .onErrorResumeNext { io.reactivex.rxjava3.core.Completable.error(NoticeToFriendError()) }
                    .toSingleDefault(Unit)
            }
        }
        val mapped = SingleFlatMap(adapted, mapping)
        // The user status changes with the new own card: its periodic load starts over at once.
        val statusReset = SingleDoOnSuccess(mapped, io.reactivex.rxjava3.functions.Consumer<Unit> { preferences.reset() })
        val switchingCallback = io.reactivex.rxjava3.functions.Function<Unit, Single<Unit>> { cardLimitChecker.refresh() }
        val switched = SingleFlatMap(statusReset, switchingCallback)
        val switchDispatcher = io.reactivex.rxjava3.functions.Function<Unit, Single<Unit>> { imageLoader.fetch(context).ignoreElements().toSingleDefault(Unit) }
        val result = SingleFlatMap(switched, switchDispatcher)
        /**
         * ProgressType.ALL is applied to the whole chain, not to single steps.
         */
        return threadExecutor.applyType(result, ProgressType.ALL)
    }


    // Read by the registration step (ProfileCardRegisterFunction).
    val photoRepository: PhotoDataStore get() = profileRepository
    val progress: RequestDelayer get() = threadExecutor
    val photoConfig: CaptureSettings get() = tracker
    val apiClient: ApiProvider<MyCardApi> get() = profileCardServiceProvider

    /**
     * A 400 from the card registration means the card limit is reached: it becomes
     * [CardLimitError] carrying the number of own cards. Any other error passes on unchanged.
     */
    fun mapRegistrationError(error: Throwable): Single<JsonNode> =
        if (error is api.client.ApiException && error.isStatus(400)) {
            Single.error(CardLimitError(cardRepository.size))
        } else {
            Single.error(error)
        }
}
