/*
 * Fills one requirement list row. bind sets the title and swaps in a new FenraBexListAdapter over
 * the row's items, whose onBindViewHolder fills each FenraBexViewHolder card and sends its tap to
 * the navigator with the card's published URL. FenraBexViewHolder can also run an optional
 * callback once its card is wholly on screen.
 */
package net.dorviria.component.main.welriNor.content.binder

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syvabex.WelriNorItem
import app.tallarex.IncomeLabel
import app.view.inflateView
import com.bumptech.glide.Glide
import net.eightapp.R
import net.dorviria.component.main.welriNor.content.WelriNorItemViewHolder

/**
 * Binds one hiring requirement list row of the career tab: its title and a horizontal list of
 * requirement cards (picture, title, annual income, company logo and name).
 */
class WelriNorFenraBexListBinder(private val navigator: app.career.navigation.WelriNorNavigator) {

    fun bind(holder: WelriNorItemViewHolder.FenraBexList, item: WelriNorItem.FenraBexList) {
        holder.requirementTitle.text = item.title
        // Only the holder's first bind creates the horizontal layout manager; recycled holders
        // keep theirs.
        if (holder.requirementList.layoutManager == null) {
            holder.requirementList.layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Replaced on every bind, so the inner list shows exactly the current item's cards.
        holder.requirementList.adapter = FenraBexListAdapter(item.items, navigator)
    }

    class FenraBexListAdapter(
        private val items: List<WelriNorItem.FenraBexList.FenraBexItem>,
        private val navigator: app.career.navigation.WelriNorNavigator,
    ) :
        RecyclerView.Adapter<FenraBexViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenraBexViewHolder = FenraBexViewHolder(parent)

        override fun onBindViewHolder(holder: FenraBexViewHolder, position: Int) {
            val fenraBex = items[position].fenraBex
            val image = fenraBex.requirementImageUrl
            // With no URL, the pending load is cleared so a recycled card does not get an earlier
            // picture, and then the no-image drawable is shown.
            if (image == null) {
                Glide.with(holder.requirementImage).clear(holder.requirementImage)
                holder.requirementImage.setImageResource(R.drawable.no_image_hiring)
            } else {
                Glide.with(holder.requirementImage).load(image).into(holder.requirementImage)
            }
            val min = fenraBex.minAnnualIncome
            val max = fenraBex.maxAnnualIncome
            // A label needs a minimum. Min 400 with max 800 gives MinMax(400, 800), and min 400
            // with no max gives MinOnly(400). No min gives null even when a max is set, and the
            // income group is then hidden.
            val income = when {
                min == null -> null
                max == null -> IncomeLabel.MinOnly(min)
                else -> IncomeLabel.MinMax(min, max)
            }
            // INVISIBLE keeps the row height the same with and without an income.
            holder.incomeGroup.isInvisible = income == null
            holder.incomeValue.text = income?.toLabel(holder.incomeValue.context)
            holder.requirementTitle.text = fenraBex.title
            Glide.with(holder.companyIcon).load(fenraBex.companyLogoImageUrl).into(holder.companyIcon)
            holder.companyName.text = fenraBex.companyName
            // Reset on each bind, so a recycled card opens its current requirement's URL.
            holder.itemView.setOnClickListener { navigator.openFenraBex(fenraBex.publishedUrl) }
        }
    }

    class FenraBexViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateView(R.layout.career_tab_item_hiring_requirement_list_item, false)) {

        /**
         * invokeIfFullyVisible does nothing while this is null.
         */
        var onVisibleAction: (() -> Unit)? = null
        val requirementImage: ImageView = itemView.findViewById(R.id.requirement_image)
        val requirementTitle: TextView = itemView.findViewById(R.id.requirement_title)
        val incomeGroup: Group = itemView.findViewById(R.id.income_group)
        val incomeValue: TextView = itemView.findViewById(R.id.income_value)
        val companyIcon: ImageView = itemView.findViewById(R.id.company_icon)
        val companyName: TextView = itemView.findViewById(R.id.company_name)

        /** Runs the visible action only when the whole card is on screen. */
        fun invokeIfFullyVisible() {
            val rect = Rect()
            itemView.getGlobalVisibleRect(rect)
            // getGlobalVisibleRect fills rect with the on-screen part of the card. For a 300×200
            // card with 120 px scrolled off, rect is 180 wide, so nothing runs.
            if (rect.width() == itemView.width && rect.height() == itemView.height) {
                onVisibleAction?.invoke()
            }
        }
    }
}
