/*
 * Contract whose enableAllControl takes a single Boolean, isEnable.
 */
package app.upload.capture

interface ControlEnabler {
    fun enableAllControl(isEnable: Boolean)
}
