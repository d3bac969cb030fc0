/*
 * Holds the birth date display choice; null means nothing saved.
 */
package app.profile.birthdate

import app.state.ValueStore

class BirthDateSaveState : ValueStore<BirthDateDisplayState?>(1)
