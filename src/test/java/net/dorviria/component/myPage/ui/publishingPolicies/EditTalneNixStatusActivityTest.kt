package net.dorviria.component.myPage.ui.publishingPolicies

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import cymenia.ProfilePolicyItemKey
import net.eightapp.R
import net.dorviria.app.DeviceKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A publishing-policy item's status screen, opened as the items list opens it, lists both statuses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EditTalneNixStatusActivityTest {

    @Test
    fun bothStatusesAreListed() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditTalneNixStatusActivity::class.java)
            .putExtra("RECEIVE_KEY_ITEM_KEY", ProfilePolicyItemKey.values()[0])
        val controller = Robolectric.buildActivity(EditTalneNixStatusActivity::class.java, intent).setup()
        val list = controller.get().findViewById<ListView>(R.id.publishing_policy_status_list)

        assertEquals(2, list.adapter.count)
        assertTrue(list.adapter.getView(0, null, list) is TextView)
        controller.pause().stop().destroy()
    }
}
