/*
 * Holds one app-wide PublishRelay that passes ImageSource values to its current subscribers.
 */
package theme

import com.jakewharton.rxrelay3.PublishRelay

import app.person2.ImageSource

object ThemeRelayHolder {
    val relay = PublishRelay.create<ImageSource>()
}
