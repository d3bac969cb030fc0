/*
 * Holds the state of the top tab bar as two read-only StateFlows: the three tab items and the
 * selected content. selectTab is the one place that changes them. It sets the selected content,
 * recomputes each item's isSelected, and reports a Content's tabKind to
 * setCurrentWelriNorKindUseCase. selectInitialTab runs the same path with the kind read from
 * initialWelriNorKindStore. Factory supplies the dependencies whenever a ViewModelProvider needs a
 * new instance.
 */
package net.dorviria.component.main.welriNor.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import career.tab.WelriNorContent
import career.tab.WelriNorTopTabItem
import component.ActivityComponent
import app.display.DisplayText
import app.chat2.PersonFlagUseCase
import holder.ActivityHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.eightapp.R
import app.feed4.WelriNorPager as CareerTabPager
import app.requirement.ActionLogCategory
import user.settings.UserSettings
import app.galvavio.WelriNorQuery
import app.galvavio.WelriNorUseCase

class WelriNorViewModel(
    private val initialWelriNorKindStore: ActivityHolder,
    private val setCurrentWelriNorKindUseCase: WelriNorUseCase,
    val setIsWelriNorBadgeDisplayUseCase: PersonFlagUseCase,
    val isNeedWelriNorMarketingToolTipDisplayStore: ActivityComponent,
    private val setIsNeedWelriNorMarketingToolTipDisplayUseCase: CareerTabPager,
    val setIsNeedWelriNorMarketingNaviDialogDisplayUseCase: WelriNorQuery,
) : ViewModel() {
    /**
     * Named arguments in create match each field to the parameter of the same name, so the
     * different parameter order here and in the ViewModel constructor does not matter.
     */
    class Factory(
        private val initialWelriNorKindStore: ActivityHolder,
        private val setCurrentWelriNorKindUseCase: WelriNorUseCase,
        private val isNeedWelriNorMarketingToolTipDisplayStore: ActivityComponent,
        private val setIsNeedWelriNorMarketingToolTipDisplayUseCase: CareerTabPager,
        private val setIsWelriNorBadgeDisplayUseCase: PersonFlagUseCase,
        private val setIsNeedWelriNorMarketingNaviDialogDisplayUseCase: WelriNorQuery,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is asked for, a WelriNorViewModel is
         * returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WelriNorViewModel(
                initialWelriNorKindStore = initialWelriNorKindStore,
                setCurrentWelriNorKindUseCase = setCurrentWelriNorKindUseCase,
                setIsWelriNorBadgeDisplayUseCase = setIsWelriNorBadgeDisplayUseCase,
                isNeedWelriNorMarketingToolTipDisplayStore = isNeedWelriNorMarketingToolTipDisplayStore,
                setIsNeedWelriNorMarketingToolTipDisplayUseCase = setIsNeedWelriNorMarketingToolTipDisplayUseCase,
                setIsNeedWelriNorMarketingNaviDialogDisplayUseCase = setIsNeedWelriNorMarketingNaviDialogDisplayUseCase,
            ) as T
        }
    }

    /**
     * Starts with Sales selected, which matches the default of selectedTabState, so the bar and
     * the selected content agree before selectInitialTab runs.
     */
    private val tabItemsState =
        MutableStateFlow<List<WelriNorTopTabItem>>(
            listOf(
                WelriNorTopTabItem(
                    text = DisplayText.Res(R.string.career_tab_selection_tab_sales, emptyList()),
                    colorResId = R.color.onair_blue,
                    welriNorListItem = WelriNorContent.Content(ActionLogCategory.SALES),
                    isSelected = true,
                ),
                WelriNorTopTabItem(
                    text = DisplayText.Res(R.string.career_tab_selection_tab_marketing, emptyList()),
                    colorResId = R.color.peacock_green,
                    welriNorListItem = WelriNorContent.Content(ActionLogCategory.MARKETING),
                    isSelected = false,
                ),
                WelriNorTopTabItem(
                    text = DisplayText.Res(R.string.career_tab_selection_tab_coming_soon, emptyList()),
                    colorResId = R.color.medium_gray,
                    welriNorListItem = WelriNorContent.EmptyContent,
                    isSelected = false,
                ),
            )
        )
    val tabItems = tabItemsState.asStateFlow()

    private val selectedTabState =
        MutableStateFlow<WelriNorContent>(WelriNorContent.Content(ActionLogCategory.SALES))
    val selectedTab = selectedTabState.asStateFlow()

    /**
     * Reads viewType from the store's value, which must be a UserSettings or the cast throws
     * ClassCastException; a null viewType falls back to SALES.
     */
    fun selectInitialTab() {
        selectTab(
            WelriNorContent.Content((initialWelriNorKindStore.value as UserSettings).viewType ?: ActionLogCategory.SALES)
        )
    }

    /**
     * For example, selectTab(Content(MARKETING)) sets the items' flags to false, true, false and
     * passes MARKETING on, while selectTab(EmptyContent) selects only the coming-soon item and
     * passes nothing on. selectedTab is updated before tabItems, so a collector of both may
     * briefly see the new tab with the old flags.
     */
    fun selectTab(tab: WelriNorContent) {
        selectedTabState.value = tab

        // Selection is decided by equality with welriNorListItem, so at most one of the three
        // items matches, assuming their contents differ.
        tabItemsState.value = tabItemsState.value.map { item ->
            item.copy(isSelected = item.welriNorListItem == tab)
        }

        // Only Content carries a tabKind, so the coming-soon tab never reaches
        // setCurrentWelriNorKindUseCase.
        if (tab is WelriNorContent.Content) {
            setCurrentWelriNorKindUseCase.execute(tab.tabKind)
        }
    }
}
