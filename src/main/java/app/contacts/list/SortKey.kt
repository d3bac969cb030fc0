/*
 * Turns the group key strings of a shared-contact page into group names, with one singleton parser
 * for each sort order, chosen by SharedContactsTransaction.
 */
package app.contacts.list

import app.contacts.shared.SharedContactGroup

/*
 * 連絡先リストをソートする際のキーの実装クラスを定義する
 * 氏名順の場合は 数字、ABC、あいうえお、その他で分ける
 */
sealed class SortKey {

    abstract fun parseKey(key: String): SharedContactGroup.GroupName

    class ExchangedDateKey private constructor() : SortKey() {
        /**
         * Reads characters 0 to 3 as one number and 5 to 6 as a second, skipping character 4; the
         * key "1234-56" gives 1234 and 56, and a shorter or non-numeric key throws.
         */
        override fun parseKey(key: String): SharedContactGroup.GroupName =
            SharedContactGroup.GroupName.ExchangedDate(
                key.substring(0, 4).toInt(),
                key.substring(5, 7).toInt()
            )

        companion object {
            val instance = ExchangedDateKey()
        }
    }

    class PersonNameKey private constructor() : SortKey() {
        override fun parseKey(key: String): SharedContactGroup.GroupName {
            val index = key.toInt()
            // Example: 13 maps to hiraganaLabels[2], which is さ, and 103 maps to
            // alphabetLabels[2], which is C; a number outside the listed values throws
            // IllegalArgumentException, and a non-numeric key already fails in toInt.
            val groupIndex = when (index) {
                in 11..20 -> SharedContactGroup.GroupIndex.CharacterIndex(hiraganaLabels[index - 11])
                in 101..126 -> SharedContactGroup.GroupIndex.CharacterIndex(alphabetLabels[index - 101])
                303 -> SharedContactGroup.GroupIndex.OtherIndex.OTHERS
                304 -> SharedContactGroup.GroupIndex.NumberIndex.NUMBERS
                else -> throw IllegalArgumentException()
            }
            return SharedContactGroup.GroupName.PersonName(groupIndex)
        }

        companion object {
            val instance = PersonNameKey()
            private val hiraganaLabels = "あかさたなはまやらわ".toCharArray().map { it.toString() }
            val alphabetLabels = ('A'..'Z').map { it.toString() }
        }
    }
}
