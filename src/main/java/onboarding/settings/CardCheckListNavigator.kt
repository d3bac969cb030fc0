/*
 * Navigation hooks for a card check list screen: retry and two fragments.
 */
package onboarding.settings

interface CardCheckListNavigator {
    fun captureRetry()

    fun openSecondCurrentFragment()

    fun openSecondPastFragment()
}
