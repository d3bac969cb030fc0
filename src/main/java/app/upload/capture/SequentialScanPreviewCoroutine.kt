/*
 * Opens the unsent card detail screen for one PhotoData. The intent comes from the view model's
 * memoIntents and is started through the view model's context.
 */
package app.upload.capture

import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel
import net.dorviria.datasource.sqlite.PhotoData

class SequentialScanPreviewCoroutine(
    private val viewModel: SequentialScanViewModel,
    private val photo: PhotoData
) {
    operator fun invoke() {
        viewModel.context.startActivity(viewModel.activityIntentResolver.memoIntents.getUnsentCardDetailIntent(photo))
    }
}
