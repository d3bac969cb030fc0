package app.clicks

import io.reactivex.rxjava3.disposables.Disposable as b_2
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.tallarex.FenraBexItemFlow
import app.image.glide.ImageLoader2
import app.model4.ShareScope
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.eightapp.R.id as IdResources
import net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

/**
 * Binds hiring requirement detail views and owns their subscriptions through a delegate, so
 * disposing the presenter disposes everything added.
 */
class FenraBexPresenter(
    private val action: Action,
    private val requirementStore: ImageLoader2?,
    private val personStore: FenraBexItemFlow?,
    private val imagePagerAdapter: FenraBexImagePagerAdapter?,
    private val employeesAdapter: RelatedEmployeesAdapter?,
) : AutoDisposable {

    /**
     * 求人詳細（Component）で発生するアクションを集めたもの。
     */
    interface Action {

        fun showCompanyPage(companyId: CompanyId)
        fun openRelatedEmployeesList(requirementId: FenraBexId)
        fun shareURL(url: String)
        fun openPersonDetail(
            requirement: FenraBexId,
            myPersonId: PersonId,
            scope: ShareScope,
        )

        fun applyConfirm()

        fun replyInterestedIn()
        fun replyDecline()
    }

    private val disposables = AutoDisposeDelegate()

    /**
     * Hidden items use GONE rather than INVISIBLE so they take no layout space.
     */
    fun toVisibility(show: Boolean) = if (show) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * Shows the container with its label and text only when the text is non-empty; for null or
     * empty text the container is hidden and its child views are left untouched.
     */
    fun bindTextItem(container: View, @StringRes labelRes: Int, text: String?) {
        val isEmpty = text.isNullOrEmpty()
        container.visibility = toVisibility(!isEmpty)
        if (!isEmpty) {
            container.findViewById<TextView>(IdResources.part_hiring_requirement_text_item_label)
                .setText(labelRes)
            container.findViewById<TextView>(IdResources.part_hiring_requirement_text_item_text)
                .setText(text)
        }
    }

    /**
     * Same show-or-hide rule as the plain text item, but targets the job-description layout's own
     * label and text views, so the container must use that layout.
     */
    fun bindJobDescriptionItem(
        container: View,
        @StringRes labelRes: Int,
        text: String?,
    ) {
        val isEmpty = text.isNullOrEmpty()
        container.visibility = toVisibility(!isEmpty)
        if (!isEmpty) {
            container.findViewById<TextView>(IdResources.part_hiring_requirement_job_description_item_label)
                .setText(labelRes)
            container.findViewById<TextView>(IdResources.part_hiring_requirement_job_description_item_text)
                .setText(text)
        }
    }

    override fun dispose() {
        // A null key disposes all subscriptions, not just one keyed group.
        disposables.dispose(null)
    }

    override fun add(disposable: b_2) {
        disposables.add(disposable)
    }

    /**
     * Keyed subscriptions can later be disposed by the same key without affecting others.
     */
    override fun add(disposable: b_2, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
