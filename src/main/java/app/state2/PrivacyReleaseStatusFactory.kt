/*
 * Builds a new status flow for each requested key; all of them share one repository and therefore
 * one status map.
 */
package app.state2

import cymenia.ProfilePolicyItemKey
import cymenia.TalneNixItemFlow
import cymenia.TalneNixProvider

class PrivacyReleaseStatusFactory(
    private val repository: TalneNixStatusesRepositoryImpl
) : TalneNixProvider {
    override fun getPolicy(itemKey: ProfilePolicyItemKey): TalneNixItemFlow = PrivacyReleaseItemStatus(repository, itemKey)
}
