/*
 * Maps stored integer codes to genders; any unmatched code becomes UNKNOWN.
 */
package person.gender

enum class Gender(val rawValue: Int) {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    companion object {
        fun fromRawValue(raw: Int): Gender {
            return values().firstOrNull { it.rawValue == raw } ?: UNKNOWN
        }
    }
}
