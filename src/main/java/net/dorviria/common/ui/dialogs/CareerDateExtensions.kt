package net.dorviria.common.ui.dialogs

import net.dorviria.domain.onboarding.CareerDate

/** [CareerDate.isUnset] read as a property. */
internal val CareerDate.isUnset: Boolean
    get() = isUnset()
