/*
 * Maps a domain backdrop state to the matching BottomSheetBehavior state constant. The when is
 * exhaustive, so any new state must be mapped here.
 */
@file:JvmName("BackdropStateMapper")

package app.view

import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.domain.backdrop.BackdropState

fun BackdropState.toBottomSheetState(): Int = when (this) {
    BackdropState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
    BackdropState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
    BackdropState.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
}
