/*
 * Holds the context, image loader, icon binder and navigator used to open a recommended report's
 * detail. All of them are nullable, and the class has no behavior of its own.
 */
package ui.navigation

import android.content.Context
import app.factory.UserIconBinder
import app.image.glide.ImageLoader2
import report.feed.PickUpRecommendedReport

class DetailLauncher(
    val context: Context?,
    val imageLoader: ImageLoader2?,
    val userIconBinder: UserIconBinder?,
    val navigator: OpenDetailListener?,
) {
    interface OpenDetailListener {
        fun openDetail(report: PickUpRecommendedReport)
    }
}
