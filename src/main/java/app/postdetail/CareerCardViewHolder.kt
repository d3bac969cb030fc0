/*
 * Wraps the post detail card layout that is inflated into a caller-supplied parent and exposes its
 * image, text, button and group views. Nothing is inflated until the first call to getCardView()
 * or the first read of any view property, and at that point the layout is attached to rootView.
 * Each view is then looked up once and cached. The getters at the end are second names for the
 * same cached views.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.view.UiUtils
import com.makeramen.roundedimageview.RoundedImageView
import net.eightapp.R
import net.eightapp.R.id as IdResources

class CareerCardViewHolder(
    internal val rootView : ViewGroup
) {
    /**
     * The lazy delegate inflates this at most once per holder, so constructing the holder adds
     * nothing to rootView.
     */
    private val inflatedView: View by lazy {
        UiUtils.inflateView(
            parent = rootView,
            layoutResId = R.layout.post_detail_content_card_add,
            attachToRoot = true
        )
    }
    internal fun getCardView(): View {
        return inflatedView
    }

    val cardImage: RoundedImageView by lazy {
        this.getCardView().findViewById(IdResources.card_image)
    }
    val careerRangeText: TextView by lazy {
        this.getCardView().findViewById(IdResources.career_range)
    }
    val companyNameText: TextView by lazy {
        this.getCardView().findViewById(IdResources.updater_company_name)
    }
    val departmentText: TextView by lazy {
        this.getCardView().findViewById(IdResources.updater_department)
    }
    val titleText: TextView by lazy {
        this.getCardView().findViewById(IdResources.updater_title)
    }
    val messageButton: Button by lazy {
        this.getCardView().findViewById(IdResources.message_button)
    }

    /**
     * These are ConstraintLayout groups, so setting the visibility of one group changes every view
     * it references.
     */
    val companyNameGroup: Group by lazy {
        this.getCardView().findViewById(IdResources.company_name_group)
    }
    val departmentGroup: Group by lazy {
        this.getCardView().findViewById(IdResources.department_group)
    }
    val titleGroup: Group by lazy {
        this.getCardView().findViewById(IdResources.title_group)
    }

    // The names the post detail adapter binds these views by.
    val cardImageView: RoundedImageView get() = cardImage
    val careerRange: TextView get() = careerRangeText
    val updaterCompanyName: TextView get() = companyNameText
    val updaterDepartment: TextView get() = departmentText
    val updaterTitle: TextView get() = titleText
}
