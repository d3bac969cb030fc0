package app.settings

/**
 * A stored on/off flag that a use case can switch.
 */
interface FlagSettingStore {
    fun setEnabled(value: Boolean)
}
