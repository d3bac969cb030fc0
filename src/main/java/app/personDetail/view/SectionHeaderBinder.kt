/*
 * Fills a section header row with an icon and a title. It shows an edit button only for items that
 * provide an action icon, and a click on it logs a code and opens the editor matching the title.
 * Both constructors fill the same four Any fields with different collaborator types. The methods
 * cast the fields back at use: context and imageLoader with hard casts, the other two with safe
 * casts.
 */
package app.personDetail.view

import android.content.Context
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import record.FragmentCallbacks
import app.view.setVisible
import company.detail.RelatedPersonsActions
import company.page.CompanyStatusFlow
import androidx.activity.support.MyPageLinkNavigator
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder.SectionHeader

// The collaborators differ per constructor, so the fields are kept untyped.
class SectionHeaderBinder {

    /**
     * Both constructors store a Context here, so the hard casts below hold for either.
     */
    val context: Any
    val resources: Any
    val analytics: Any
    /**
     * Both constructors store an ActionLogger here, so openSectionEditor can cast it without
     * checking.
     */
    val imageLoader: Any

    constructor(
        context: Context,
        resources: MyPageLinkNavigator,
        analytics: FragmentCallbacks,
        imageLoader: ActionLogger
    ) {
        this.context = context
        this.resources = resources
        this.analytics = analytics
        this.imageLoader = imageLoader
    }

    internal constructor(
        context: Context,
        resources: RelatedPersonsActions,
        analytics: CompanyStatusFlow,
        imageLoader: ActionLogger
    ) {
        this.context = context
        this.resources = resources
        this.analytics = analytics
        this.imageLoader = imageLoader
    }

    /**
     * Only the first constructor stores a MyPageLinkNavigator in resources; with the second, a
     * click on the edit button opens no editor.
     */
    fun bindSectionHeader(viewHolder: SectionHeader, item: ProfileItem.TitleIconItem) {
        viewHolder.icon.setImageResource(item.iconResId)
        viewHolder.sectionName.text = (context as Context).getString(item.titleResId)

        val isProvider = item is ProfileItem.TitleIconItem.ActionIconProvider
        // Visibility is set on every bind, so the button is hidden again for items that are not
        // providers.
        viewHolder.editButton.setVisible(isProvider)
        if (isProvider) {
            viewHolder.editButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context as Context,
                    (item as ProfileItem.TitleIconItem.ActionIconProvider).actionIconResId
                )
            )
        }
        // The listener is attached even when the button is hidden. Each bind replaces the previous
        // listener, so a recycled holder acts on its current item.
        viewHolder.editButton.setOnClickListener {
            openSectionEditor(item)
        }
    }

    fun bind(viewHolder: SectionHeader, item: ProfileItem.TitleIconItem) = bindSectionHeader(viewHolder, item)

    private fun openSectionEditor(item: ProfileItem.TitleIconItem) {
        // Each case logs its code before the safe cast, so the log is written even when nothing
        // opens.
        when (item) {
            is ProfileItem.TitleIconItem.TaltaTiaTitle -> {
                (imageLoader as ActionLogger).logIntCode(999005010)
                (resources as? MyPageLinkNavigator)?.openTaltaTia()
            }
            is ProfileItem.TitleIconItem.EducationTitle -> {
                (imageLoader as ActionLogger).logIntCode(999005119)
                (analytics as? FragmentCallbacks)?.openEditEducationalRecord()
            }
            else -> Unit
        }
    }

}
