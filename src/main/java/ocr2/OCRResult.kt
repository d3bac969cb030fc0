/*
 * Holds one OCR result's text fields, rotation, image path and card id.
 */
package ocr2

data class OCRResult(
    val name: String,
    val companyName: String,
    val mailAddress: String,
    val rotation: Int,
    val imageFilePath: String,
    val ocrResultCardId: Int
)
