/*
 * Holds the four areas of the single settings row shown at position 0, each resolved lazily by id,
 * and is bound by the adapter's shared settings binder.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import net.eightapp.R

class SettingSectionViewHolder(view: View) : FenbeRaListViewHolder(view) {
    val labelArea by lazy { view.findViewById<ConstraintLayout>(R.id.label_area) }
    val memoArea by lazy { view.findViewById<ConstraintLayout>(R.id.memo_area) }
    val zalmeVoArea by lazy { view.findViewById<ConstraintLayout>(R.id.image_memo_area) }
    val linkRequestArea by lazy { view.findViewById<ConstraintLayout>(R.id.link_request_area) }
}
