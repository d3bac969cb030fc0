package net.dorviria.component.upload_card.ui.capture.friendCard

import android.content.Context
import android.widget.ImageView
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity

/**
 * Runs when the quick scan's recognised cards have been gathered into one pile: opens the list of
 * the cards scanned this time (the quick-scan form of the scanned card list, as the fragment opens
 * it once photos are stored). The pile's top card view is not used.
 */
internal class CardsGatheredCallback(
    private val fragment: QuickScanFragment,
    private val context: Context
) : (ImageView) -> Unit {
    override fun invoke(topCard: ImageView) {
        fragment.startActivity(SequentialFenbeRaListActivity.createIntent(context, true))
    }
}
