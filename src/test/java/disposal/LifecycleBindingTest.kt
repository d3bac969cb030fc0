/*
 * Checks two lifecycle bindings on an Observable. bindToLifecycle, bound while resumed, ends the
 * stream with completion on ON_PAUSE. bindTo lasts through pause and stop, drops its subscription
 * on ON_DESTROY without a terminal event, and passes on the source's own completion before that.
 */
package disposal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Test

class LifecycleBindingTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the registry can be moved through its
         * states from the plain JUnit thread.
         */
        val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun bindToLifecycleWhileResumedEndsOnPause() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val source = PublishSubject.create<Int>()
        val test = source.bindToLifecycle(owner).test()
        source.onNext(1)
        // Pausing from RESUMED is the end point for a binding made while resumed, so the value
        // sent after it must not arrive.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        source.onNext(2)
        test.assertValues(1).assertComplete()
    }

    @Test
    fun bindToOutlivesPauseAndStopAndEndsOnDestroy() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val source = PublishSubject.create<Int>()
        val test = source.bindTo(owner).test()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        source.onNext(1)
        test.assertValues(1).assertNotComplete()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        source.onNext(2)
        // dropped without a terminal event, as disposing would
        org.junit.Assert.assertFalse(source.hasObservers())
        test.assertValues(1).assertNotComplete().assertNoErrors()
    }

    @Test
    fun bindToPassesOnTheSourcesCompletionWhileTheOwnerLives() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val source = PublishSubject.create<Int>()
        val test = source.bindTo(owner).test()
        source.onNext(1)
        source.onComplete()
        test.assertValues(1).assertComplete()
    }
}
