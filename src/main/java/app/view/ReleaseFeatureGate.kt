package app.view

/**
 * Lifecycle hooks let the gate react to the screen's state.
 */
interface ReleaseFeatureGate {
    val isSdkAtLeast28: Boolean
    val isDisplayUpdateInfo: Boolean
    val isUpdateInfoNeeded: Boolean

    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onDestroy()

    /** Called as the main screen opens. */
    fun load()

    /** Told when the main screen was started without an initial view. */
    fun onMissingInitialView()

    /** Told when a company page starts showing hiring requirements; like the other hooks, nothing to do by default. */
    fun onHiringEnabled() = Unit

    /** Told when the card camera changes what it shows (scan mode, count of scanned cards); nothing to do by default. */
    fun refresh() = Unit

    /** Told before a quick scan shows its captured cards; nothing to do by default. */
    fun prepare() = Unit
}
