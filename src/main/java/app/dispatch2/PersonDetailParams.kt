/*
 * Bundles the context, navigator, image loader, environment config and action logger used by
 * person detail views; ImageSize holds the size codes sent in image URLs.
 */
package app.dispatch2

import app.actionlog.ActionLogger
import android.content.Context
import app.environment.EnvironmentConfig
import app.image.glide.ImageLoader2
import persondetail.PersonDetailNavigator

class PersonDetailParams(
        val context: Context,
        val personDetailActions: PersonDetailNavigator,
        val imageLoader: ImageLoader2,
        val memoRepository: EnvironmentConfig,
        val personRepository: ActionLogger
) {

    enum class ImageSize(val value: String) {
        SMALL("S"), LARGE("L");
    }
}
