/*
 * A source of OCR results that also reports whether it is empty.
 */
package card.step

import app.webview.ValueSource
import ocr2.OCRResult

interface CardCollection : ValueSource<OCRResult> {

    val isEmpty: Boolean
}
