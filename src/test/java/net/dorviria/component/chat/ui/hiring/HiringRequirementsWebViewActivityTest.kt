package net.dorviria.component.chat.ui.hiring

import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A chat message's requirement link opens the requirement page, whose HTML the requirement API
 * answers as text (RequirementApi.getRequirementByHash): through the app's graph the load starts
 * (the graph's Retrofit had no converter for a text answer, and the screen threw as it opened).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HiringRequirementsWebViewActivityTest {

    @Test
    fun theRequirementPageStartsLoadingByItsHash() {
        DeviceKeyStore.install()
        val intent = HiringRequirementsWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "abc")
        // onCreate runs the page's load through the graph's requirement API.
        val controller = Robolectric.buildActivity(HiringRequirementsWebViewActivity::class.java, intent).setup()
        try {
            assertFalse(controller.get().isFinishing)
            assertNotNull(controller.get().loadRequirementsUseCase.getSingle("abc"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
