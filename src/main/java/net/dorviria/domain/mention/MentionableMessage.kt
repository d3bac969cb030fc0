/*
 * Models a message as an ordered list of elements whose rendered text is the concatenation of each
 * element's spannable. Character offsets are found by walking the list and summing element
 * lengths. findElementsInRange and rangeOf map offsets to elements, and render joins the decorated
 * pieces into one Editable. The parcel is the element count followed by each element as a
 * Parcelable. Changing elements directly bypasses the merging done by insertElement.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import pr.Copyable
import pr.ElementTextFunction
import pr.HalfOpenRange
import pr.InclusiveRange
import pr.MentionSpanDecorator

/**
 * メンション要素の並びで表すメッセージ
 *
 * [MentionString] を挿入するとき、隣に [MentionString] があれば
 * 要素を増やさずにその文字列へまとめる。
 */
class MentionableMessage(
    @JvmField
    val elements: MutableList<MentionElement>
) : Iterable<MentionElement>, Copyable<MentionableMessage>, Parcelable {

    constructor() : this(mutableListOf())

    constructor(elements: Collection<MentionElement>) : this(elements.toMutableList())

    companion object CREATOR : Parcelable.Creator<MentionableMessage> {

        override fun createFromParcel(parcel: Parcel): MentionableMessage {
            // Reads exactly the count that writeToParcel wrote, using this class's loader so the
            // concrete element subclasses can be found.
            val size = parcel.readInt()
            val elements = ArrayList<MentionElement?>(size)
            for (i in 0 until size) {
                elements += parcel.readParcelable<MentionElement>(
                    MentionableMessage::class.java.classLoader
                )
            }
            @Suppress("UNCHECKED_CAST")
            return MentionableMessage(elements as MutableList<MentionElement>)
        }

        override fun newArray(size: Int): Array<MentionableMessage?> {
            return arrayOfNulls(size)
        }
    }

    fun insertElement(index: Int, element: MentionElement): MentionableMessage = apply includeBuilder@{
        // Merging is tried only for an index from 0 through size and a MentionString; an
        // out-of-range index reaches add and throws.
        if (index in 0..elements.lastIndex + 1 && element is MentionString) {
            val previous = if (index > 0) elements[index - 1] as? MentionString else null
            val next = if (index <= elements.lastIndex) elements[index] as? MentionString else null
            // The previous neighbour wins. With [S("ab"), P, S("cd")], inserting S("x") at 1 gives
            // "abx", and at 2 gives "xcd". In both cases the inserted object itself is never
            // stored.
            if (previous != null) {
                previous.text = previous.text.replaceRange(previous.text.length, previous.text.length, element.text)
                return@includeBuilder
            }
            if (next != null) {
                next.text = next.text.replaceRange(0, 0, element.text)
                return@includeBuilder
            }
        }
        elements.add(index, element)
    }


    override fun copy(): MentionableMessage {
        return deepCopy()
    }

    fun deepCopy(): MentionableMessage {
        // Each element is copied through its own copy(), so the two messages share no element
        // objects.
        return MentionableMessage(elements.map { it.copy() })
    }

    val lastIndex: Int
        get() = elements.lastIndex

    val isEmpty: Boolean
        get() {
            // 要素が一つでもあれば空ではない
            return elements.all { elements.isEmpty() }
        }

    /**
     * @param overlap true のとき、範囲の境界に接するだけの要素も対象にする
     */
    fun findElementsInRange(range: HalfOpenRange, overlap: Boolean): List<MentionElement> {
        if (elements.isEmpty()) return listOf()

        val resultIndices = mutableListOf<Int>()
        var offset = 0
        // Each element's length comes from ElementTextFunction's result, and the element covers
        // [start, end); lengths 3, 0, 2 give [0,3), [3,3), [3,5).
        for ((i, element) in elements.map(ElementTextFunction).withIndex()) {
            val start = offset
            val end = start + (element as CharSequence).length
            offset = end
            if (range.isNotEmpty()) {
                // 渡された範囲とこの要素の共通部分で判定する
                val intersection = (range.start..range.endExclusive).intersect(start..end)
                val overlapRange = intersection.minOrNull()?.let { min ->
                    intersection.maxOrNull()?.let { max -> HalfOpenRange(min, max) }
                }
                if (overlapRange != null && (overlapRange.isNotEmpty() || overlap)) {
                    resultIndices += i
                }
            } else {
                // An empty range is a caret. With the caret at 3 and elements [0,3) and [3,5),
                // overlap picks both; otherwise it picks neither, since the caret must lie
                // strictly inside an element.
                if (overlap) {
                    // 指定位置を含んでいる
                    if (range.start in start..end && range.endExclusive in start..end) {
                        resultIndices += i
                    }
                } else {
                    // 指定位置を内側に含んでいる
                    if (range.start > start && range.endExclusive < end) {
                        resultIndices += i
                    }
                }
            }
        }
        // Matches are returned in list order.
        return resultIndices.map { elements[it] }
    }

    fun getMentions(): List<Mention> {
        // Only placeholders and persons carry a mention, and the when is exhaustive over the
        // sealed class.
        return elements.mapNotNull {
            when (it) {
                is MentionString -> null
                is MentionPlaceHolder -> it.mention
                is MentionPerson -> it.mention
            }
        }
    }

    fun rangeOf(element: MentionElement): InclusiveRange? {
        if (elements.isEmpty()) return null

        var offset = 0
        for (e in elements) {
            // Zero-length elements are skipped and do not advance the offset, so a placeholder
            // never gets a range.
            val length = e.toSpannable().length
            if (length == 0) continue

            val range = offset until offset + length
            offset = range.last + 1

            // Matching uses equals; the element classes shown here do not override it, so this
            // compares identity.
            if (element == e) {
                // The range is inclusive: with lengths 3 and 2, the second element gives 3..4.
                return InclusiveRange(range)
            }
        }
        return null
    }

    /**
     * @param decorator 各要素とその表示用文字列を受け取り、連結する文字列を返す
     */
    fun render(decorator: (MentionElement, Spannable) -> Spannable): Editable {
        return SpannableStringBuilder().apply {
            // Every element is decorated separately, with its own spannable, and the results are
            // appended in list order.
            for (e in elements.map { decorator(it, it.toSpannable()) }) {
                append(e)
            }
        }
    }

    fun renderWith(decorator: MentionSpanDecorator): Editable {
        return render { element, text ->
            decorator.decorate(element, text)
        }
    }

    override fun toString(): String {
        // At most 3000 elements are joined, and any beyond that are dropped without a marker.
        return elements.joinToString(separator = "", limit = 3000, truncated = "") { it.toString() }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun iterator(): Iterator<MentionElement> {
        return elements.iterator()
    }

    fun indexOfElement(element: MentionElement): Int {
        return elements.indexOf(element)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        elements.let {
            // Count first, then each element, which is the order createFromParcel reads.
            out.writeInt(it.size)
            for (i in it) {
                out.writeParcelable(i, flags)
            }
        }
    }
}
