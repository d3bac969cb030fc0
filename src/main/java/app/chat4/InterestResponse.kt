/*
 * Gives each interest response a fixed integer raw value from 1 to 3.
 */
package app.chat4

enum class InterestResponse(val rawValue: Int) {
    Interested(1),
    Decline(2),
    None(3)
}
