package net.dorviria.component.companyDetail.ui.premium

import app.company.vp.NetworkSearchEntryPoint
import company.intents.CompanyIntentFactory
import net.dorviria.app.DeviceKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The team-plan appeal opened as its callers open it: the landing page gets the entry point's code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EightTeamAppealActivityTest {

    @Test
    fun theLandingPageGetsTheEntryPointTheCallerPut() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val intent = CompanyIntentFactory(app).createEightTeamAppealIntent(NetworkSearchEntryPoint.SETTINGS)
        val controller = Robolectric.buildActivity(EightTeamAppealActivity::class.java, intent).setup()

        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<EightTeamAppealLandingPageFragment>().single()
        assertEquals(NetworkSearchEntryPoint.SETTINGS.value, page.requireArguments().getInt("EXTRAS_KEY_ACCESS_SOURCE"))
        controller.pause().stop().destroy()
    }
}
