/*
 * Lets an Rx Disposable act as an ImageClearer: clearing disposes the wrapped subscription.
 */
package app.view

import io.reactivex.disposables.Disposable

import app.image.glide.ImageClearer

class DisposableHolder(private val disposable: Disposable) : ImageClearer {
    override fun clear() {
        disposable.dispose()
    }
}
