/*
 * Function object that, when invoked with the career range picker fragment, passes the stored view
 * and focus flag to its focusChanged.
 */
package net.dorviria.common.ui.dialogs

import android.view.View

/** 経歴期間選択ダイアログにフォーカス変化を通知するためのアクション */
class FocusChangedAction(
    val view: View,
    val hasFocus: Boolean,
) : (CareerRangePickerDialogFragment) -> Unit {
    override fun invoke(fragment: CareerRangePickerDialogFragment): Unit =
        fragment.focusChanged(view, hasFocus)
}
