/*
 * Bundles a virtual card's QR code URL, card URL and bitmap image.
 */
package message

import android.graphics.Bitmap

data class VirtualCard(val qrCodeUrl: String, val virtualCardUrl: String, val image: Bitmap)
