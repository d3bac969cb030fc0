package cymenia

import core.option.Option as b_2

interface TalneNixWriter {
    /**
     * The status is a b_2 wrapper, so a key can be written with no status.
     */
    fun setStatus(key: ProfilePolicyItemKey, status: b_2<PublicityStatus>): Unit
}
