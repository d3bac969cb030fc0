package app.profile.birthdate

import app.webview.ValueSupplier

/**
 * Supplies a BirthDateDisplayState backed by the given save state.
 */
class BirthDateDisplayStateHolder(
    val state: BirthDateSaveState
) : ValueSupplier<BirthDateDisplayState>
