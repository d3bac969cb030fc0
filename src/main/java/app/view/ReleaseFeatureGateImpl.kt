/*
 * Answers feature questions from live sources: the SDK level, a boolean resource and the current
 * user status. Each property is re-read on every access, with no caching. All of the lifecycle and
 * screen hooks do nothing.
 */
package app.view

import android.os.Build
import app.userstatus.UserStatusRepository
import net.eightapp.R

class ReleaseFeatureGateImpl(
    private val appComponent: AppComponentImpl,
    private val settings: UserStatusRepository
) : ReleaseFeatureGate {

    /**
     * True on API 28 (P) and above.
     */
    override val isSdkAtLeast28: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onDestroy() = Unit
    // Flags are read fresh on access, so there is nothing to load ahead.
    override fun load() = Unit
    override fun onMissingInitialView() = Unit

    override val isDisplayUpdateInfo: Boolean
        get() = appComponent.context.resources.getBoolean(R.bool.display_update_info)

    override val isUpdateInfoNeeded: Boolean
        get() = settings.value.isUpdateInformationNeeded
}
