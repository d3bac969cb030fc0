package net.dorviria.component.main.ui.main.contact

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.app.DeviceKeyStore
import net.dorviria.app.ShadowRealm
import net.eightapp.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The contacts tab of the main screen as the application's injector builds it: the tab opens on
 * the page of the exchanged people (ContactFragment), both injected through ContactsInjection.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], shadows = [ShadowRealm::class, ShadowRealm.Core::class, ShadowRealm.Util::class], instrumentedPackages = ["io.realm"])
class ContactsTabTest {

    /** A plain host (no injector of its own): the tab's fragments inject through the application's. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theContactsTabOpensOnTheExchangedPeople() {
        DeviceKeyStore.install()
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller.get()
        val tab = ContactsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = tab.childFragmentManager.fragments
        val page = pages.firstOrNull { it is ContactFragment } as ContactFragment?
        assertNotNull(page)
        assertNotNull(page!!.view?.findViewById<android.widget.ListView>(R.id.contacts)?.adapter)
        // Destroyed, the screen's views leave the window: data that comes late lays out nothing in the next test.
        controller.pause().stop().destroy()
    }
}
