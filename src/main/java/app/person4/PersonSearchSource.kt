/*
 * Sends a connection request for a person to the people API, with a numeric entry-point reason and
 * an optional flow id and message, and stores the person detail found in the response. createFlow
 * builds the request Single through createQuery and hands it, with this use case, to the
 * dispatcher, whose Disposable it returns. The companion maps errors from such a request to an
 * ErrorKind, so callers can react to specific server answers.
 */
package app.person4

import api.client.ApiException
import api.client.ApiProvider
import api.client.PeopleApi
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Option
import app.person.detail2.PersonRepository
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher

class PersonSearchSource constructor(
    dispatcher: UseCaseDispatcher,
    apiProvider: ApiProvider<PeopleApi>,
    personRepository: PersonRepository
) : UseCase {
    private val _scope: UseCaseDispatcher = dispatcher
    private val apiProvider: ApiProvider<PeopleApi> = apiProvider
    private val personRepository: PersonRepository = personRepository
    override val scope: UseCaseDispatcher
        get() = _scope

    fun createQuery(
        personId: PersonId,
        reason: EntryPoint,
        flowId: Option<String>,
        message: Option<String>,
        state: None
    ): io.reactivex.rxjava3.core.Single<Unit> {
        val pid = personId.value
        val reasonInt = reason.toInt()
        val flowIdValue = flowId.getOrNull()
        val none = None
        val stateValue = none.getOrNull()?.let(IgnoreResult) as String?
        val messageValue = message.getOrNull()
        // A missing flow id or message is sent as an empty string via orEmpty, so every API
        // argument is non-null.
        val observable = apiProvider.get()
            .requestConnectionWithReason(pid, reasonInt, flowIdValue.orEmpty(), stateValue.orEmpty(), messageValue.orEmpty())
        // Only the next-value callback is set; error and completion use the no-op callbacks
        val withCallback = observable.doOnNext({ personRepository.saveDetailFromJson(it.get("person")) })
        // firstOrError finishes after the first saved response; a stream that completes without a
        // value fails with NoSuchElementException.
        return withCallback.map({ Unit }).firstOrError()
    }

    fun createFlow(
        personId: PersonId,
        reason: EntryPoint,
        flowId: Option<String>,
        message: Option<String>
    ): Disposable {
        val none = None
        val querySingle = createQuery(personId, reason, flowId, message, none)
        // Callers keep the returned Disposable to cancel the pending request.
        return _scope.dispatch(this, querySingle)
    }

    enum class ErrorKind {
        UNKNOWN,
        NOT_FOUND,
        NOT_AUTHORIZED,
        UNMATCHED_EMAIL,
        ALREADY_LINKED,
        REQUEST_FOR_ME,
        TEMPORARY_BLOCKED
    }

    /**
     * Each entry carries the integer sent as the request reason, for example LIKE_LIST sends 3.
     */
    enum class EntryPoint(value: Int) {
        SEARCH(1),
        RECOMMEND(2),
        LIKE_LIST(3),
        PERSON_DETAIL(4);

        private val value: Int
        fun toInt(): Int {
            return value
        }

        init {
            this.value = value
        }
    }

    companion object ErrorMapper {
        /**
         * Checks run in order: 404, then the four 400 error codes, then any other 400. So a 400
         * with code 920 becomes ALREADY_LINKED, a 400 with code 999 becomes TEMPORARY_BLOCKED, and
         * other statuses or non-API errors become UNKNOWN. Checking plain 400 earlier would hide
         * the specific codes.
         */
        fun toErrorKind(error: Throwable): ErrorKind {
            when {
                error is ApiException -> {
                    if (error.isStatus(404)) {
                        return ErrorKind.NOT_FOUND
                    } else if (error.hasStatusAndErrorCode(400, 900)) {
                        return ErrorKind.NOT_AUTHORIZED
                    } else if (error.hasStatusAndErrorCode(400, 910)) {
                        return ErrorKind.UNMATCHED_EMAIL
                    } else if (error.hasStatusAndErrorCode(400, 920)) {
                        return ErrorKind.ALREADY_LINKED
                    } else if (error.hasStatusAndErrorCode(400, 930)) {
                        return ErrorKind.REQUEST_FOR_ME
                    } else if (error.isStatus(400)) {
                        return ErrorKind.TEMPORARY_BLOCKED
                    }
                    return ErrorKind.UNKNOWN
                }
                // Each inner exception is classified recursively, so nested composites follow the
                // same rule. [NOT_FOUND, UNKNOWN, ALREADY_LINKED] gives ALREADY_LINKED, [UNKNOWN,
                // NOT_FOUND] gives NOT_FOUND, and an all-UNKNOWN list stays UNKNOWN.
                error is CompositeException -> {
                    // The last kind other than UNKNOWN wins
                    return error.exceptions.map { toErrorKind(it) }
                        .reduce { acc, errorKind ->
                            if (errorKind == ErrorKind.UNKNOWN) {
                                return@reduce acc
                            } else {
                                return@reduce errorKind
                            }
                        }
                }
                else -> {
                    return ErrorKind.UNKNOWN
                }
            }
        }
    }
}
