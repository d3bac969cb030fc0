/*
 * Connects a bottom sheet to backdrop state and decides what Back does. bindBottomSheet passes the
 * sheet behavior to the shared BackdropDisposables and attaches a sheet callback built from that
 * same object. It also subscribes to the memo count. handleBackPress reads the current state from
 * the state source and either finishes the activity, pops a memo detail fragment, or asks the
 * navigator to hide the sheet.
 */
package app.backdrop.ui

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import callbacks.BackdropStateStore
import app.factory.BackdropDisposables
import app.factory.BackdropSheetCallback
import app.backdrop.BackdropStateSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.domain.backdrop.BackdropState
import app.colleague.MemoCountStore as PersonProfileStore

class BackdropBinder(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val backdropStateStore: BackdropStateSource,
    private val personDetailMemoCountStore: PersonProfileStore,
    private val navigator: BackdropStateStore,
    private val backdropDisposables: BackdropDisposables
) : AutoDisposable by AutoDisposeDelegate() {

    fun bindBottomSheet(bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>) {
        // State 変化の監視
        backdropDisposables.setDisposables(bottomSheetBehavior)

        bottomSheetBehavior.addBottomSheetCallback(BackdropSheetCallback(backdropDisposables))

        // データ変更を監視
        val memoCountObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Boolean>(
            { hasMemo ->
                if (!hasMemo) navigator.execute(BackdropState.HIDDEN)
            },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        // Each count becomes whether it is above zero. A count of 0 emits false and sends HIDDEN,
        // while 1 or more does nothing. The observer has no error handler, so a stream error goes
        // to RxJava's global error hook.
        personDetailMemoCountStore.observeChanges().map { count -> count.value > 0 }
            .subscribe(memoCountObserver)
        memoCountObserver.autoDispose()
    }

    fun handleBackPress() {
        // States other than HIDDEN, COLLAPSED and EXPANDED reach the empty else branch, and Back
        // then does nothing.
        when (backdropStateStore.getValue()) {
            BackdropState.HIDDEN, BackdropState.COLLAPSED -> {
                activity.finish()
            }
            BackdropState.EXPANDED -> {
                // Only the last fragment in the manager's list is checked. Popping the back stack
                // closes the memo detail but leaves the sheet expanded.
                if (fragmentManager.fragments.lastOrNull() is MemoDetailFragment) {
                    fragmentManager.popBackStack()
                } else {
                    navigator.execute(BackdropState.HIDDEN)
                }
            }
            else -> { }
        }
    }
}
