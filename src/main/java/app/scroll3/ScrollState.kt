package app.scroll3

import android.os.Parcelable

/**
 * スクロール位置を保持します。
 */

data class ScrollState(val scrollState: Parcelable)
