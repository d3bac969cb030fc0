package app.model5

import app.di.ComponentHolder
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.post.PostId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The app's Realm store (the graph's RealmManager): what its reads do when a row is missing, and the seeded rows after clearAll. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class RealmManagerTest {

    @Test
    fun missingRowsFailAsTheQueriesSay() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val realm = ComponentHolder.getComponent().realmProvider()
        realm.clearAll() // the stand-in's store outlives a test: an earlier test's login stored "me"
        assertFalse(realm.hasError())
        assertThrows(IllegalStateException::class.java) { realm.readQuery { requireMe(it) } }
        val missing = assertThrows(IllegalArgumentException::class.java) { realm.readQuery { requirePersonById(it, 1L) } }
        assertEquals("personId: 1 not found", missing.message)
        assertThrows(IllegalStateException::class.java) { realm.readQuery { requirePost(it, PostId("p1")) } }
        assertEquals("ID_GLOBAL_SEARCH_RESULT", realm.readQuery { findGlobalSearchResult(it) }.id)
        realm.clearAll()
        assertEquals("ID_FEED", realm.readQuery { requireFeed(it) }.name)
    }
}
