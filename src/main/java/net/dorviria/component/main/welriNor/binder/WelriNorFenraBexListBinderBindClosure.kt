package net.dorviria.component.main.welriNor.binder

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

/**
 * After each scroll, checks every attached child for full visibility. The cast assumes
 * scrollTarget only holds FenraBexViewHolder children; any other holder type throws.
 */
class WelriNorFenraBexListBinderBindClosure(val scrollTarget: RecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (0 until scrollTarget.childCount)
                .asSequence()
                .map(scrollTarget::get)
                .map(scrollTarget::getChildViewHolder)
                .map { it as WelriNorFenraBexListBinder.FenraBexViewHolder }
                .forEach { holder ->
                    holder.invokeIfFullyVisible()
                }
    }
}
