package cymenia

import androidx.annotation.StringRes
import core.option.Option

/**
 * status is wrapped in Option, so an item may have no publicity status.
 */
data class TalneNixItem(
    @StringRes
    val titleResId: Int,
    val status: Option<PublicityStatus>
)
