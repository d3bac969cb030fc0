/*
 * A mention resolved to a display name. Its visible text is the name, and toString gives the id
 * tag instead. Its parcel is the Mention layout followed by the name, written by TextUtils so that
 * spans are kept. CREATOR reads the two parts back in the same order.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import pr.MentionResolution

class MentionPerson(
    override val mention: Mention,
    @JvmField
    val name: CharSequence
) : MentionElement(), MentionResolution {

    companion object CREATOR : Parcelable.Creator<MentionPerson> {
        override fun createFromParcel(parcel: Parcel): MentionPerson {
            return MentionPerson(
                    Mention.CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MentionPerson?> {
            return arrayOfNulls(size)
        }
    }

    override fun toSpannable(): Spannable {
        return SpannableStringBuilder(name)
    }

    override fun copy(): MentionPerson {
        // The name is rebuilt in a new SpannableStringBuilder, so spans or edits made on the copy
        // do not reach this element.
        return MentionPerson(Mention.copyOf(mention), SpannableStringBuilder(name))
    }

    override fun toString(): String {
        return with(mention) {
            // The when must cover every Kind, so adding a constant fails compilation here until it
            // gets a tag; PERSON with id 42 gives "<@p[42]>".
            when (kind) {
                Mention.Kind.PERSON -> "<@p[$id]>"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : MentionElement> element(): T {
        return this as T
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        mention.writeToParcel(out, flags)
        TextUtils.writeToParcel(name, out, flags)
    }
}
