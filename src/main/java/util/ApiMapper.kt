package util

/**
 * Text normalization used when records are stored for search.
 */
object ApiMapper {
    /**
     * Katakana (U+30A1..U+30F3) become the hiragana 96 code points below; every other character
     * passes through unchanged, so a search in either kana matches.
     */
    @JvmStatic
    fun normalizeToHiragana(text: String): String {
        val builder = StringBuilder(text.length)
        for (char in text) {
            builder.append(if (char.code in 0x30A1..0x30F3) (char.code - 0x60).toChar() else char)
        }
        return builder.toString()
    }
}
