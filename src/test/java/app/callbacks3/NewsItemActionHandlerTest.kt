package app.callbacks3

import app.dispatch5.ScreenStateDispatcher
import app.mileno.FeedItem
import app.mileno.NewsLinkTarget
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.webview.RequestDelayer
import io.realm.Realm
import java.util.Date
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Marking an item read writes the news or the service-message transaction, and only on subscribe. */
class NewsItemActionHandlerTest {
    private val written = mutableListOf<Any>()

    private val realm = object : RealmProvider {
        override fun getDefaultRealm(): Realm = throw UnsupportedOperationException()
        override fun hasError() = false
        override fun <R> readQuery(query: RealmQueries.(Realm) -> R): R = throw UnsupportedOperationException()
        override fun deleteRealmFile() {}
        override fun observeRealm(doOnSubscribe: RealmQueries.(Realm) -> Unit, doFinally: () -> Unit) =
            throw UnsupportedOperationException()
        override fun executeTransaction(transaction: Realm.Transaction) {}
        override fun getQueries(): RealmQueries = throw UnsupportedOperationException()
        override fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit) { written += transaction }
        override fun clearAll() {}
    }

    private val handler = NewsItemActionHandler(ScreenStateDispatcher(RequestDelayer()), realm)

    private fun item(detail: FeedItem.Notification2) =
        FeedItem.Content("title", Date(0), NewsLinkTarget.NoneTarget, detail, false)

    @Test
    fun newsItemsAndServiceMessagesWriteTheirOwnTransaction() {
        val news = handler.getSingle(item(FeedItem.Notification2.LinkRequest(NewsId("n1"), PersonId(1L))))
        assertTrue(written.isEmpty())
        news.test().assertValue(Unit)
        handler.getSingle(item(FeedItem.Notification2.Announce(ServiceMessageId(2L), "body"))).test().assertValue(Unit)

        assertEquals(2, written.size)
        assertTrue(written[0] is MarkNewsItemReadTransaction)
        assertTrue(written[1] is MarkServiceMessageReadTransaction)
    }
}
