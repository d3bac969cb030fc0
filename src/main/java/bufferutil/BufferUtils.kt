@file:JvmName("a_2")

package bufferutil

import e00.d_2
import e00.p_2
import e00.t_2
import java.io.EOFException

/** Lowercase hexadecimal digits as bytes. */
@JvmField
val a: ByteArray = "0123456789abcdef".toByteArray()

/**
 * Reads the line that ends at index [limit], leaving out a carriage return right before it,
 * and consumes the line terminator.
 */
@Throws(EOFException::class)
fun d_2.a(limit: Long): String {
    // A carriage return can only precede the newline when the line is non-empty.
    if (limit > 0L) {
        val suffix = limit - 1
        // For "ab\r\n" with limit 3, byte 2 is CR, so "ab" is read and two bytes skipped.
        if (f(suffix) == '\r'.code.toByte()) {
            val line = u(suffix)
            skip(2L)
            return line
        }
    }

    val result = u(limit)
    skip(1L)
    return result
}

/**
 * Walks the trie of [options] over the buffer's leading bytes. Returns the index of the matched
 * option, -1 if nothing matches, or -2 if [selectTruncated] is set and the buffer ends before
 * the match is decided.
 */
fun d_2.b(options: p_2, selectTruncated: Boolean): Int {
    // An empty buffer cannot decide any match.
    val head = s ?: return if (selectTruncated) -2 else -1

    var segment: t_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.t
    var triePos = 0

    var prefixIndex = -1

    trieTraversal@ while (true) {
        // A negative count marks a run of bytes; a non-negative count marks a choice table.
        val prefixWithTerm = trie[triePos++]
        val node = trie[triePos++]
        // Minus one means this node ends no option; otherwise it is the longest match so far.
        if (node != -1) {
            prefixIndex = node
        }
        if (segment == null) break@trieTraversal

        val next: Int
        // Entries are stored as -count so negating it gives the run length.
        if (prefixWithTerm < 0) {
            // A run of bytes that all have to match in order.
            val runEnd = triePos + prefixWithTerm * -1
            while (true) {
                val prefixElement = data[pos++].toInt() and 0xff
                if (prefixElement != trie[triePos++]) return prefixIndex

                val characterMatches = triePos == runEnd
                if (pos == limit) {
                    segment = segment!!.f!!
                    pos = segment.b
                    data = segment.a
                    limit = segment.c
                    // Wrapping back to the head means the circular segment list is exhausted.
                    if (segment === head) {
                        // Running out in mid-run leaves the match undecided.
                        if (!characterMatches) break@trieTraversal
                        segment = null
                    }
                }
                if (characterMatches) {
                    next = trie[triePos]
                    break
                }
            }
        } else {
            // A choice between several bytes, each with its own next step.
            val prefixElement = data[pos++].toInt() and 0xff
            // The choice bytes occupy count slots, followed by count next-step entries in the same
            // order.
            val r = triePos + prefixWithTerm

            while (true) {
                if (triePos == r) return prefixIndex

                if (prefixElement == trie[triePos]) {
                    next = trie[triePos + prefixWithTerm]
                    if (pos == limit) {
                        segment = segment!!.f!!
                        pos = segment.b
                        data = segment.a
                        limit = segment.c
                        if (segment === head) segment = null
                    }
                    break
                }
                triePos++
            }
        }

        // Non-negative next is a final option index; negative next is the negated trie position to
        // continue from.
        if (next >= 0) return next
        triePos = -next
    }

    // The buffer ran out inside a possible match.
    return if (selectTruncated) -2 else prefixIndex
}
