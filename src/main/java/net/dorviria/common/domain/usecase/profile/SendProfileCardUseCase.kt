package net.dorviria.common.domain.usecase.profile

import android.content.Context

import java.util.Date

import app.dispatch.CallbackAdapter

import app.callbacks.DispatchCallback

import app.card2.CardStoreHolder

import app.webview.RequestDelayer

import app.dispatch4.SwitchingCallback

import app.mapping2.RemoteFetchUseCase

import captureconfig.CaptureSettings

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as CallbackSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as FlatMapSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle

import net.dorviria.datasource.sqlite.PersonDao

import app.image.glide.ImageLoader2

import api.client.ApiProvider
import api.client.MyCardApi

import career.cards.ItemList

import lifecycle.Lifecycle2

import app.chat3.MappingFunction

import app.domain.usecase.CardErrorMapping
import app.domain.usecase.CardRegistration

import app.company3.SwitchDispatcher

import career.CareerPeriod

import app.rx.dispatch.NoticeFunction
import app.rx.dispatch.RequestIdMapper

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
    private val cardRepository: ItemList,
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
         * id mapping, notice, dispatch callback, note adapter, array mapping, switching callback,
         * switch dispatcher.
         */
        val start = Single.just(Unit)
        val registration = CardRegistration(this, greetingDate, sRefInputDate, cardRegistrationKind)
        val registered = MappedSingle(start, registration)
        val requested = FlatMapSingle(registered, RequestIdMapper.INSTANCE_7)
        val notice = NoticeFunction(this, 8)
        val noticed = MappedSingle(requested, notice)
        val dispatchCallback = DispatchCallback(this, 4)
        val dispatched = CallbackSingle(noticed, dispatchCallback)
        val callbackAdapter = CallbackAdapter(sRefNote, this)
        val adapted = MappedSingle(dispatched, callbackAdapter)
        /**
         * The array may be null; it is passed on unchanged to MappingFunction.
         */
        val mapping = MappingFunction(array, this, 1)
        val mapped = MappedSingle(adapted, mapping)
        val switchingCallback = SwitchingCallback(this, 8)
        val switched = CallbackSingle(mapped, switchingCallback)
        val switchDispatcher = SwitchDispatcher(this, 5)
        val result = CallbackSingle(switched, switchDispatcher)
        /**
         * ProgressType.ALL is applied to the whole chain, not to single steps.
         */
        return threadExecutor.applyType(result, ProgressType.ALL)
    }

}
