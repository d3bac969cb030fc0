/*
 * Two delivery modes, immediate or delayed, internal to the airship package.
 */
package airship

internal enum class DeliveryMode {
    IMMEDIATE,
    DELAY,
}
