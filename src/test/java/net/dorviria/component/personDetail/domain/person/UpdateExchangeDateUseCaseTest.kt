/*
 * Checks that UpdateExchangeDateUseCase rejects a date in the future. The use case gets a real
 * dispatcher, an ApiProvider over a bare Retrofit builder, and a PersonRepository stub whose
 * methods do nothing except record every date passed to setLastContacted. The test subscribes with
 * test(), expects FutureDateException, and then checks that no date was recorded.
 */
package net.dorviria.component.personDetail.domain.person

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.PeopleApi
import app.dispatch5.ScreenStateDispatcher
import app.person.detail2.PersonRepository
import app.person2.LinkRequestStatus
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import java.util.Date
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** An exchange date in the future is refused before any request is made or anything is stored. */
class UpdateExchangeDateUseCaseTest {
    /**
     * Holds the dates given to setLastContacted; empty means nothing was stored.
     */
    private val recorded = mutableListOf<Date>()

    private val people = object : PersonRepository {
        override fun refresh(personId: PersonId) {}
        override fun saveDetailFromJson(json: JsonNode) {}
        override fun isLinked(personId: PersonId) = false
        override fun requestLink(personId: PersonId, status: LinkRequestStatus) {}
        override fun saveSummaryFromJson(json: JsonNode) {}
        override fun setLastContacted(personId: PersonId, date: Date) { recorded += date }
    }

    private val useCase = UpdateExchangeDateUseCase(
        ScreenStateDispatcher(RequestDelayer()),
        ApiProvider(Retrofit.Builder(), PeopleApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        }),
        people
    )

    @Test
    fun futureDateFailsWithoutRequest() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so the date is one day after now and lies in the
        // future whatever the time of day.
        val tomorrow = Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000)
        // test() subscribes at once, and assertError passes only if the single fails with
        // FutureDateException.
        useCase.getSingle(PersonId(1L), tomorrow)
            .test()
            .assertError { it is UpdateExchangeDateUseCase.FutureDateException }
        assertTrue(recorded.isEmpty())
    }
}
