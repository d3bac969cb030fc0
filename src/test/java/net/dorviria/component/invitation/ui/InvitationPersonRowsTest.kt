package net.dorviria.component.invitation.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Collections

/**
 * The invitation candidates: the rows are rebuilt from the local database off the main thread and
 * reach the screen's list on the main thread, with the tapped person checked.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class InvitationPersonRowsTest {

    @Test
    fun theCandidatesReachTheListOnTheMainThread() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val db = ComponentHolder.getComponent().personDao().helper.database
        db.execSQL("INSERT INTO PERSONS (PERSON_ID, PERSON_KIND, FIRST_CARD_ENTRY_STATUS) VALUES (41, 3, 40)")
        db.execSQL("INSERT INTO CARDS (PERSON_ID, CARD_ID, CARD_KIND, DISPLAY_ORDER, FRONT_FULL_NAME, CREATED_AT, UPDATED_AT, ENTRY_STATUS, COMPANY_ID) VALUES (41, 410, 3, 1, 'Hanako Sato', '', '', 40, '')")
        val intent = ComponentHolder.getComponent().activityIntentResolver.eventIntents.createIntentWithoutPeriod()
        val controller = Robolectric.buildActivity(InvitationPersonListActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.person_list)
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { threads += Thread.currentThread() }
        })

        (activity.invitationCandidatePersonsStore as app.concurrent.tasks.CandidatePersonsStorage).accept(listOf(PersonId(41)))
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { threads.size >= 2 && (list.findViewHolderForAdapterPosition(0) as? InvitationPersonViewHolder)?.checkbox?.isChecked == true }

        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        assertTrue((list.findViewHolderForAdapterPosition(0) as? InvitationPersonViewHolder)?.checkbox?.isChecked == true)
        controller.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
