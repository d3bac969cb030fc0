/*
 * Holds the birth date being edited in a ValueStore; null means unset.
 */
package app.profile.birthdate

import app.state.ValueStore

import java.util.Date

class BirthDateRestoreState : ValueStore<Date?>(1)
