package cymenia

import core.option.Option

interface TalneNixWriter {
    /**
     * The status is a Option wrapper, so a key can be written with no status.
     */
    fun setStatus(key: ProfilePolicyItemKey, status: Option<PublicityStatus>): Unit
}
