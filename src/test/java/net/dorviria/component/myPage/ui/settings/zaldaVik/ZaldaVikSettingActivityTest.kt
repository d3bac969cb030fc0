package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import company.connection.MyConnectionList
import net.dorviria.app.DeviceKeyStore
import net.dorviria.app.TestApp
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

/** The company connection setting opens with its list bound, and its help icon shows the help dialog. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ZaldaVikSettingActivityTest {

    @Test
    fun theListIsBoundAndTheHelpIconOpensTheHelp() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ZaldaVikSettingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.findViewById<RecyclerView>(R.id.connection_list).adapter)
        // the list's realm is observed on the main thread (off a looper its listener throws and the list is cleared)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ZaldaVikSettingFragment>().single()
            .companyConnectionsStore as MyConnectionList
        for (i in 0 until 50) if (list.myConnection == null) TestApp.idle()
        assertNotNull(list.myConnection)
        activity.findViewById<View>(R.id.connection_help_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment })
        controller.pause().stop().destroy()
    }
}
