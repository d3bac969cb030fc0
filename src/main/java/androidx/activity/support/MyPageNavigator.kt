package androidx.activity.support

import app.action2.ActionId
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import intents.IntentResolver
import app.actionlog.ActionLogger
import net.eightapp.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.tag.TagId
import person.MyPersonIdStore
import persondata.PersonKind
import app.colleague.ProfileItem
import skilltag.SkillTagShowAllRepository

/**
 * Handles my page events by starting activities and logging actions.
 */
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
        // Logged before navigation so the tap is recorded even if the start fails.
        actionLogger.logActionId(ActionId(123000010))
        activity.startActivity(intentResolver.profile().profileTop())
    }

    override fun openTaltaTia() {
        activity.startActivity(intentResolver.profileDetail().taltaTia())
    }

    override fun openSkillTagHelp() {
        activity.startActivity(intentResolver.web().webView(
            null, context.getString(R.string.url_my_page_skill_tag_help)))
    }

    override fun openEducation() {
        activity.startActivity(intentResolver.profileDetail().education())
    }

    /**
     * Only skill tags can be registered here; my tags throw.
     */
    override fun onTapRegisterTag(tagType: ProfileItem.Tags.TagType) = when(tagType) {
        ProfileItem.Tags.TagType.SKILL -> {
            // Action code logged for a tap on skill tag registration.
            actionLogger.logIntCode(999005102)
            activity.startActivity(EditGalriLiaActivity.makeIntent(activity))
        }
        ProfileItem.Tags.TagType.MY_TAG -> throw UnsupportedOperationException()
    }

    override fun openSelfIntroduction() {
        activity.startActivity(intentResolver.profileDetail().selfIntroduction())
    }

    override fun onTapIcon() {
        // Action code logged when the profile icon is tapped.
        actionLogger.logIntCode(999005107)
        activity.startActivity(Intent(activity, MyIconActivity::class.java))
    }

    override fun openProfileSettings() {
        activity.startActivity(intentResolver.profile().profileSettings())
    }

    /**
     * Showing all tags is only supported for skill tags.
     */
    override fun showAllTags(tagType: ProfileItem.Tags.TagType) {
        when (tagType) {
            ProfileItem.Tags.TagType.SKILL -> skillTagShowAllRepository.showAll()
            ProfileItem.Tags.TagType.MY_TAG -> throw UnsupportedOperationException()
        }
    }

    override fun openCareerSummary() {
        activity.startActivity(intentResolver.profileDetail().careerSummary())
    }

    /**
     * Opens the delete fragment for this tag on the current person, replacing the content view.
     */
    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIntCode(999005101)
        // The fragment replaces the whole activity content and is not added to the back stack.
        fragmentManager.beginTransaction().replace(
            android.R.id.content, TagDeleteFragment.newInstance(myPersonIdStore.value, tagId))
            .commit()
    }

    override fun showCardImage(frontDetailImage: CardImage, backDetailImage: CardImage) {
        activity.startActivity(intentResolver.cardImages()
            .fullImage(frontDetailImage, backDetailImage))
    }

    override fun onTapUserListItem(personId: PersonId, personKind: PersonKind) {
        activity.startActivity(intentResolver.person()
            .personDetail(personId, personKind))
    }

    /**
     * Uses the same destination as openCareerSummary.
     */
    override fun showEditCareerSummary() {
        activity.startActivity(intentResolver.profileDetail().careerSummary())
    }
}
