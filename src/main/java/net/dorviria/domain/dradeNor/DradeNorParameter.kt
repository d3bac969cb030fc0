/*
 * Wraps a string-to-string map in a Parcelable data class so it can travel through a Bundle or
 * Intent.
 */
package net.dorviria.domain.dradeNor

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class DradeNorParameter(
    val paramMap: Map<String, String>
) : Parcelable
