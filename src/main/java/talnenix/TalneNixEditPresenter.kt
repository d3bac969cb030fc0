package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Disposal cascades to the editor passed in.
 */
class TalneNixEditPresenter(
    private val editor: TalneNixEditor
) : AutoDisposable by AutoDisposeDelegate(editor)
