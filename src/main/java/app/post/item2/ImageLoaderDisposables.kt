/*
 * Pairs an image loader with auto-disposal, which is delegated to AutoDisposeDelegate.
 */
package app.post.item2

import app.image.glide.ImageLoader2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ImageLoaderDisposables(val imageLoader: ImageLoader2) : AutoDisposable by AutoDisposeDelegate()
