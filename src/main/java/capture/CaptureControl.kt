package capture

/**
 * A capture screen whose controls its fragments can switch on and off together.
 */
interface CaptureControl {
    fun enableAllControl(enabled: Boolean)
}
