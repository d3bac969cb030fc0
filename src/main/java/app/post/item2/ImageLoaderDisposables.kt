package app.post.item2

import app.image.ImageLoader
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Pairs an image loader with an auto-dispose scope supplied by AutoDisposeDelegate.
 */
class ImageLoaderDisposables(val imageLoader: ImageLoader) : AutoDisposable by AutoDisposeDelegate()
