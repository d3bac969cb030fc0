package net.dorviria.component.main.ui.main.company

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.contacts.ContactMenuType
import net.dorviria.app.DeviceKeyStore
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.contact.ContactsInjection
import net.eightapp.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The company list page of the contacts tab as the application's injector builds it
 * (CompanyInjection): with the company display mode kept, the tab opens on CompanyFragment and its
 * list shows the presenter's adapter.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CompanyTabTest {

    /** A plain host (no injector of its own): the tab's fragments inject through the application's. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theCompanyModeOpensTheCompanyList() {
        DeviceKeyStore.install()
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller.get()
        ContactsInjection.contactMenuStore.setMenuType(ContactMenuType.COMPANY)
        try {
            val tab = ContactsFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val page = tab.childFragmentManager.fragments.firstOrNull { it is CompanyFragment } as CompanyFragment?
            assertNotNull(page)
            val list = page!!.requireView().findViewById<RecyclerViewEmptySupport>(R.id.list_view)
            assertSame(page.binder.adapter, list.adapter)
        } finally {
            // The display mode store is one for the process (ContactsInjection): the next tests
            // start on the exchanged people again.
            ContactsInjection.contactMenuStore.setMenuType(ContactMenuType.EXCHANGED_PERSON)
            shadowOf(Looper.getMainLooper()).idle()
            // Destroyed, the screen's views leave the window: data that comes late lays out nothing in the next test.
            controller.pause().stop().destroy()
        }
    }
}
