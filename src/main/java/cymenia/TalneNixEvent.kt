/*
 * Sealed set of events: a titled item list was loaded, one key was selected, or a reset.
 */
package cymenia

import androidx.annotation.StringRes

sealed class TalneNixEvent {
    class ItemsLoaded(
        @StringRes
        val titleResId: Int,
        val items: List<ProfilePolicyItemKey>
    ) : TalneNixEvent()

    class ItemSelected(
        val itemKey: ProfilePolicyItemKey
    ) : TalneNixEvent()

    object Reset : TalneNixEvent()
}
