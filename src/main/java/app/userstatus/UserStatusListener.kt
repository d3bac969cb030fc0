package app.userstatus

/**
 * Receives a new value of the user's temporary-user flag (OtherSettingsFragment clears it through
 * FlagSaveTask); the implementation decides where the flag is kept.
 */
interface UserStatusListener {
    fun setFlag(flag: Boolean)
}
