/*
 * A mention that has no name to show: it keeps the id tag in toString, but it renders as empty
 * text. Its parcel holds only the Mention.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder

class MentionPlaceHolder(
    @JvmField
    val mention: Mention
) : MentionElement() {

    companion object CREATOR : Parcelable.Creator<MentionPlaceHolder> {
        override fun createFromParcel(parcel: Parcel): MentionPlaceHolder {
            return MentionPlaceHolder(
                    Mention.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MentionPlaceHolder?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return with(mention) {
            when (kind) {
                // Same tag form as a resolved person, so a message's toString does not change when
                // a name is filled in.
                Mention.Kind.PERSON -> "<@p[$id]>"
            }
        }
    }

    override fun toSpannable(): Spannable {
        // Zero length means this element takes no characters in rendered output, and
        // MentionableMessage.rangeOf skips it.
        return SpannableStringBuilder()
    }

    override fun copy(): MentionPlaceHolder {
        return MentionPlaceHolder(Mention.copyOf(mention))
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        mention.writeToParcel(out, flags)
    }
}
