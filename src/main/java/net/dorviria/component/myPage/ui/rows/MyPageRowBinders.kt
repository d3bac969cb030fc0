package net.dorviria.component.myPage.ui.rows

import android.content.Context
import android.view.View
import androidx.activity.support.MyPageEventHandler
import app.actionlog.ActionLogger
import app.colleague.ProfileItem.ActionItem.ContactAction.MapAction
import app.colleague.ProfileItem.ActionItem.ContactAction.OtherAction
import app.colleague.ProfileItem.CareerSummaryItem
import app.colleague.ProfileItem.CompanyItem
import app.colleague.ProfileItem.DepartmentAndTitleItem
import app.colleague.ProfileItem.EducationalRecordItem
import app.colleague.ProfileItem.ShowAllItem
import app.colleague.ProfileItem.TagItem.TagType
import app.colleague.ProfileItem.TaltaTiaItem
import app.factory.UserIconBinder
import app.listeners.DialogCallbacks
import app.navigation3.NavigationIntents
import app.view.CardImageLoader
import app.webview.ValueConsumer
import career.cards.ExpandState
import career.cards.ProfileItem as CareerProfileItem
import core.option.Some
import itemviews.CareerHistoryViews
import itemviews.CareerSectionReadMoreViews
import itemviews.CareerSummaryViews
import itemviews.CompanyViews
import itemviews.DepartmentAndTitleViews
import itemviews.EducationalRecordViews
import net.dorviria.common.ui.personDetail.CareerHistoryBinder
import starterpack.StarterPackIntentFactory
import app.view.UiUtils

// The row binders of the my page list (MyPageAdapter). Each binds one kind of row; the screen's
// actions come in through MyPageEventHandler (or the narrower interfaces named per binder).

/** The header: the user's icon (a tap reports onTapIcon) and the premium badge. */
class ProfileHeaderRowBinder(
    val iconBinder: UserIconBinder,
    private val handler: MyPageEventHandler
) {
    val iconListener: UserIconBinder.Listener = object : UserIconBinder.Listener {
        override fun onClick() = handler.onTapIcon()
    }
}

/** The job description line; a tap opens the self introduction editor. */
class JobDescriptionRowBinder(
    val context: Context,
    private val handler: MyPageEventHandler
) {
    fun onClick() = handler.openSelfIntroduction()
}

/** An address row of the card: the address, a tap opens it in a map app, a long press copies it. */
class MapActionRowBinder(
    private val context: Context,
    private val rowStyle: StarterPackIntentFactory,
    private val actionLogger: ActionLogger
) {
    fun bind(views: DialogCallbacks, action: MapAction) {
        rowStyle.bindViewHolder(views, action)
        val text = listOf(action.address.postalCode, action.address.address).filter { it.isNotBlank() }.joinToString(" ")
        views.infoText.text = text
        views.rootView.setOnClickListener {
            action.actionId.getOrNull()?.let { actionLogger.logScreenView(it) }
            val uri = android.net.Uri.parse("geo:0,0?q=" + android.net.Uri.encode(action.address.address))
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        views.rootView.setOnLongClickListener {
            UiUtils.copyToClipboard(context, action.address.address, 0)
            true
        }
    }
}

/** The company name; the icon opens the company page when the card's company is known. */
class CompanyRowBinder(
    private val context: Context,
    private val navigationIntents: NavigationIntents,
    private val actionLogger: ActionLogger
) {
    fun bind(views: CompanyViews, item: CompanyItem) {
        views.companyName.text = item.name
        val companyId = item.companyId
        views.companyIcon.visibility = if (companyId is Some) View.VISIBLE else View.GONE
        views.companyIcon.setOnClickListener {
            if (companyId is Some) {
                item.actionId.getOrNull()?.let { actionLogger.logScreenView(it) }
                context.startActivity(navigationIntents.chatIntents.createCompanyDetailIntent(companyId.value))
            }
        }
    }
}

/** Department and title in one line. */
class DepartmentAndTitleRowBinder(private val context: Context) {
    fun bind(views: DepartmentAndTitleViews, item: DepartmentAndTitleItem) {
        views.departmentTitle.text = item.value.format(context)
    }
}

/** The career summary: collapsed text with "read more", the edit button when it may be edited. */
class CareerSummaryRowBinder(private val handler: MyPageEventHandler) {
    fun bind(views: CareerSummaryViews, item: CareerSummaryItem) {
        views.careerSummary.text = item.value
        views.careerSummaryExpanded.text = item.value
        views.editButton.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        views.editButton.setOnClickListener { handler.showEditCareerSummary() }
        views.readMore.setOnClickListener {
            views.expandableLayout.expand()
            views.readMore.visibility = View.GONE
        }
    }
}

/** A section not yet filled in: the help icon opens the skill tag help, the add button its editor. */
class NotEnteredRowBinder(
    val context: Context,
    private val handler: MyPageEventHandler
) {
    fun onHelpClick() = handler.openSkillTagHelp()

    fun onAddClick(item: CareerProfileItem.ProfileEmptyItem) = when (item) {
        CareerProfileItem.ProfileEmptyItem.CareerSummaryEmpty -> handler.showEditCareerSummary()
        CareerProfileItem.ProfileEmptyItem.SkillTagEmpty -> handler.openTagEditor(TagType.SKILL)
        CareerProfileItem.ProfileEmptyItem.EducationalEmpty -> handler.openEducation()
    }
}

/** The card info "more" button: opens the rest of the card's fields. */
class CardInfoMoreRowBinder(private val expandState: ValueConsumer<ExpandState>) {
    fun onMoreClick() = expandState.accept(ExpandState.OPEN)
}

/** The card count and its add button. */
class CardCountRowBinder(
    val context: Context,
    private val actions: Actions
) {
    interface Actions {
        fun openCardAdd()
    }

    fun onClick() = actions.openCardAdd()
}

/** The card's state line (updating / date error) needs only the screen's context. */
class CardStateRowBinder(val context: Context)

/** An educational record: its fields, and the option icon opens the edit / delete menu. */
class EducationalRecordRowBinder(
    val recordBinder: EducationalRecordBinder,
    private val actions: record.FragmentCallbacks
) {
    fun onOptionClick(item: EducationalRecordItem) = actions.showEducationalRecordMenuDialog(item.recordId)
}

class EducationalRecordBinder(private val context: Context) {
    fun bind(views: EducationalRecordViews, item: EducationalRecordItem) {
        views.school.text = item.schoolName
        views.faculty.text = item.faculty
        views.degree.text = item.degree
        views.period.text = item.period.format(context)
    }
}

/** "Show all" under a section: a tap sets the section's show-all state. */
class SectionReadMoreRowBinder(private val showAll: ValueConsumer<Boolean>) {
    fun bindReadMore(views: CareerSectionReadMoreViews, item: ShowAllItem) {
        views.readMore.setText(item.labelResId)
        views.rootView.setOnClickListener { showAll.accept(true) }
    }
}

/**
 * One job of the career history, bound as CareerHistoryBinder binds it (the current card's period
 * ends "now"); a row without a card image hides its view.
 */
class TaltaTiaRowBinder(
    context: Context,
    cardImageLoader: CardImageLoader,
    handler: MyPageEventHandler
) {
    private val careerHistoryBinder = CareerHistoryBinder(context, cardImageLoader, handler)

    fun bindTaltaTia(views: CareerHistoryViews, item: TaltaTiaItem) {
        careerHistoryBinder.bind(views, item)
        views.cardImage.visibility = if (item.cardImage != null) View.VISIBLE else View.GONE
    }
}
