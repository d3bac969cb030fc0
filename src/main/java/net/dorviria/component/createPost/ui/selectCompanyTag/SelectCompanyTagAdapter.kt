package net.dorviria.component.createPost.ui.selectCompanyTag

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.company.tag.CompanyTagCandidate
import app.feed3.PostComposer
import app.image.glide.ImageLoader2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import net.eightapp.R

/**
 * The company tags a post's link can carry: the candidates found for the composer's link, each shown with its name,
 * address and logo, the chosen ones marked as selected. A tap adds the tag to the link's chosen tags or takes it out
 * (the composer's state, and so its stored draft, changes).
 */
class SelectCompanyTagAdapter(
    private val model: PostComposer,
    private val imageLoader: ImageLoader2,
    private val action: SelectCompanyTagAction
) : RecyclerView.Adapter<SelectCompanyTagAdapter.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /** Told of each tag the writer chose or took out. */
    interface SelectCompanyTagAction {
        fun onCompanyTagToggled(candidate: CompanyTagCandidate, selected: Boolean)
    }

    /** The composer's link (with its candidates and chosen tags); null when no link is attached. */
    var selectedLink: PostComposer.PostState.ResolvedState? = null

    init {
        model.stateStream()
            .subscribe {
                selectedLink = it as? PostComposer.PostState.ResolvedState
                notifyDataSetChanged()
            }
            .autoDispose()
    }

    private val candidates: List<CompanyTagCandidate>
        get() = selectedLink?.ogpInfo?.tagCandidates?.map { it.candidate } ?: emptyList()

    override fun getItemCount(): Int = candidates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent, imageLoader)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val candidate = candidates[position]
        val link = selectedLink ?: return
        val selected = candidate in link.selectedCompanyTags
        holder.bind(candidate, selected)
        holder.itemView.setOnClickListener { toggle(link, candidate, !selected) }
    }

    private fun toggle(link: PostComposer.PostState.ResolvedState, candidate: CompanyTagCandidate, select: Boolean) {
        val tags = if (select) link.selectedCompanyTags + candidate else link.selectedCompanyTags - candidate
        model.setState(
            when (link) {
                is PostComposer.PostState.ResolvedState.Shared -> link.copy(selectedCompanyTags = tags)
                is PostComposer.PostState.ResolvedState.Detected -> link.copy(selectedCompanyTags = tags)
            }
        )
        action.onCompanyTagToggled(candidate, select)
    }

    class ViewHolder(parent: ViewGroup, private val imageLoader: ImageLoader2) :
        RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.activity_feed_company_tag_item, false)) {

        private val nameView = itemView.findViewById<TextView>(R.id.company_tag_name_view)
        private val iconView = itemView.findViewById<ImageView>(R.id.company_tag_icon_view)
        private val addressView = itemView.findViewById<TextView>(R.id.company_tag_address_view)

        fun bind(candidate: CompanyTagCandidate, selected: Boolean) {
            nameView.text = candidate.tagName
            addressView.text = candidate.address
            imageLoader.loadWithPlaceholder(iconView, candidate.logoUrl, 0, false)
            itemView.isSelected = selected
        }
    }
}
