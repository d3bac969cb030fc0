package base.app.extension.common

import android.app.Activity
import androidx.appcompat.app.ActionBar
import app.view.CloseIconStyle
import net.dorviria.component.onair.ui.report.openUrl

/**
 * Header of a web page screen: the title stays hidden until the page gives one, and the up button
 * shows the close cross when [showCloseIcon] is set.
 */
fun ActionBar?.setupAsTranslucentHeader(showCloseIcon: Boolean) {
    val bar = this ?: return
    bar.setDisplayShowTitleEnabled(false)
    bar.setDisplayHomeAsUpEnabled(true)
    if (showCloseIcon) {
        bar.setHomeAsUpIndicator(CloseIconStyle.DEFAULT.iconRes)
    }
}

/** Opens [link] outside the app, in the browser. */
fun Activity.openExternalLink(link: String) = openUrl(this, link)
