/*
 * Runs a CardRegistrationKindStore over a StateWrapper of a MutableValue. RxAndroid's main thread
 * scheduler is swapped for the trampoline, so work put on the main thread runs on the test thread.
 */
package app.cardregistration

import app.dispatch5.ScreenStateDispatcher
import app.webview.MutableValue
import app.webview.RequestDelayer
import career.CareerPeriod
import core.option.None
import core.option.Option
import core.option.Some
import onboarding.settings.StateWrapper
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import rxinterop.toObservable

/**
 * The first step of the profile-card settings: a chosen kind is stored, and the step's stream of
 * the selection starts with the current value, then shows each choice.
 */
class CardRegistrationKindStoreTest {

    @Before
    fun deliverOnTheCallingThread() {
        // Both handlers are set: the init handler covers the scheduler created on first use, and
        // the other covers each later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Removes the handlers so later tests get the default main thread scheduler back.
        RxAndroidPlugins.reset()
    }

    @Test
    fun updateStoresTheKindAndTheSelectionStreamShowsIt() {
        val selection = StateWrapper(MutableValue<Option<CareerPeriod>>(None))
        val store = CardRegistrationKindStore(ScreenStateDispatcher(RequestDelayer()), selection)

        // The stream starts with the current value, so None comes at once.
        val observer = selection.toObservable().test()
        observer.assertValuesOnly(None)
        assertTrue(!None.NONE.isSome())

        store.update(CareerPeriod.PAST)

        // Waits for the second value before checking the full sequence.
        observer.awaitCount(2)
        observer.assertValuesOnly(None, Some(CareerPeriod.PAST))
        // The wrapper's value changes as well as its stream.
        assertEquals(Some(CareerPeriod.PAST), selection.getValue())
        assertTrue(selection.getValue().isSome())
    }
}
