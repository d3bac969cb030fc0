/*
 * Pairs an ad loader with disposal handling delegated to AutoDisposeDelegate.
 */
package app.post.item2

import app.ad2.AdLoader
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ImageBindingDisposables(
    val imageLoader: AdLoader
) : AutoDisposable by AutoDisposeDelegate()
