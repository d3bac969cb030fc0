package net.dorviria.component.personDetail.ui.friend

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.domain.person.PersonId
import net.eightapp.R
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
 * A contact shared with the user's team (opened from a card detail's friend entry) and the team
 * colleagues connected to a person (opened from a detail screen's colleagues row) open through the
 * application's injector (PersonDetailInjection) with their lists' adapters set.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SharedFriendCardDetailActivityTest {
    @Test
    fun theSharedContactOpens() {
        DeviceKeyStore.install()
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedFriendCardDetailActivity::class.java)
            .putExtra("RECEIVE_KEY_PERSON_ID", PersonId(7))
        val activity = Robolectric.buildActivity(SharedFriendCardDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<RecyclerView>(R.id.card_list).adapter)
    }

    @Test
    fun theConnectedColleaguesOpen() {
        DeviceKeyStore.install()
        val intent = ConnectedColleaguesActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(7))
        val activity = Robolectric.buildActivity(ConnectedColleaguesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<RecyclerView>(R.id.list).adapter)
    }
}
