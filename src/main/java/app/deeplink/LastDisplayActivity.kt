/*
 * Records an onboarding step, by its enum name, in the onboarding store's preferences.
 */
package app.deeplink

import app.card.putString
import app.onboarding.OnboardingStatusStore
import onboarding.profile.OnboardingStep

fun OnboardingStatusStore.saveLastDisplayActivity(value: OnboardingStep) {
    val key = value.name
    putString(this.prefs, "KEY_LAST_DISPLAY_ACTIVITY", key)
}
