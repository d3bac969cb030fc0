/*
 * Checks that an AutoDisposeDelegate built with a child disposes only the entries under a given
 * tag. It also checks that disposing with a null tag ends every entry in both the owner and its
 * child, and that the owner still accepts new additions afterwards.
 */
package app.rx.dispatch

import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AutoDisposeDelegateTest {
    @Test
    fun disposingATagLeavesTheOthersAndDisposingAllTakesChildrenToo() {
        val child = AutoDisposeDelegate()
        val owner = AutoDisposeDelegate(child)
        val untagged = Disposable.empty()
        val tagged = Disposable.empty()
        val inChild = Disposable.empty()
        owner.add(untagged)
        owner.add(tagged, "search")
        child.add(inChild)

        // A tag reaches only its own entries, so the untagged entry and the child's entry stay
        // live.
        owner.dispose("search")
        assertTrue(tagged.isDisposed)
        assertFalse(untagged.isDisposed)
        assertFalse(inChild.isDisposed)

        owner.dispose(null)
        assertTrue(untagged.isDisposed)
        assertTrue(inChild.isDisposed)

        // The owner stays usable after disposing everything.
        val later = Disposable.empty()
        owner.add(later)
        assertFalse(later.isDisposed)
    }
}
