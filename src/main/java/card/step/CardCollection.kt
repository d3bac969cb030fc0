package card.step

import app.webview.ValueSource
import ocr2.OcrResult

/**
 * A value source of OCR results that also reports whether it currently has none.
 */
interface CardCollection : ValueSource<OcrResult> {

    val isEmpty: Boolean
}
