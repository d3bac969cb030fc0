/*
 * Closes a sequential scan screen. When any photos were captured, it first opens the list
 * activity; otherwise it tracks a cancel event. The activity finishes in both cases.
 */
package app.upload.capture

import androidx.appcompat.app.AppCompatActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity

class SequentialScanCloseCoroutine(
    private val viewModel: SequentialScanViewModel,
    private val activity: AppCompatActivity
) {
    operator fun invoke() {
        if (viewModel.photoDataStore.size > 0) {
            // The list screen is started through the view model's context, not through the
            // activity being finished.
            val transitionIntent =
                SequentialFenbeRaListActivity.createIntent(viewModel.context, false)
            viewModel.context.startActivity(transitionIntent)
        } else {
            viewModel.airshipUtil.trackEvent("cancel_scanpage")
        }
        activity.finish()
    }
}
