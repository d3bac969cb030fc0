package person.query

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person4.PersonDetailSyncer
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId

/**
 * Loads the friend card (a contact who is no Eight user) shown by the friend card detail screen,
 * with its photo, memos, exchange dates and tags, and stores it (PersonDetailSyncer, Friend kind).
 */
class FriendCardQuery(
    override val scope: ScreenStateDispatcher,
    private val personDetailSyncer: PersonDetailSyncer
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(arg: PersonId): Single<Unit> =
        personDetailSyncer.loadPerson(SQLitePerson.PersonKind.Friend, arg.value)
}
