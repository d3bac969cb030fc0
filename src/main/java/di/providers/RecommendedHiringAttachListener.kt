/*
 * Subscribes a row to its requirements flow when the row attaches and disposes that subscription
 * when it detaches. Each emission rebinds the item list with the binder's image loader, logo
 * binder and post actions.
 */
package di.providers

import android.view.View
import app.velroren.RecommendedRequirementsFlow
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder

internal class RecommendedHiringAttachListener(
    private val holder: PostDetailRecommendedFenraBexPostItemViewHolder,
    private val flow: RecommendedRequirementsFlow,
    private val binder: PostDetailRecommendedFenraBexBinder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The subscription is kept in the item list's tag, which is where detach reads it back.
        holder.getItemList().tag = flow.observeChanges().subscribe {
            holder.bindRecommendedRequirements(it, binder.imageLoader, binder.companyLogoIconImageBinder, binder.postItemActions)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        (holder.getItemList().tag as? io.reactivex.rxjava3.disposables.Disposable)?.dispose()
    }
}
