/*
 * Wraps the display card layout added to a FrameLayout and exposes the card image, text fields,
 * message button and visibility groups, including one for the department address. The layout is
 * inflated and attached on the first call to getCardAddView() or the first read of any view
 * property. Each view is then found once within that layout and cached.
 */
package app.postdetail

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.view.UiUtils
import net.eightapp.R
import net.eightapp.R.id as IdResources

class UpdaterCardViewHolder(
    internal val rootView: FrameLayout //Viewを追加する親のView
    ) {

    /**
     * Renames the generated JVM getter of this delegated property so that its signature does not
     * clash with the public getCardAddView() function.
     */
    @get:JvmName("lazyCardAddView")
    private val cardAddView: View by lazy {
        UiUtils.inflateView(
            parent = rootView,
            layoutResId = R.layout.post_detail_content_display_card_add,
            attachToRoot = true //trueだと追加される。
        )
    }

    val cardImage: ImageView by lazy {
        getCardAddView().findViewById(IdResources.card_image)
    }
    val companyNameText: TextView by lazy {
        getCardAddView().findViewById(IdResources.updater_company_name)
    }
    val departmentText: TextView by lazy {
        getCardAddView().findViewById(IdResources.updater_department)
    }
    val titleText: TextView by lazy {
        getCardAddView().findViewById(IdResources.updater_title)
    }
    val departmentAddressText: TextView by lazy {
        getCardAddView().findViewById(IdResources.updater_department_address)
    }
    val messageButton: Button by lazy {
        getCardAddView().findViewById(IdResources.message_button)
    }

    val companyNameGroup: Group by lazy {
        getCardAddView().findViewById(IdResources.company_name_group)
    }
    val departmentGroup: Group by lazy {
        getCardAddView().findViewById(IdResources.department_group)
    }
    val titleGroup: Group by lazy {
        getCardAddView().findViewById(IdResources.title_group)
    }
    /**
     * Setting this group's visibility changes every view it references, and addressGroup below is
     * another name for the same group.
     */
    val departmentAddressGroup: Group by lazy {
        getCardAddView().findViewById(IdResources.department_address_group)
    }
    fun getCardAddView(): View = cardAddView


    // The names the post detail adapter binds these views by.
    val cardImageView: ImageView get() = cardImage
    /**
     * Each alias reads the lazy property, so it returns the identical view instance.
     */
    val updaterCompanyName: TextView get() = companyNameText
    val updaterDepartment: TextView get() = departmentText
    val updaterTitle: TextView get() = titleText
    val updaterAddress: TextView get() = departmentAddressText
    val addressGroup: Group get() = departmentAddressGroup
}
