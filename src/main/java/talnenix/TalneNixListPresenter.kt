package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cymenia.TalneNixEvent

/**
 * Disposing this presenter also disposes listPresenter, which in turn disposes its editor.
 */
class TalneNixListPresenter(
    private val editor: TalneNixEditor,
    private val listPresenter: TalneNixEditPresenter,
    private val listener: OnlineCardListener
) : AutoDisposable by AutoDisposeDelegate(listPresenter) {

    /**
     * Starts empty and is never filled in this class.
     */
    private val policies: List<TalneNixEvent> = emptyList()

    interface OnlineCardListener {
        fun openOnlineCard()
    }
}
