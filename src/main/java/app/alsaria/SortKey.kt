/*
 * Orders names first by the class of their first character (hiragana, Latin letters, digits,
 * other), then by plain string comparison within one class. Equality and hashing look only at the
 * first character.
 */
package app.alsaria

class SortKey(
    val name: String
) : Comparable<SortKey> {
    val kanaType: KanaType

    override fun compareTo(other: SortKey): Int {
        if (kanaType == other.kanaType) {
            return name.compareTo(other.name)
        } else {
            // For example, a HIRAGANA key (index 1) sorts before any ALPHABET key (index 2),
            // whatever the names are.
            return kanaType.index.compareTo(other.kanaType.index)
        }
    }

    init {
        val c = name.firstOrNull()
        // An empty name has no first character, so it falls into OTHER. Full-width letters and
        // digits count the same as their ASCII forms.
        kanaType = if (c == null) KanaType.OTHER else
            when (c) {
                in 'ぁ' .. 'ゔ' -> KanaType.HIRAGANA
                in 'A' .. 'Z', in 'a' .. 'z', in 'Ａ' .. 'Ｚ', in 'ａ' .. 'ｚ' -> KanaType.ALPHABET
                in '0' .. '9', in '０' .. '９' -> KanaType.NUMBER
                else -> KanaType.OTHER
            }
    }

    val initial: Char?
get() {
    return when (kanaType) {
        KanaType.HIRAGANA, KanaType.ALPHABET, KanaType.NUMBER -> name.first()
        // OTHER keys have no initial, so all OTHER keys are equal to one another.
        KanaType.OTHER -> null
    }
}

override fun equals(other: Any?): Boolean {
    if (other !is SortKey)
        return false
    return (initial == other.initial)
}

override fun hashCode(): Int {
    return initial.hashCode()
}
}
