package onair.eventsource

import android.content.Context
import app.contact.card.cardImageFor
import app.contact.card.userIconOf
import app.cytatia.OnlineExchangedPerson
import app.cytatia.OnlineExchangedPersonSource
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.rx.dispatch.observeOnMainThread
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import text2.ContextHelper

/**
 * The person just met through an online exchange, read from the contacts database: the name,
 * company and department/title of the person's card, the card image, the icon and the link
 * status (an Eight user's row is a linked contact; a friend card has no link icon). Read again
 * on each change of the card database, on the io scheduler, delivered on the main thread; nothing
 * is emitted while the person is not (yet) in the database.
 */
internal class OnAirEventSource(
    private val context: Context,
    private val personDao: PersonDao,
    private val cardSqliteDataSource: CardSqliteDataSource,
    private val personId: PersonId,
) : OnlineExchangedPersonSource {

    /** The person last read; null until the first read. */
    var cachedState: OnlineExchangedPerson? = null

    override fun observeChanges(): Observable<OnlineExchangedPerson> =
        cardSqliteDataSource.changes.map { Unit }
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
            .concatMapMaybe { Maybe.fromCallable<OnlineExchangedPerson> { read() } }
            .observeOnMainThread()
            .doOnNext { cachedState = it }

    /** Throws while nothing has been read yet (subscribe first). */
    override fun getValue(): OnlineExchangedPerson = cachedState ?: throw IllegalStateException()

    private fun read(): OnlineExchangedPerson? {
        val person = personDao.find(personId.value, true) ?: return null
        val card = person.firstCard
        val isEightUser = person.personKind == SQLitePerson.PersonKind.Eight
        return OnlineExchangedPerson(
            userIconOf(person),
            LinkStatusIcon.fromKind(if (isEightUser) ShareScope.EIGHT_USER else ShareScope.FRIEND, isEightUser),
            card.fullName,
            card.companyName,
            if (card.department.isEmpty() && card.title.isEmpty()) null else ContextHelper(context).joinNames(card.department, card.title),
            cardImageFor(person)
        )
    }
}
