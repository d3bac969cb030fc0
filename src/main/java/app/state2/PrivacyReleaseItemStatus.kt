/*
 * Presents one profile item's publicity status as a labelled item, both as a one-off snapshot and
 * as a stream of updates. Each instance pairs its key with a label string resource and reads that
 * key's entry from the repository's shared status map. Updates come from the repository's stream
 * of changed keys, which each instance filters down to its own key. On every matching signal, it
 * re-reads the map.
 */
package app.state2

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import core.option.None
import net.eightapp.R
import cymenia.ProfilePolicyItemKey
import cymenia.TalneNixItem
import cymenia.TalneNixItemFlow
import io.reactivex.rxjava3.core.Observable

internal class PrivacyReleaseItemStatus(
    private val repository: TalneNixStatusesRepositoryImpl,
    private val itemKey: ProfilePolicyItemKey
) : TalneNixItemFlow {

    /**
     * This is exhaustive without an else branch, so adding a key fails to compile until it is
     * given a label here. It is computed once, at construction.
     */
    private val stringResId: Int = when (itemKey) {
        ProfilePolicyItemKey.CAREER_IMAGE -> R.string.privacy_setting_release_image_card
        ProfilePolicyItemKey.COMPANY_NAME -> R.string.privacy_setting_release_company_name
        ProfilePolicyItemKey.DEPARTMENT -> R.string.privacy_setting_release_department
        ProfilePolicyItemKey.TITLE -> R.string.privacy_setting_release_position
        ProfilePolicyItemKey.EMAIL -> R.string.privacy_setting_release_mail
        ProfilePolicyItemKey.COMPANY_PHONE_NUMBER -> R.string.privacy_setting_release_phone_number_1
        ProfilePolicyItemKey.DEPARTMENT_NUMBER -> R.string.privacy_setting_release_phone_number_2
        ProfilePolicyItemKey.DIRECT_LINE_NUMBER -> R.string.privacy_setting_release_phone_number_3
        ProfilePolicyItemKey.COMPANY_FAX_NUMBER -> R.string.privacy_setting_release_phone_number_4
        ProfilePolicyItemKey.MOBILE_PHONE_NUMBER -> R.string.privacy_setting_release_phone_number_5
        ProfilePolicyItemKey.POSTAL_CODE -> R.string.privacy_setting_release_address_number
        ProfilePolicyItemKey.ADDRESS -> R.string.privacy_setting_release_address
        ProfilePolicyItemKey.URL -> R.string.privacy_setting_release_url
        ProfilePolicyItemKey.CAREERS -> R.string.privacy_setting_release_background
        ProfilePolicyItemKey.JOB_DESCRIPTION -> R.string.privacy_setting_release_job
        ProfilePolicyItemKey.CAREER_SUMMARY -> R.string.privacy_setting_release_career_summary
        ProfilePolicyItemKey.FACEBOOK -> R.string.privacy_setting_release_facebook
        ProfilePolicyItemKey.LINKS -> R.string.privacy_setting_release_custom_link
        ProfilePolicyItemKey.EDUCATIONAL_RECORDS -> R.string.privacy_setting_release_education_background
        ProfilePolicyItemKey.POST -> R.string.privacy_setting_my_post
        ProfilePolicyItemKey.SKILL_TAG -> R.string.privacy_setting_skill_tag
    }

    /**
     * A key never written to the map reads as None rather than null. For example, before any
     * setStatus for EMAIL, this returns TalneNixItem(privacy_setting_release_mail, None).
     */
    override fun getValue(): TalneNixItem =
        TalneNixItem(stringResId, repository.statusMap[itemKey] ?: None)

    /**
     * Emits the current value first, then re-reads the map each time this key is signalled; the
     * current value is read once the signals are followed, so a status written in between is not missed.
     */
    override fun observeChanges(): Observable<TalneNixItem> =
        RxJavaPlugins.onAssembly(
            repository.statusFlowable
                .filter { it == this.itemKey }
                .map { getValue() }
                .mergeWith(Observable.fromCallable { getValue() })
        )
}
