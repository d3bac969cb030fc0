/*
 * Models a transition destination URL in three variants, each with its own enum of numeric codes.
 * It maps integer codes to kinds and kinds to variants. fromValue resolves an int to a kind, and
 * the shared factory then builds the matching variant around a URL.
 */
package transition

sealed class Transition2 {

  abstract val transitionUrl: String

  interface TransitionCode {
    val value: Int

    /**
     * fromValue searches Eight kinds before Company kinds, so codes must stay unique across both
     * enums. For example, fromValue(12) gives CONTACTS_EIGHT_TEAM, while DEFAULT_VALUE 0 matches
     * no kind and gives UNKNOWN.
     */
    companion object {
      @JvmField
      val DEFAULT_VALUE = 0

      /** The kind of any of the three enums with this code; an unknown code gives UNKNOWN. */
      fun fromValue(value: Int): TransitionCode =
        listOf<TransitionCode>(*Eight.EightTransitionKind.values(), *Company.CompanyTransitionKind.values())
          .firstOrNull { it.value == value } ?: Unknown.UnknownTransitionKind.UNKNOWN
    }
  }

  class TransitionFactory internal constructor() {
    /**
     * Any TransitionCode that belongs to none of the three enums throws IllegalArgumentException.
     */
    fun create(kind: TransitionCode, transitionUrl: String): Transition2 {
      return when {
        kind in Eight.EightTransitionKind.values() -> Eight(transitionUrl)
        kind in Company.CompanyTransitionKind.values() -> Company(transitionUrl)
        kind in Unknown.UnknownTransitionKind.values() -> Unknown(transitionUrl)
        else -> throw IllegalArgumentException("kind is $kind")
      }
    }
  }

  data class Eight(override val transitionUrl: String) : Transition2() {
    /**
     * Codes 2 to 11 and 14 belong here; codes 12 and 13 belong to Company.
     */
    enum class EightTransitionKind(override val value: Int) : TransitionCode {
      CONTACT_LIST(2),
      MY_PAGE_BANNER(3),
      MY_PAGE_DATA_DOWNLOAD(4),
      MY_PAGE_CONTACTS_SYNC(5),
      CAMERA_DETAIL_FRIEND_OVER_21(6),
      CAMERA_DETAIL_FRIEND_UNDER_21(11),
      THANKS_MAIL(7),
      CARD_DETAIL_SPEED_UP(8),
      CARD_DETAIL_ALL_ENTRY(9),
      COMPANY_LIST(10),
      IMAGE_MEMO(14),
      ;
    }
  }

  data class Company(override val transitionUrl: String) : Transition2() {
    enum class CompanyTransitionKind(override val value: Int) : TransitionCode {
      CONTACTS_EIGHT_TEAM(12),
      MY_PAGE_EIGHT_TEAM(13),
    }
  }

  data class Unknown(override val transitionUrl: String) : Transition2() {
    enum class UnknownTransitionKind(override val value: Int) : TransitionCode {
      UNKNOWN(-1),
    }
  }

  companion object {
    @JvmField
    val factory = TransitionFactory()
  }
}
