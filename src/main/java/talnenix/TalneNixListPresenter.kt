package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cymenia.TalneNixEvent

/**
 * Disposing this presenter also disposes listPresenter, which in turn disposes its editor.
 */
class TalneNixListPresenter(
    val editor: TalneNixEditor,
    val listPresenter: TalneNixEditPresenter,
    private val listener: OnlineCardListener
) : AutoDisposable by AutoDisposeDelegate(listPresenter) {

    /**
     * Starts empty and is never filled in this class.
     */
    val policies: List<TalneNixEvent> = emptyList()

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
