package app.factory

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.backdrop.BackdropStateSource
import app.view.toBottomSheetState
import callbacks.BackdropStateStore
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the state source and handler for the sheet callback; disposal is delegated to
 * AutoDisposeDelegate.
 */
class BackdropDisposables(
        val backdropStateStore: BackdropStateSource,
        val stateHandler: BackdropStateStore
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Keeps the bottom sheet in the backdrop state: every state change moves the sheet (kept until
     * this holder is disposed).
     */
    fun setDisposables(bottomSheetBehavior: BottomSheetBehavior<*>) {
        backdropStateStore.observeChanges()
            .subscribe { bottomSheetBehavior.state = it.toBottomSheetState() }
            .autoDispose()
    }
}
