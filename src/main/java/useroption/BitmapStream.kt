/*
 * Declares a value source that supplies optional bitmaps.
 */
package useroption

import android.graphics.Bitmap
import app.webview.ValueSource
import core.option.Option

interface BitmapStream : ValueSource<Option<out Bitmap>>
