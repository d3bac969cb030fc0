package theme

import app.person2.ImageSource
import e9.c_2

/**
 * Shared relay through which refresh pushes the theme image source to every subscriber.
 */
object ThemeRelayHolder {
    val relay = c_2<ImageSource>()
}
