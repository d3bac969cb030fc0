/*
 * Resends a connection request for one person through the people API, saves the returned person
 * locally, and hands the outcome back as a single value. Any failure along the way becomes
 * ContinuousResendException.
 */
package net.dorviria.component.personDetail.domain.person

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import net.dorviria.domain.person.PersonId
import app.person.detail2.PersonRepository
import io.reactivex.rxjava3.core.Single
import java.util.Objects

/**
 * 名刺交換：繋がりリクエスト再送信 UseCase
 */
class ResendLinkRequestUseCase(
    override val scope: ScreenStateDispatcher,
    private val repositoryProvider: ApiProvider<PeopleApi>,
    val tracker: PersonRepository
) : OneArgUseCase<PersonId, Any> {
    class ContinuousResendException : Exception("ContinuousResendException")

    override fun getSingle(id: PersonId): Single<Any> {
        val request = repositoryProvider.get().requestPersonalConnection(id.value)
        /**
         * Throws at once, before anything subscribes, if the API returned no stream.
         */
        Objects.requireNonNull(request)
        /**
         * Each response is reduced to its person field before it is saved.
         */
        val mapped = request.map { response -> response.get("person") }
        // Stores the person returned for the resent request
        val stored = ObservableDoOnEach(mapped, { person -> tracker.saveDetailFromJson(person) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        /**
         * Errors are replaced before firstOrError, so only the first person is taken; a stream
         * that completes empty ends in firstOrError's own error instead.
         */
        return stored.onErrorResumeNext { io.reactivex.rxjava3.core.Observable.error(ContinuousResendException()) }.firstOrError().cast(Any::class.java)
    }
}
