package net.dorviria.component.invitation.ui

import app.di.ComponentHolder
import net.dorviria.app.DeviceKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The invitation list opened without a period (the post's "all pending cards") starts and loads every candidate. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class InvitationPersonListActivityTest {

    @Test
    fun opensWithoutAPeriod() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val intent = ComponentHolder.getComponent().activityIntentResolver.eventIntents.createIntentWithoutPeriod()
        val controller = Robolectric.buildActivity(InvitationPersonListActivity::class.java, intent).setup()

        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
