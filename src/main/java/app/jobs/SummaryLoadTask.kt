/*
 * Loads the profile policy and the account options as two requests combined with zip, and writes
 * the publicity statuses found in each response into the local store. The policy response fills
 * the items it names, and the options response fills POST and SKILL_TAG. The Single completes with
 * Unit only when both requests and their saves succeed.
 */
package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single.zip as zipSingles
import cymenia.TalneNixWriter
import io.reactivex.rxjava3.core.Single
import app.card.getInt
import app.card.getObject
import com.fasterxml.jackson.databind.JsonNode
import core.option.Some
import cymenia.ProfilePolicyItemKey
import cymenia.PublicityStatus

class SummaryLoadTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<ProfileApi>,
    private val countProvider: ApiProvider<AccountApi>,
    private val publicityStore: TalneNixWriter
) : SingleUseCase<Unit> {

    /**
     * If either request or its save throws, zip passes that error on and disposes the other
     * request, but statuses already written stay in the store.
     */
    override fun getSingle(): Single<Unit>
        = zipSingles(
            statusProvider.get()
                .getPolicy()
                .doOnSuccess { savePolicy(it) }
                .map { Unit },
            countProvider.get()
                .getOptions()
                .doOnSuccess { savePublicationSettings(it) }
                .map { Unit },
            { _, _ -> Unit }
        )

    /**
     * Saves each entry of the "policy" object under the item whose my-profile policy key matches;
     * unknown names are skipped, an unknown status value throws. A response without a policy
     * object saves nothing.
     */
    private fun savePolicy(json: JsonNode) {
        json.get("policy")?.fields()?.forEach { (itemName, statusValue) ->
            val key = ProfilePolicyItemKey.myProfilePolicyItemKeys.firstOrNull { it.myProfilePolicyJsonKey == itemName }
                ?: return@forEach
            // Jackson's asInt() gives 0 for a value it cannot read as a number, so that 0 is then
            // looked up like any other status value.
            val value = statusValue.asInt()
            val status = PublicityStatus.values().firstOrNull { it.myProfilePolicyJsonValue == value }
                ?: throw IllegalArgumentException("$value is unexpected value.")
            publicityStore.setStatus(key, Some(status))
        }
    }

    /**
     * The post and skill tag publicity come from the nested eight_user_option object.
     */
    private fun savePublicationSettings(json: JsonNode) {
        val eightUserOption = json.getObject("eight_user_option")
        // These integers are mapped with fromPublicityJsonValue, the publicity value set, not the
        // myProfilePolicyJsonValue set that savePolicy matches against.
        publicityStore.setStatus(ProfilePolicyItemKey.POST, Some(PublicityStatus.fromPublicityJsonValue(eightUserOption.getInt("post_publicity"))))
        publicityStore.setStatus(ProfilePolicyItemKey.SKILL_TAG, Some(PublicityStatus.fromPublicityJsonValue(eightUserOption.getInt("skill_tag_publicity"))))
    }
}
