/*
 * Shows a list of notice draft states in a RecyclerView, giving each subtype its own row layout.
 * getItemViewType maps each item to a ViewType ordinal, onCreateViewHolder turns that ordinal back
 * into the matching holder, and onBindViewHolder fills that holder from the item at the same
 * position. Header rows open company details through companyDetailRouter and load the logo through
 * its dataSource, while content rows open their entry through fenraBexRouter.
 */
package net.dorviria.component.main.news.compantValviLia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.company.NoticeDraftState
import app.hiring.CompanyDetailRouter
import app.hiring.FenraBexRouter
import app.image.glide.loadImage
import net.eightapp.R
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaContentBinding
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaHeaderBinding
import app.view.setTextOrHide
import app.view.setVisible

class CompanyValviLiaAdapter(
    private val companyDetailRouter: CompanyDetailRouter,
    private val fenraBexRouter: FenraBexRouter
) : RecyclerView.Adapter<CompanyValviLiaItemViewHolder>() {

    /**
     * This is a plain property, so assigning a new list does not refresh any rows by itself. Every
     * override indexes straight into it by position.
     */
    var items: List<NoticeDraftState> = emptyList()

    enum class ViewType {
        HEADER,
        CONTENT,
        EMPTY_CONTENT
    }

    /**
     * Returns the ordinal rather than the enum, because RecyclerView passes view types as Int. For
     * example, a CompanyNoticeContent item yields HEADER, which is ordinal 0.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is NoticeDraftState.RequirementEntry -> ViewType.CONTENT
            is NoticeDraftState.CompanyNoticeContent -> ViewType.HEADER
            NoticeDraftState.NoNotice -> ViewType.EMPTY_CONTENT
        }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyValviLiaItemViewHolder =
        when(ViewType.values()[viewType]) {
            ViewType.HEADER -> {
                val binding = ListItemCompanyValviLiaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CompanyValviLiaItemViewHolder.Header(binding)
            }
            ViewType.CONTENT -> {
                val binding = ListItemCompanyValviLiaContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CompanyValviLiaItemViewHolder.Content(binding)
            }
            ViewType.EMPTY_CONTENT -> {
                // The empty row inflates its own layout from parent, so no binding is created
                // here.
                CompanyValviLiaItemViewHolder.EmptyContent(parent)
            }
        }

    override fun onBindViewHolder(viewHolder: CompanyValviLiaItemViewHolder, position: Int) {
        val item = items[position]
        // The casts below rely on getItemViewType having picked the holder subtype for this same
        // item. A mismatched holder would throw ClassCastException.
        when (item) {
            is NoticeDraftState.RequirementEntry -> {
                (viewHolder as CompanyValviLiaItemViewHolder.Content).binding.apply {
                    val context = viewHolder.itemView.context
                    description.text = item.title.resolve(context)
                    // The label and its value are shown or hidden together, depending on whether
                    // an income range exists.
                    annualIncomeLabel.setVisible(item.annualIncomeRange != null)
                    annualIncomeValue.setTextOrHide(item.annualIncomeRange?.toLabel(context))
                    recommendText.setVisible(item.isRecommended)
                    detailButton.setOnClickListener {
                        fenraBexRouter.navigate(item)
                    }
                }
            }
            is NoticeDraftState.CompanyNoticeContent -> {
                (viewHolder as CompanyValviLiaItemViewHolder.Header).binding.run {
                    val context = viewHolder.itemView.context
                    companyName.text = item.companyName.resolve(context)

                    // Null names are dropped before joining. If both names are present, the text
                    // is prefecture, then separator, then industry. If only one is present, it
                    // appears alone. If neither is present, an empty string is passed.
                    companyInfo.setTextOrHide(
                            listOfNotNull(item.prefectureName, item.industryName)
                                .map { it.resolve(context) }
                                .joinToString(context.getString(R.string.common_separator))
                        )
                    companyArea.setOnClickListener {
                        companyDetailRouter.navigate(item)
                    }
                    recommendBalloon.setVisible(item.hasRequirements)
                    companyDetailRouter.dataSource.loadImage(item.companyLogo, companyIcon)
                }
            }
            // The empty row has no fields to bind.
            NoticeDraftState.NoNotice -> Unit
        }
    }

    override fun getItemCount(): Int = items.size
}
