/*
 * Sealed Parcelable parent that both OcrId and PhotoId extend.
 */
package net.dorviria.domain.friendCardScan

import android.os.Parcelable

sealed class FenbeRaId : Parcelable
