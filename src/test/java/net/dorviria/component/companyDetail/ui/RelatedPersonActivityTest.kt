package net.dorviria.component.companyDetail.ui

import android.content.ContentValues
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.company.CompanyId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The people of the card database at a company: the screen opens through the application's
 * injector (CompanyDetailInjection) and lists the persons with a card whose company id is the
 * company's (app.relatedperson.RelatedPersonSource), not those of other companies.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class RelatedPersonActivityTest {

    @Test
    fun thePersonsWithACardAtTheCompanyAreListed() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        val db = ComponentHolder.getComponent().cardSqliteDataSource().databaseHelper.database
        fun person(personId: Long, companyId: String) {
            db.insert("PERSONS", ContentValues().apply {
                put("PERSON_ID", personId)
                put("PERSON_KIND", 1)
                put("FIRST_CARD_ENTRY_STATUS", 40)
            })
            db.insert("CARDS", ContentValues().apply {
                put("PERSON_ID", personId)
                put("CARD_ID", personId * 10)
                put("CARD_KIND", 1)
                put("DISPLAY_ORDER", 1)
                put("CREATED_AT", "")
                put("UPDATED_AT", "")
                put("ENTRY_STATUS", 40)
                put("COMPANY_ID", companyId)
            })
        }
        person(1, "c1")
        person(2, "c2")
        person(3, "c1")
        val intent = RelatedPersonActivity.newIntent(application, CompanyId("c1"))
        val activity = Robolectric.buildActivity(RelatedPersonActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The database is read on an io thread; the rows come back on the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.adapter.itemCount < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = activity.findViewById<RecyclerView>(R.id.related_person_list)
        assertEquals(activity.adapter, list.adapter)
        assertEquals(2, activity.adapter.itemCount)
    }
}
