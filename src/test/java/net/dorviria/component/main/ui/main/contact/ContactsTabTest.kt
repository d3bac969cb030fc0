package net.dorviria.component.main.ui.main.contact

import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.di.ComponentHolder
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.app.DeviceKeyStore
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The contacts tab of the main screen as the application's injector builds it: the tab opens on
 * the page of the exchanged people (ContactFragment), both injected through ContactsInjection.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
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

    /** A person in the card database shows in the list under its exchange month, name and company shown. */
    @Test
    fun anExchangedPersonShowsWithItsNameAndCompany() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val db = ComponentHolder.getComponent().notificationHelper.openDatabase()
        db.insert("PERSONS", ContentValues().apply {
            put("PERSON_ID", 9107); put("PERSON_KIND", 3); put("FIRST_CARD_ENTRY_STATUS", 40)
            put("EXCHANGE_TIMESTAMP", "2024-03-05T10:00:00+0900"); put("NUMERICAL_EXCHANGE_TIMESTAMP", 202403)
        })
        val card = ContentValues()
        for (column in listOf("FRONT_FULL_NAME_READING", "FRONT_EMAIL", "FRONT_COMPANY_NAME_READING", "FRONT_DEPARTMENT", "FRONT_TITLE",
                "FRONT_POSTAL_CODE", "FRONT_ADDRESS", "FRONT_COMPANY_PHONE_NUMBER", "FRONT_DEPARTMENT_NUMBER", "FRONT_DIRECT_LINE_NUMBER",
                "FRONT_COMPANY_FAX_NUMBER", "FRONT_MOBILE_PHONE_NUMBER", "FRONT_URL1", "CARRIER_DATE_FROM", "CARRIER_DATE_TO",
                "NAME_SORT_TEXT", "COMPANY_ID", "CREATED_AT", "UPDATED_AT")) {
            card.put(column, "")
        }
        card.put("PERSON_ID", 9107); card.put("CARD_ID", 910701); card.put("CARD_KIND", 3); card.put("DISPLAY_ORDER", 1)
        card.put("FRONT_FULL_NAME", "Taro Yamada"); card.put("FRONT_COMPANY_NAME", "Acme")
        card.put("ENTRY_STATUS", 40); card.put("JOB_STATUS", "current_job")
        db.insert("CARDS", card)

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val tab = ContactsFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (tab.childFragmentManager.fragments.first { it is ContactFragment }).requireView().findViewById<ListView>(R.id.contacts)
        // The graph's card database outlives a test: other tests' people may be listed too.
        val item = app.contacts.ContactListItem.PersonId(net.dorviria.domain.person.PersonId(9107))
        fun position() = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it) == item }
        repeat(100) { if (position() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val row = list.adapter.getView(position()!!, null, list)
        repeat(100) { if (row.findViewById<TextView>(R.id.name).visibility != View.VISIBLE) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals("Taro Yamada", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.name).visibility)
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.company_name).visibility)
        controller.pause().stop().destroy()
    }
}
