package app.keystore

import android.net.Uri
import scan.ImageCompressConfig
import scan.ImageCompressConfig.CardType
import scan.ImageCompressConfig.CaptureMode

/**
 * Null-returning members may be absent; Int members carry no marker for absence, so zero is a real
 * value to callers.
 */
interface KeyPackageSource {

    fun token(): String?

    fun title(): String?

    fun version(): Int

    fun label(): String?

    fun uri(): Uri?

    fun scheme(): String?

    fun host(): String?

    fun path(): String?

    fun port(): Int

    fun secret(): String?

    fun count(): Int

    fun tag(): String?

    fun flags(): Int

    /**
     * Returns null when no compression config applies to this card type and capture mode.
     */
    fun compress(modeType: CardType, modeCap: CaptureMode): ImageCompressConfig?

    fun keySize(): Int

    fun alias(): String?

    fun subject(): String?

    fun serialNumber(): Int

    fun validityDays(): Int

}
