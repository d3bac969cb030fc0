package net.dorviria.util.ext

import android.view.Window
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.presentation.ActionBarIconColor
import net.dorviria.presentation.StatusBarColor

/**
 * Sets the action bar up: the up button, the title (the bar keeps its own when null) and the up
 * arrow in [iconColor].
 */
fun setUpActionBar(actionBar: ActionBar?, displayHomeAsUp: Boolean, title: String?, iconColor: ActionBarIconColor) {
    actionBar ?: return
    actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp)
    if (title != null) actionBar.title = title
    ContextCompat.getDrawable(actionBar.themedContext, androidx.appcompat.R.drawable.abc_ic_ab_back_material)?.let {
        val arrow = DrawableCompat.wrap(it.mutate())
        DrawableCompat.setTint(arrow, iconColor.color)
        actionBar.setHomeAsUpIndicator(arrow)
    }
}

/** Colours the status bar with [colorRes], its icons in [iconColor]. */
fun Window.applyStatusBarColor(@ColorRes colorRes: Int, iconColor: StatusBarColor) {
    statusBarColor = ContextCompat.getColor(context, colorRes)
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = iconColor == StatusBarColor.BLACK
}

/** Only the errors no one has handled yet. */
fun Flowable<UseCase.UseCaseEvent.Error>.notHandled(): Flowable<UseCase.UseCaseEvent.Error> = filter { !it.handled }

/** The action log's parameters: the entries that have a value. */
fun Map<String, Any?>.toLogParams(): Map<String, Any> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
