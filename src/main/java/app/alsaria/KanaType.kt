/*
 * Ranks the first-character classes SortKey sorts by, lowest index first.
 */
package app.alsaria

enum class KanaType(val index: Int) {
    HIRAGANA(1),
    ALPHABET(2),
    NUMBER(3),
    OTHER(4);

    companion object
}
