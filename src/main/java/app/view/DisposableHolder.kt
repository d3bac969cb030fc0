package app.view

import app.image.glide.ImageClearer
import disposable.Disposable

/**
 * Adapts a Disposable to ImageClearer, so clearing the image disposes the work behind it.
 */
class DisposableHolder(private val disposable: Disposable) : ImageClearer {
    override fun clear() {
        disposable.dispose()
    }
}
