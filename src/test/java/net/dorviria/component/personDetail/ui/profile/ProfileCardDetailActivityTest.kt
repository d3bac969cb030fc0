package net.dorviria.component.personDetail.ui.profile

import androidx.recyclerview.widget.RecyclerView
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.waitFor
import net.eightapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** An Eight contact's profile, opened from the contacts tab's row (ProfileCardDetailActivity), shows the person's rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ProfileCardDetailActivityTest {
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()


    @Test
    fun aContactsProfileOpensFromTheContactsTab() {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, "Hanako Suzuki").performClick()
        val profile = PeopleScreens.next(list.context as android.app.Activity, ProfileCardDetailActivity::class.java)
        val rows = profile.findViewById<RecyclerView>(R.id.card_list)
        waitFor { rows.adapter!!.itemCount > 5 && "Hanako Suzuki" in PeopleScreens.texts(rows) }
    }
}
