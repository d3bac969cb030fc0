package app.personDetail.view

import android.content.Context
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import app.fragment.FragmentCallbacks
import app.view.setVisible
import company.detail.RelatedPersonsActions
import company.page.CompanyStatusFlow
import androidx.activity.support.MyPageLinkNavigator
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder.SectionHeader

// The collaborators differ per constructor, so the fields are kept untyped.
class SectionHeaderBinder {

    /**
     * Each field holds whatever its constructor was given; bindSectionHeader casts context to
     * Context and resources to MyPageLinkNavigator.
     */
    val context: Any
    val resources: Any
    val analytics: Any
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

    constructor(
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
     * click on the edit button fails the cast.
     */
    fun bindSectionHeader(viewHolder: SectionHeader, item: ProfileItem.TitleIconItem) {
        viewHolder.icon.setImageResource(item.iconResId2)
        viewHolder.sectionName.text = (context as Context).getString(item.titleResId)

        // Only TitleIconProvider items show the edit button and carry an icon for it.
        val isProvider = item is ProfileItem.TitleIconItem.TitleIconProvider
        viewHolder.editButton.setVisible(isProvider)
        if (isProvider) {
            viewHolder.editButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context as Context,
                    (item as ProfileItem.TitleIconItem.TitleIconProvider).iconResId
                )
            )
        }
        // The listener is set for every item, including those whose edit button is hidden.
        viewHolder.editButton.setOnClickListener {
            (resources as MyPageLinkNavigator).openSectionEditor(item)
        }
    }

}
