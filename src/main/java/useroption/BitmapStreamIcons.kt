package useroption

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Observable

/**
 * The icon the store holds now and each one it gets later; while the store holds none, nothing is
 * emitted.
 */
fun BitmapStream.observeIcon(): Observable<Bitmap> =
    observeChanges()
        .startWithItem(getValue())
        .filter { it.getOrNull() != null }
        .map { it.getOrThrow() }
