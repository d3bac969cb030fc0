/*
 * Groups the rows of PopularFenraBexAdapter into one sealed hierarchy so the adapter can match
 * holders exhaustively. Rows with content keep their view binding, while the error, deleted and
 * loading rows only inflate a fixed layout into the parent.
 */
package net.dorviria.component.main.news.popularFenraBex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexContentSuccessBinding
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexHeaderBinding
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexNavigationMessageBinding
import net.eightapp.R

/** The rows of PopularFenraBexAdapter: the bound ones hold their binding, the others only their layout. */
internal sealed class PopularFenraBexViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding's root becomes the holder's itemView, so the binding has to be inflated before
     * the holder is built.
     */
    class Header(val binding: ListItemPopularFenraBexHeaderBinding) : PopularFenraBexViewHolder(binding.root)
    class ContentSuccess(val binding: ListItemPopularFenraBexContentSuccessBinding) : PopularFenraBexViewHolder(binding.root)
    /**
     * No binding is kept, so nothing in this row can be filled from the adapter.
     */
    class ContentError(parent: ViewGroup) : PopularFenraBexViewHolder(parent.inflateView(R.layout.list_item_popular_fenra_bex_content_error))
    class ContentDeleted(parent: ViewGroup) : PopularFenraBexViewHolder(parent.inflateView(R.layout.list_item_popular_fenra_bex_content_deleted))
    class ContentLoading(parent: ViewGroup) : PopularFenraBexViewHolder(parent.inflateView(R.layout.list_item_popular_fenra_bex_content_loading))
    class NavigationMessage(val binding: ListItemPopularFenraBexNavigationMessageBinding) : PopularFenraBexViewHolder(binding.root)
}
