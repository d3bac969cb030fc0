package app.callbacks3

import app.di.ComponentHolder
import app.dispatch5.ScreenStateDispatcher
import app.news.NewsItemList2
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
import net.dorviria.datasource.realm.entity.RealmNewsItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Marking a stored news item read (the news tab's tap): the item in Realm is read once the mark is subscribed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class NewsItemActionHandlerTest {

    @Test
    fun aTappedItemIsStoredAsReadOnSubscribe() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val realm = ComponentHolder.getComponent().realmProvider()
        val node = ObjectMapper().readTree(
            """{"id":"n1","kind":801,"display_items":{"title":"t"},"created_at":"2026-01-02T00:00:00+09:00","updated_at":"2026-01-02T00:00:00+09:00","announced_at":"2026-01-02T00:00:00+09:00"}"""
        )
        realm.writeTransaction(ReplaceNewsItemsTransaction(listOf(RealmNewsItem.fromNode(node, "only", Long.MAX_VALUE)!!)))
        val item = NewsItemList2(realm).single()
        assertFalse(item.isRead)

        val marking = NewsItemActionHandler(ScreenStateDispatcher(RequestDelayer()), realm).getSingle(item)
        assertFalse(NewsItemList2(realm).single().isRead)
        marking.test().assertValue(Unit)
        assertTrue(NewsItemList2(realm).single().isRead)
    }
}
