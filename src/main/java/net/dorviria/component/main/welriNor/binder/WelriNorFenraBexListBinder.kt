/*
 * Fills a RecyclerView with hiring requirement cards and reports clicks and impressions for each
 * card. FenraBexListAdapter binds the requirement image, an optional income, a title, a company
 * logo and a company name for each row. It also stores an impression action on the
 * FenraBexViewHolder. That action runs only when invokeIfFullyVisible finds the row fully on
 * screen; WelriNorFenraBexListBinderBindClosure runs this check for every attached child after
 * each scroll. The binder is the Disposable owner for the image loads it starts.
 */
package net.dorviria.component.main.welriNor.binder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.common.component.view.image.CompanyLogoIconImageBinder
import app.common.feature.main.careertab.CareerTabContentAction
import app.common.feature.main.careertab.binder.HiringRequirementClickListener
import app.common.feature.main.careertab.binder.HiringRequirementImpressionAction
import app.common.feature.main.careertab.scroll.ScrollPositionHolderFactory
import app.common.model.careertab.CareerTabItem
import app.common.model.helper.UseCaseUtils
import app.rx.dispatch.applySchedulers
import app.common.rx.lifecycle.disposable.Disposable
import app.common.rx.lifecycle.disposable.DisposableDelegate
import app.common.service.log.ActionLogger
import app.common.service.log.OneTimeActionLogger
import app.common.util.view.AppUtils

import net.eightapp.R

class WelriNorFenraBexListBinder(
        val companyLogoIconImageBinder: CompanyLogoIconImageBinder,
        val welriNorContentAction: CareerTabContentAction,
        val actionLogger: ActionLogger,
        val oneTimeActionLogger: OneTimeActionLogger,
        val scrollPositionHolderFactory: ScrollPositionHolderFactory
) : Disposable by DisposableDelegate() {

    inner class FenraBexListAdapter(val hiringRequirements: List<CareerTabItem.FenraBexListItem.FenraBex>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return hiringRequirements.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return FenraBexViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as FenraBexViewHolder
            val fenraBex = this.hiringRequirements[position]
            val context = viewHolder.itemView.context
            val requirementImage = fenraBex.image
            // A missing image shows the no_image_hiring placeholder at once and starts no load.
            if (requirementImage == null) {
                viewHolder.requirementImage.setImageResource(R.drawable.no_image_hiring)
            } else {
                // Cleared before loading so a recycled row does not keep the previous
                // requirement's picture while the new one loads.
                viewHolder.requirementImage.setImageDrawable(null)
                val disposable = UseCaseUtils.loadDrawable(requirementImage, viewHolder.requirementImage.context)
                        .applySchedulers()
                        .v(viewHolder.requirementImage::setImageDrawable, u1.c.a.e.b.a.e)
                AppUtils.bindDisposable(this@WelriNorFenraBexListBinder, disposable, viewHolder.requirementImage)
            }

            val income = fenraBex.income
            if (income != null) {
                viewHolder.incomeGroup.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the income group's space, so the card layout
                // does not shift between rows with and without an income.
                viewHolder.incomeGroup.visibility = View.INVISIBLE
            }
            // With no income the text is set to null, which clears any value left over from an
            // earlier bind of this holder.
            viewHolder.incomeValue.text = income?.format(viewHolder.incomeValue.context)
            viewHolder.requirementTitle.text = fenraBex.title.getString(context)

            this@WelriNorFenraBexListBinder.companyLogoIconImageBinder.bind(viewHolder.companyIcon, fenraBex.companyLogo)
            viewHolder.companyName.text = fenraBex.companyName.getString(context)

            viewHolder.itemView.setOnClickListener(HiringRequirementClickListener(this, fenraBex, position))
            // Replaced on every bind so the impression reports the item now in this holder;
            // position is the index at bind time.
            viewHolder.onVisibleAction = HiringRequirementImpressionAction(this, fenraBex, position)
        }
    }

    class FenraBexViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(AppUtils.inflate(parent, R.layout.career_tab_item_hiring_requirement_list_item, false)) {

        /**
         * Null until the first bind; while it is null, invokeIfFullyVisible does nothing.
         */
        var onVisibleAction: (() -> Unit)? = null
        val requirementImage: ImageView = this.itemView.findViewById(R.id.requirement_image)
        val requirementTitle: TextView = this.itemView.findViewById(R.id.requirement_title)
        val incomeGroup: Group = this.itemView.findViewById(R.id.income_group)
        val incomeValue: TextView = this.itemView.findViewById(R.id.income_value)
        val companyIcon: ImageView = this.itemView.findViewById(R.id.company_icon)
        val companyName: TextView = this.itemView.findViewById(R.id.company_name)

        // Runs the visible action only when the whole item is shown on screen.
        fun invokeIfFullyVisible() {
            val rect = Rect()
            itemView.run {
                this.getGlobalVisibleRect(rect)
                // Full visibility means the visible rect matches the view size: a 300x200 item
                // with 50 px scrolled off gives a 300x150 rect, so nothing fires. A fully visible
                // row passes again on every later scroll, so the action can run many times.
                if (rect.width() == this.width && rect.height() == this.height) {
                    this@FenraBexViewHolder.onVisibleAction?.invoke()
                }
            }
        }
    }
}
