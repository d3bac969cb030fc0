/*
 * Updates a person's business-card exchange date on the server, rejecting future dates, and
 * records the date locally once the server accepts it.
 */
package net.dorviria.component.personDetail.domain.person

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import net.dorviria.domain.person.PersonId
import app.person.detail2.PersonRepository
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 名刺交換日更新UseCase
 */
class UpdateExchangeDateUseCase(
    override val scope: ScreenStateDispatcher,
    private val repositoryProvider: ApiProvider<PeopleApi>,
    val tracker: PersonRepository
) : TwoArgUseCase<PersonId, Date, Any> {
    class FutureDateException : Exception()

    override fun getSingle(id: PersonId, date: Date): Single<Any> {
        /**
         * A date later than the current instant fails here with no API call; a date equal to now
         * passes.
         */
        if (date > Date()) return Single.error<Any>(FutureDateException())

        /**
         * Only the calendar day in the default time zone is sent, and Locale.US fixes the output
         * whatever the device locale.
         */
        val convertedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        /**
         * The local record gets the full Date rather than the formatted day, and only after the
         * update completes.
         */
        return repositoryProvider.get()
            .updateContactExchangeDates(id.value, convertedDate)
            .doOnComplete { tracker.setLastContacted(id, date) }
            .toSingleDefault<Any>(Unit)
    }
}
