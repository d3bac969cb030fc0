package app.view

import androidx.appcompat.app.ActionBar

/**
 * Action bar of a screen closed with a cross: the up button shows [closeIconStyle]'s icon; the
 * title stays hidden until [updateActionBarTitle] gives one.
 */
fun ActionBar.setupActionBar(closeIconStyle: CloseIconStyle = CloseIconStyle.DEFAULT) {
    setDisplayShowTitleEnabled(false)
    setDisplayHomeAsUpEnabled(true)
    setHomeAsUpIndicator(closeIconStyle.iconRes)
}

/**
 * Shows [title] (a null title hides it) and keeps the cross of [closeIconStyle] as the up button.
 */
fun ActionBar.updateActionBarTitle(title: CharSequence?, closeIconStyle: CloseIconStyle = CloseIconStyle.DEFAULT) {
    this.title = title
    setDisplayShowTitleEnabled(title != null)
    setDisplayHomeAsUpEnabled(true)
    setHomeAsUpIndicator(closeIconStyle.iconRes)
}
