package person.query

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.domain.usecase.PersonDetailFetcher
import app.person4.PersonDetailSyncer
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import person.PersonFetchRemote

/**
 * Loads what the profile card detail screen shows of an Eight user: the profile (saved by
 * PersonDetailFetcher) together with the person's cards, photo, memos, exchange dates and tags
 * (PersonDetailSyncer), and the first page of the person's timeline when given. A person opened from a shared (team) search result is not one of the
 * user's own contacts, so only the profile is loaded for it and nothing is synced into the
 * user's contact data.
 */
class PersonCombinedQuery(
    override val scope: ScreenStateDispatcher,
    private val personDetailFetcher: PersonDetailFetcher,
    private val personDetailSyncer: PersonDetailSyncer,
    /** The person's first timeline page (the profile card's posts), loaded with the profile. */
    private val personTimeline: PersonFetchRemote? = null
) : TwoArgUseCase<PersonId, Boolean, Unit> {

    override fun getSingle(arg1: PersonId, arg2: Boolean): Single<Unit> {
        val profile = personDetailFetcher.getSingle(arg1).let { fetch ->
            personTimeline?.let { Single.zip(fetch, it.getSingle()) { _, _ -> Unit } } ?: fetch
        }
        if (arg2) return profile
        // The profile first: a person who is no contact has no contact data to sync (its requests
        // fail), and a failure beside the profile's request would cancel it.
        return profile.flatMap { personDetailSyncer.loadPerson(SQLitePerson.PersonKind.Eight, arg1.value) }
    }
}
