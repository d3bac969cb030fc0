/*
 * Wraps a web-view destination as either a SessionLink case or a direct Uri, and both forms can be
 * parcelled. Each wrapper writes its payload with writeParcelable, which records the runtime class
 * name. That lets the reading side find the right SessionLink subclass and its CREATOR without a
 * tag of its own.
 */
package net.dorviria.domain.webView

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class WebViewLink : Parcelable {
  /**
   * SessionLinkで遷移先を指定するリンク
   */
  data class WithSessionLink(val kind: SessionLink) : WebViewLink() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(kind, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<WithSessionLink> = object : Parcelable.Creator<WithSessionLink> {
        override fun createFromParcel(parcel: Parcel): WithSessionLink {
          // The class loader is passed so the SessionLink subclasses can be resolved; the not-null
          // assertion throws if the parcel held null.
          return WithSessionLink(parcel.readParcelable<SessionLink>(WithSessionLink::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<WithSessionLink?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
  /**
   * セッションを使わずにURLを直接指定するリンク
   */
  data class NonSessionUrl(val url: Uri) : WebViewLink() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(url, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<NonSessionUrl> = object : Parcelable.Creator<NonSessionUrl> {
        override fun createFromParcel(parcel: Parcel): NonSessionUrl {
          // Reads the Uri the same way; a null entry throws here.
          return NonSessionUrl(parcel.readParcelable<Uri>(NonSessionUrl::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<NonSessionUrl?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
