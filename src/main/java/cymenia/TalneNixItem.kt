package cymenia

import androidx.annotation.StringRes
import core.option.Option as b_2

/**
 * status is wrapped in b_2, so an item may have no publicity status.
 */
data class TalneNixItem(
    @StringRes
    val titleResId: Int,
    val status: b_2<PublicityStatus>
)
