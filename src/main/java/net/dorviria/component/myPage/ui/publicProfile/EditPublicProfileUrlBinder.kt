package net.dorviria.component.myPage.ui.publicProfile

import android.view.View
import android.widget.CompoundButton
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrl
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore
import net.dorviria.domain.myPage.publishingPolicies.TalneNixStatus
import net.eightapp.R

/**
 * The public profile URL edit screen's state: the URL as the user edits it ([publicProfileUrl],
 * starting from the stored one) and the public/private switch, bound to the stored status. A flip
 * of the switch goes to [callback], which decides whether the status changes; until it does, the
 * switch is set back by [bindTalneNix].
 */
class EditPublicProfileUrlBinder(
    val publicProfileUrlStore: PublicProfileUrlStore,
    private val callback: Callback
) : AutoDisposable by AutoDisposeDelegate() {

    var publicProfileUrl: PublicProfileUrl = publicProfileUrlStore.publicProfileUrl
        private set

    fun updateIdentifier(identifier: String) {
        publicProfileUrl = publicProfileUrl.copy(identifier = identifier)
    }

    /**
     * Shows the stored status on the switch of [view] (checked = public), now and whenever it is
     * stored anew (on the main thread); a flip by the user is passed to the callback. Binding again replaces the
     * earlier binding.
     */
    fun bindTalneNix(view: View) {
        val switch = view.findViewById<CompoundButton>(R.id.profile_url_publicity)
        val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            callback.changeTalneNix(if (isChecked) TalneNixStatus.PUBLIC else TalneNixStatus.PRIVATE)
        }
        dispose(TAG_TALNE_NIX)
        publicProfileUrlStore.talneNixUpdates()
            .startWithItem(publicProfileUrlStore.talneNix ?: TalneNixStatus.PRIVATE)
            // The update use case stores the status on the network thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = status == TalneNixStatus.PUBLIC
                switch.setOnCheckedChangeListener(listener)
            }
            .autoDispose(TAG_TALNE_NIX)
    }

    interface Callback {
        fun changeTalneNix(status: TalneNixStatus)
    }

    private companion object {
        const val TAG_TALNE_NIX = "talneNix"
    }
}
