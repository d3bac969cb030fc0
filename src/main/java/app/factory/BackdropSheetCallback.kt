/*
 * Feeds bottom sheet state changes back into the backdrop: each new sheet state is mapped to a
 * backdrop state and passed to the owner's state handler, while slides are ignored.
 */
package app.factory

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.view.toBottomSheetState
import net.dorviria.domain.backdrop.BackdropState

class BackdropSheetCallback(private val owner: BackdropDisposables) : BottomSheetBehavior.BottomSheetCallback() {

    @Suppress("EmptyFunctionBlock")
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // do nothing on slide.
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val backdropState = BackdropState.values().find {
            it.toBottomSheetState() == newState
        }
        // Sheet states with no matching backdrop state are dropped.
        if (backdropState != null) {
            owner.stateHandler.execute(backdropState)
        }
    }
}
