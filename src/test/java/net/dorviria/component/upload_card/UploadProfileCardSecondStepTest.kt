package net.dorviria.component.upload_card

import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.onboarding.CareerDate
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The own card's settings, second step (current or past job): each fragment injects on the settings
 * screen, with the send of the card over the screen's settings.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class UploadProfileCardSecondStepTest {

    @Test
    fun secondStepFragmentsInjectOnTheSettingsScreen() {
        DeviceKeyStore.install()
        val activity = Robolectric.buildActivity(UploadProfileCardSettingsActivity::class.java).setup().get()
        val current = UploadProfileCardSettingsSecondCurrentFragment()
        val past = UploadProfileCardSettingsSecondPastFragment()
        activity.supportFragmentManager.beginTransaction().add(current, "current").add(past, "past").commitNow()

        assertTrue(current.sendSettingsProfileCardUseCase is SendSettingsProfileCardUseCase)
        assertTrue(past.sendSettingsProfileCardUseCase is SendSettingsProfileCardUseCase)
        assertSame(activity, current.setActionBarTitleActionAction)
        assertSame(activity.selectedCardRegistrationKindStore, current.selectedCardRegistrationKindStore)
    }

    /**
     * A past card's career runs from its start to its end: a start after the end is refused before
     * anything is sent; a start before the end passes the check (and, with no registration kind
     * chosen yet, stops at that).
     */
    @Test
    fun aCareerThatStartsAfterItEndsIsRefused() {
        DeviceKeyStore.install()
        val activity = Robolectric.buildActivity(UploadProfileCardSettingsActivity::class.java).setup().get()
        val past = UploadProfileCardSettingsSecondPastFragment()
        activity.supportFragmentManager.beginTransaction().add(past, "past").commitNow()

        activity.updateCareerFromUseCase.executeBlocking(CareerDate(2020, 5, 1))
        activity.updateCareerToUseCase.executeBlocking(CareerDate(2019, 3, 31))
        past.sendSettingsProfileCardUseCase.getSingle().test().assertError(SendSettingsProfileCardUseCase.CareerDateException)

        activity.updateCareerToUseCase.executeBlocking(CareerDate(2021, 3, 31))
        assertThrows(IllegalStateException::class.java) { past.sendSettingsProfileCardUseCase.getSingle() }
    }

    /** The start date's picker, open when the settings screen is recreated (a rotation), comes back with it. */
    @Test
    fun theDatePickerOutlivesARotation() {
        DeviceKeyStore.install()
        val controller = Robolectric.buildActivity(UploadProfileCardSettingsActivity::class.java).setup()
        val past = UploadProfileCardSettingsSecondPastFragment()
        controller.get().supportFragmentManager.beginTransaction().add(past, "past").commitNow()
        past.requireView().findViewById<android.view.View>(net.eightapp.R.id.from_date).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is CareerDateSettingsFragment })
    }
}
