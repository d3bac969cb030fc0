/*
 * Holds the layout that lists changed past cards, which is attached to rootView only when
 * changedPastCardsList is first read.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.view.UiUtils
import net.eightapp.R
import net.eightapp.R.id as IdResources

class PastCardsChangedViewHolder(
    internal val rootView: ViewGroup
) {
    private val inflatedView: View by lazy {
        UiUtils.inflateView(
            parent = rootView,
            layoutResId = R.layout.post_detail_content_past_cards_changed,
            attachToRoot = true
        )
    }

    /**
     * The lazy delegate looks this up in the inflated layout once and then caches it.
     */
    val changedPastCardsList: LinearLayout by lazy {
        this.inflatedView.findViewById(IdResources.changed_past_cards)
    }
}
