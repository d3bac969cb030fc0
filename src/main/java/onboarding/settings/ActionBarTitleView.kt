/*
 * Lets a screen have its action bar title set from a string resource id.
 */
package onboarding.settings

import androidx.annotation.StringRes

interface ActionBarTitleView {
    fun setActionBarTitle(@StringRes titleRes: Int)
}
