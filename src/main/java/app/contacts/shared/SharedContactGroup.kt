package app.contacts.shared

/**
 * One section of the shared contact list: its heading (an exchange month or a name index) and the
 * people under it, in the server's order.
 */
data class SharedContactGroup(
    val name: GroupName,
    val persons: List<SharedContactPerson>,
) {
    sealed class GroupName {
        data class ExchangedDate(val year: Int, val month: Int) : GroupName()
        data class PersonName(val index: GroupIndex) : GroupName()
    }

    sealed interface GroupIndex {
        data class CharacterIndex(val label: String) : GroupIndex
        enum class OtherIndex : GroupIndex { OTHERS }
        enum class NumberIndex : GroupIndex { NUMBERS }
    }
}
