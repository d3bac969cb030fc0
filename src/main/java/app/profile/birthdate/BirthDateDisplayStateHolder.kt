package app.profile.birthdate

import app.webview.ValueSupplier

/**
 * Supplies a BirthDateDisplayState backed by the given save state.
 */
class BirthDateDisplayStateHolder(
    val state: BirthDateSaveState
) : ValueSupplier<BirthDateDisplayState> {
    /** No saved state reads as NOT_DISPLAY, as MyPageFragment reads it. */
    override fun getValue(): BirthDateDisplayState = state.current() ?: BirthDateDisplayState.NOT_DISPLAY
}
