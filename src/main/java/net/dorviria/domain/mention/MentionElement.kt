package net.dorviria.domain.mention

import android.os.Parcelable
import android.text.Spannable
import pr.Copyable

/**
 * Sealed, so a `when` over elements, as in getMentions, has to cover every subclass.
 */
sealed class MentionElement : Copyable<MentionElement>, Parcelable {

    /**
     * Returns the text shown in the editor. Placeholders give an empty one.
     */
    abstract fun toSpannable(): Spannable

    /**
     * @return a tag like "<@p[1]>" for mentions, the plain text for strings.
     */
    abstract override fun toString(): String
}
