/*
 * Holds an image loader and an images store for callers, with disposal delegated to a fresh
 * AutoDisposeDelegate.
 */
package fenbera.ui

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.CardImageLoader
import scan.FenbeRaImagesStore

class ImageStoreBinder(
        val imageLoader: CardImageLoader,
        val imageStore: FenbeRaImagesStore
): AutoDisposable by AutoDisposeDelegate() {
}
