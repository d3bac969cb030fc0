package app.friendcard

import app.model.Session
import core.option.None
import core.option.toOption
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.card.CardImage
import scan.FenbeRaImages

/**
 * The images of a photographed card: the front path, and the back path when the card was shot on
 * both sides (a missing back path gives no back image).
 */
internal fun PhotoData.toFenbeRaImages(): FenbeRaImages =
    FenbeRaImages(CardImage.fromPath(frontPath), backPath?.let { CardImage.fromPath(it) }.toOption())

/**
 * The image of an OCR-scanned card: the session keeps the front image's local path in bio (as
 * [OcrScanCardList] reads it); no back image is kept.
 */
internal fun Session.toFenbeRaImages(): FenbeRaImages =
    FenbeRaImages(CardImage.fromPath(bio), None)
