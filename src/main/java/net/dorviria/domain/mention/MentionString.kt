/*
 * A plain text run inside a message. text is mutable so that MentionableMessage.insertElement can
 * merge an inserted neighbouring string into this one instead of adding an element.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

class MentionString(
    @JvmField
    var text: CharSequence,
) : MentionElement() {

    companion object CREATOR : Parcelable.Creator<MentionString> {
        override fun createFromParcel(parcel: Parcel): MentionString {
            return MentionString(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MentionString?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An already Spannable text is returned as the same instance, so spans set on the result
     * change this element's text.
     */
    override fun toSpannable(): Spannable =
        if (text is Spannable) text as Spannable else SpannableString(text)

    /**
     * A Spannable text gets its own SpannableString copy, while any other CharSequence is shared
     * with the copy.
     */
    override fun copy(): MentionString =
        MentionString(text = if (text is Spannable) SpannableString(text) else text)

    fun setText(text: CharSequence) {
        this.text = text
    }

    override fun describeContents() = 0

    override fun toString(): String =
        text.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // TextUtils writes the spans along with the characters, and CREATOR reads them back.
        TextUtils.writeToParcel(text, out, flags)
    }
}
