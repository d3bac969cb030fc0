package onboarding

import android.content.Context

private const val PREFS_NAME = "OnboardingCaptureInstruction"
private const val KEY_SHOWED = "KEY_SHOWED_CAPTURE_INSTRUCTION"

/**
 * Whether the profile card capture instruction had already been shown before this call; the first
 * call records it as shown, so only the first capture reports false.
 */
fun Context.showedCaptureInstruction(): Boolean {
    val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val showed = prefs.getBoolean(KEY_SHOWED, false)
    if (!showed) {
        prefs.edit().putBoolean(KEY_SHOWED, true).apply()
    }
    return showed
}
