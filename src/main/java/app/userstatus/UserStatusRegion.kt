package app.userstatus

/** The user's country is Japan (as [UserStatus.isJapanUser] reads the stored status). */
val UserStatusRepository.isJapan: Boolean
    get() = value.country.equals(java.util.Locale.JAPAN.country, ignoreCase = true)
