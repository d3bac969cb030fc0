package capture

/**
 * Switches the profile card camera between smart (auto-cropped) and manual capture.
 */
interface CaptureModeSwitcher {

    /** What the photo is taken for; each target logs its own action. */
    enum class ShootingTarget {
        FIRST_PROFILE_CARD,
        PROFILE_CARD,
        LATEST_CARD_REMIND
    }

    enum class CaptureMode(val isAutoCropped: Boolean) {
        SMART(true),
        MANUAL(false)
    }

    fun switchMode(mode: CaptureMode, target: ShootingTarget)
}

/**
 * A screen that hands its [CaptureModeSwitcher] to the capture fragments it hosts.
 */
interface CaptureModeSwitcherProvider {
    fun provideCaptureModeSwitcher(): CaptureModeSwitcher
}
