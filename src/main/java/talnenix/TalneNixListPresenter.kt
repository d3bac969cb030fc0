package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cymenia.ProfilePolicyItemKey
import cymenia.TalneNixEvent
import net.eightapp.R

/**
 * Disposing this presenter also disposes listPresenter, which in turn disposes its editor.
 */
class TalneNixListPresenter(
    val editor: TalneNixEditor,
    val listPresenter: TalneNixEditPresenter,
    private val listener: OnlineCardListener
) : AutoDisposable by AutoDisposeDelegate(listPresenter) {

    /**
     * The screen's sections: the profile URL notice, the profile items (one group), the posts and
     * the skill tags (each its own item).
     */
    val policies: List<TalneNixEvent> = listOf(
        TalneNixEvent.Reset,
        TalneNixEvent.ItemsLoaded(R.string.profile_item_setting_release_title, ProfilePolicyItemKey.myProfilePolicyItemKeys),
        TalneNixEvent.ItemSelected(ProfilePolicyItemKey.POST),
        TalneNixEvent.ItemSelected(ProfilePolicyItemKey.SKILL_TAG),
    )

    /**
     * The profile URL caution row was tapped: the online card (QR code / profile URL) menu is
     * where the URL is managed, so the listener opens it.
     */
    fun onClickProfileUrlAlert() {
        listener.openOnlineCard()
    }

    interface OnlineCardListener {
        fun openOnlineCard()
    }
}
