/*
 * The two choices for whether the birth date is shown.
 */
package app.profile.birthdate

enum class BirthDateDisplayState { DISPLAY, NOT_DISPLAY }
