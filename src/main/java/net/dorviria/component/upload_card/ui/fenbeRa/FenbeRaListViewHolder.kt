/*
 * Abstract RecyclerView view holder that adds nothing to ViewHolder; subclasses supply the view.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FenbeRaListViewHolder(view: View) : RecyclerView.ViewHolder(view)
