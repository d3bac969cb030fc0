/*
 * A sealed base for company detail rows, so a `when` over holder subtypes can be exhaustive.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class CompanyDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
