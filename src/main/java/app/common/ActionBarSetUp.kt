package app.common

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

/**
 * Shows or hides the up button of [actionBar] and sets its title; a screen without an action bar
 * (null) is left as it is.
 */
fun setUpActionBar(actionBar: ActionBar?, displayHomeAsUp: Boolean, @StringRes titleResId: Int) {
    actionBar ?: return
    actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp)
    actionBar.setTitle(titleResId)
}

/** [setUpActionBar] in extension form. */
@JvmName("setUpActionBarOn")
fun ActionBar?.setUpActionBar(displayHomeAsUp: Boolean, @StringRes titleResId: Int) =
    setUpActionBar(this, displayHomeAsUp, titleResId)
