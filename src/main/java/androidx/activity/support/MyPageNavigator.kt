/*
 * Turns my page callbacks into navigation: each handler builds an Intent, either from
 * intentResolver or directly from an activity class, and starts it on activity, and some handlers
 * first log an action code through actionLogger. The user's own person id is read from
 * myPersonIdStore.value each time it is needed, for the profile screen and for tag deletion. Tag
 * deletion does not start an activity; it puts a fragment over the activity's content through
 * fragmentManager. Only SKILL tags are handled, and MY_TAG throws.
 */
package androidx.activity.support

import app.action2.ActionId
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.navigation3.NavigationIntents as IntentResolver
import app.actionlog.ActionLogger
import net.eightapp.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.tag.TagId
import app.person2.PersonIdRawValueRepository as MyPersonIdStore
import app.model4.ShareScope as PersonKind
import app.colleague.ProfileItem
import skilltag.SkillTagShowAllRepository
import net.dorviria.ui.profile.EditCareerSummaryActivityLaunchFrom

class MyPageNavigator(
    val context: Context,
    val activity: Activity,
    val actionLogger: ActionLogger,
    val fragmentManager: FragmentManager,
    val myPersonIdStore: MyPersonIdStore,
    val intentResolver: IntentResolver,
    val skillTagShowAllRepository: SkillTagShowAllRepository
) : MyPageEventHandler {
    override fun onTapProfile() {
        // The log call comes before the screen starts, and the detail opens for the user's own id
        // with PersonKind.ME.
        actionLogger.logActionId(ActionId(123000010).value)
        activity.startActivity(intentResolver.cardIntents.buildPersonDetailIntent(PersonId(myPersonIdStore.value), PersonKind.ME))
    }

    override fun openTaltaTia() {
        activity.startActivity(Intent(activity, net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity::class.java))
    }

    override fun openSkillTagHelp() {
        activity.startActivity(intentResolver.webIntents.newWebViewIntent(
            context.getString(R.string.url_my_page_skill_tag_help), null))
    }

    override fun openEducation() {
        activity.startActivity(intentResolver.mainIntents.newEducationalRecordIntent())
    }

    /**
     * Expression body over both tag types: SKILL logs and opens EditGalriLiaActivity, while MY_TAG
     * throws UnsupportedOperationException, so a caller gets an exception rather than a screen for
     * my tags.
     */
    override fun openTagEditor(tagType: ProfileItem.TagItem.TagType) = when(tagType) {
        ProfileItem.TagItem.TagType.SKILL -> {
            actionLogger.logIntCode(999005102)
            activity.startActivity(Intent(activity, EditGalriLiaActivity::class.java))
        }
        ProfileItem.TagItem.TagType.MY_TAG -> throw UnsupportedOperationException()
    }

    override fun openSelfIntroduction() {
        activity.startActivity(Intent(activity, net.dorviria.component.myPage.ui.EditJobDescriptionActivity::class.java))
    }

    override fun onTapIcon() {
        actionLogger.logIntCode(999005107)
        activity.startActivity(Intent(activity, MyIconActivity::class.java))
    }

    override fun openProfileSettings() {
        activity.startActivity(Intent(activity, net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity::class.java))
    }

    override fun onShowAllTapped(tagType: ProfileItem.TagItem.TagType) {
        when (tagType) {
            // Only the SKILL list can be expanded here; the call goes to the repository and no
            // screen is started.
            ProfileItem.TagItem.TagType.SKILL -> skillTagShowAllRepository.showAll()
            ProfileItem.TagItem.TagType.MY_TAG -> throw UnsupportedOperationException()
        }
    }

    /**
     * Opens the same career summary editor, with launch source OTHER, as showEditCareerSummary
     * below.
     */
    override fun openCareerSummary() {
        activity.startActivity(intentResolver.cytaTiaIntents.getEditCareerSummaryIntent(EditCareerSummaryActivityLaunchFrom.OTHER))
    }

    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIntCode(999005101)
        // Replaces whatever fragment fills android.R.id.content; with no addToBackStack, back does
        // not return to the replaced fragment, and commit applies the change asynchronously.
        fragmentManager.beginTransaction().replace(
            android.R.id.content, TagDeleteFragment.newInstance(PersonId(myPersonIdStore.value), tagId))
            .commit()
    }

    override fun showCardImage(frontDetailImage: CardImage, backDetailImage: CardImage) {
        activity.startActivity(intentResolver.profileIntents
            .cardImages(frontDetailImage, backDetailImage))
    }

    override fun onTapUserListItem(personId: PersonId, personKind: PersonKind) {
        // Unlike onTapProfile, the person and kind come from the tapped list item and nothing is
        // logged.
        activity.startActivity(intentResolver.cardIntents
            .buildPersonDetailIntent(personId, personKind))
    }

    override fun showEditCareerSummary() {
        activity.startActivity(intentResolver.cytaTiaIntents.getEditCareerSummaryIntent(EditCareerSummaryActivityLaunchFrom.OTHER))
    }

    /** The profile card alert (no profile card yet): opens the profile card upload. */
    override fun onAlertClicked() {
        activity.startActivity(intentResolver.memoIntents.getUploadProfileCardSettingsIntent())
    }
}
