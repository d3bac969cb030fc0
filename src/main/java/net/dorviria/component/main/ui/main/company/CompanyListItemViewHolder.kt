/*
 * Gives each row layout its own RecyclerView.ViewHolder subclass, inside a sealed parent that the
 * adapter casts to. Every constructor inflates its layout against the parent with false, leaving
 * attachment to RecyclerView. Child views are looked up lazily on first access and then reused for
 * every later bind of the same holder.
 */
package net.dorviria.component.main.ui.main.company

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.company2.CompanyItemViewHolder
import net.eightapp.R
import app.view.UiUtils

internal sealed class CompanyListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class SectionHeader(viewGroup: ViewGroup): CompanyListItemViewHolder(UiUtils.inflateView(viewGroup, R.layout.company_list_section_header, false)) {
        val sectionName: TextView by lazy {itemView.findViewById<TextView>(R.id.section_name)}
    }

    /**
     * Item serves three different layouts. Each layout passed in must contain the logo, name and
     * message ids that the properties below look up, because any gap only shows up when that
     * property is first read.
     */
    class Item(viewGroup: ViewGroup, @LayoutRes layoutId: Int): CompanyListItemViewHolder(UiUtils.inflateView(viewGroup, layoutId, false)),
        CompanyItemViewHolder {

        /**
         * Exposes the inherited row view as a property of the CompanyItemViewHolder interface that
         * the company binders work with.
         */
        override val itemView: View = super.itemView
        override val logoIcon: ImageView by lazy {itemView.findViewById<ImageView>(R.id.logo)}
        override val companyName: TextView by lazy {itemView.findViewById<TextView>(R.id.name)}
        val message: TextView by lazy {itemView.findViewById<TextView>(R.id.message)}
    }

    class CreateCompanyAccountItem(viewGroup: ViewGroup): CompanyListItemViewHolder(UiUtils.inflateView(viewGroup, R.layout.company_list_create_company_account_item, false)) {
        val closeButton: ImageView by lazy {itemView.findViewById<ImageView>(R.id.close_button)}
        val createButton: MaterialButton by lazy {itemView.findViewById<MaterialButton>(R.id.create_button)}
    }

    class Ad(parent: ViewGroup): CompanyListItemViewHolder(UiUtils.inflateView(parent, R.layout.company_list_ad, false)) {
        /**
         * Keeps the parent passed in at creation so the adapter can hand it to impression
         * tracking.
         */
        val parentView = parent
        val adTitle by lazy {itemView.findViewById<TextView>(R.id.ad_title)}
        val adAdvertiser by lazy {itemView.findViewById<TextView>(R.id.ad_advertiser)}
        val banner by lazy {itemView.findViewById<ImageView>(R.id.banner)}
    }

    class UpdatedCompanyFooterItem(parent: ViewGroup): CompanyListItemViewHolder(UiUtils.inflateView(parent, R.layout.company_list_updated_company_footer_item, false)) {
        /**
         * The whole row acts as the click target for the footer handler.
         */
        val containerView: View = itemView
        val message by lazy {itemView.findViewById<TextView>(R.id.message)}
    }
}
