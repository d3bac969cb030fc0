/*
 * Hosts the career tab: when the context reports the tab as unavailable it inflates a fallback
 * layout, otherwise it binds a non-swipeable view pager and a top tab list to the view model's
 * tabItems. Each emission, collected while the view lifecycle is at least STARTED, replaces the
 * pager's pages, jumps to the selected page, resubmits the top tabs and tints the border with the
 * selected tab's colour. Top tab clicks log an action and pass the tab to the view model, leaving
 * tabItems to update the views. On resume it may show a marketing tooltip over the activity
 * content once the matching tab is laid out, and a dismissal result from that tooltip passes false
 * to the tooltip repository. Bottom tab click events are forwarded to child fragments.
 */
package net.dorviria.component.main.welriNor.container

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import app.actionlog.ActionLogger
import app.action2.ActionId
import app.coroutines.launchIn as launchWithLifecycle
import app.requirement.ActionLogCategory
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.tab.navigation.TabClickListener
import app.view.GlobalLayoutWaiter
import app.view.PushMessagingService
import app.view.StatusBarIconColor
import app.view.UiUtils
import airship.AirshipScreen
import app.welrinor.WelriNorInitialViewStore
import career.tab.WelriNorContent
import career.tab.WelriNorTopTabItem
import dagger.android.support.DaggerFragment
import display.dipIntToPixels
import feature.isCareerTabAvailable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.eightapp.R
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment
import net.dorviria.component.main.welriNor.databinding.FragmentWelriNorBinding
import user.settings.UserSettings
import storage.CareerTabToolTipRepository

/**
 * Implements the top tab click listener because the top tab adapter is constructed with this
 * fragment as its callback.
 */
class WelriNorFragment :
    DaggerFragment(),
    AutoDisposable by AutoDisposeDelegate(),
    TabClickListener,
    WelriNorTopTabAdapter.WelriNorTopTabItemViewHolder.OnTopTabClickListener {

    @Inject
    lateinit var viewModelFactory: WelriNorViewModel.Factory

    @Inject
    lateinit var welriNorInitialViewStore: WelriNorInitialViewStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var airshipUtil: PushMessagingService

    /**
     * The factory is only read when the view model is first created; injectFromAppComponent in
     * onAttach assigns it before onCreateView first reads viewModel, and a factory built on a
     * later attach is not used while the store still holds the view model.
     */
    val viewModel: WelriNorViewModel by createViewModelLazy(
        WelriNorViewModel::class,
        ViewModelStoreSupplier { this },
        { viewModelFactory },
    )
    /**
     * Non-null only between a full onCreateView and onDestroyView; it stays null when the fallback
     * layout was inflated, which lets onResume and showUnderTabTooltip skip their view work.
     */
    private var currentBinding: FragmentWelriNorBinding? = null
    private var welriNorContentViewPagerAdapter: WelriNorContentViewPagerAdapter? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Assigns the lateinit fields here, before any later callback reads them.
        injectFromAppComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // キャリアタブが利用できない場合は専用のレイアウトを表示する
        if (this@WelriNorFragment.requireContext().isCareerTabAvailable().not()) {
            // Returns before any binding, adapter or collector exists, so currentBinding stays
            // null for this view.
            return inflater.inflate(R.layout.fragment_not_available_career_tab, container, false)
        }

        val binding = FragmentWelriNorBinding.inflate(inflater, container, false)
        currentBinding = binding
        welriNorContentViewPagerAdapter = WelriNorContentViewPagerAdapter(this@WelriNorFragment)
        binding.welriNorContentViewPager.apply {
            adapter = welriNorContentViewPagerAdapter
            // ユーザー操作によるページ切り替えを無効にする
            isUserInputEnabled = false
        }
        // A tab kind stored in the initial view store takes precedence; without one the view model
        // picks its own initial tab.
        val initialSelectedKind = welriNorInitialViewStore.initialView.get()?.tabKind
        if (initialSelectedKind == null) {
            viewModel.selectInitialTab()
        } else {
            viewModel.selectTab(WelriNorContent.Content(initialSelectedKind))
        }

        viewModel.tabItems.onEach { tabItems ->
            with(binding.welriNorContentViewPager) {
                welriNorContentViewPagerAdapter?.run {
                    pages = tabItems.map { it.welriNorListItem }
                    notifyDataSetChanged()
                }
                // selectedIndex throws IllegalStateException unless some tab item is selected;
                // passing false jumps without a smooth scroll.
                setCurrentItem(tabItems.selectedIndex(), false) // タブ選択状態にあるページの表示
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        val topTabAdapter = WelriNorTopTabAdapter(this@WelriNorFragment)
        binding.topTabList.apply {
            adapter = topTabAdapter
            // Clearing the animator removes item change animations when each emission is
            // resubmitted.
            itemAnimator = null
        }
        // 選択中のタブの色を境界線の背景に反映する
        viewModel.tabItems.onEach {
            topTabAdapter.submitList(it)
            // With several selected items the last one's colour wins; with none the border keeps
            // its previous background.
            it.filter { it.isSelected }.forEach { item ->
                binding.tabBorder.setBackgroundResource(item.colorResId)
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are dropped here to release the
        // views and the adapter.
        currentBinding = null
        welriNorContentViewPagerAdapter = null
    }

    override fun onDifferentTabFromPreviousClick() {
        // childFragmentManager is used only while the fragment is added; every child that is a
        // TabClickListener is notified.
        if (isAdded) {
            childFragmentManager.fragments.forEach {
                (it as? TabClickListener)?.onDifferentTabFromPreviousClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this@WelriNorFragment.requireContext().isCareerTabAvailable()) {
            viewModel.setIsWelriNorBadgeDisplayUseCase.execute(false)
            viewModel.setIsNeedWelriNorMarketingNaviDialogDisplayUseCase.execute(false)
        }
        actionLogger.send(ActionId(5003000100L))
        airshipUtil.registerNotificationChannel(AirshipScreen.ONAIR)
        UiUtils.setStatusBarColor(requireActivity().window, R.color.career_tab_background, StatusBarIconColor.WHITE)

        currentBinding ?: return
        // Runs the initial tab selection again on every resume of the full layout.
        viewModel.selectInitialTab()
        val toolTipDisplayStore = viewModel.isNeedWelriNorMarketingToolTipDisplayStore
        // The store's activity value must be a UserSettings for the cast to pass.
        val repository = CareerTabToolTipRepository(toolTipDisplayStore.activity as UserSettings)
        // 最初に流れてくる値が得られるまで待機する
        val isNeedToolTip: Boolean = repository.isNeedMarketingToolTipDisplay()
            .subscribeOn(repository.scheduler())
            .blockingFirst()
        // The marketing tooltip is anchored under the MARKETING tab using the new kind tooltip
        // layout.
        if (isNeedToolTip) {
            showUnderTabTooltip(
                    WelriNorContent.Content(ActionLogCategory.MARKETING),
                    R.layout.fragment_career_tab_new_kind_tooltip)
        }
    }

    override fun onSameTabAsPreviousClick() {
        // Only the first resumed child receives the same tab event.
        if (isAdded) {
            (childFragmentManager.fragments.firstOrNull { it.isResumed } as? TabClickListener)?.onSameTabAsPreviousClick()
        }
    }

    override fun onTopTabClick(welriNorListItem: WelriNorContent) {
        recordTopTabClickActionLog(welriNorListItem)
        viewModel.selectTab(welriNorListItem)
    }

    private fun recordTopTabClickActionLog(tabContent: WelriNorContent) {
        // The when is an expression without else, so adding a tab kind or category needs a new
        // branch here to compile.
        val actionId = when (tabContent) {
            is WelriNorContent.EmptyContent -> ActionId(5003000152L)
            is WelriNorContent.Content -> when (tabContent.tabKind) {
                ActionLogCategory.SALES -> ActionId(5003000113L)
                ActionLogCategory.MARKETING -> ActionId(5003000114L)
            }
        }
        actionLogger.send(actionId)
    }

    /**
     * Returns the position of the first selected item; for items selected as false, true, true it
     * returns 1.
     */
    private fun List<WelriNorTopTabItem>.selectedIndex(): Int =
        mapIndexed { index, item -> index to item.isSelected }.firstOrNull { it.second }?.first
            ?: throw IllegalStateException()

    private fun showUnderTabTooltip(tab: WelriNorContent, @LayoutRes tooltipContentId: Int) {
        // The tag check keeps a second tooltip from being stacked while one is shown.
        if (parentFragmentManager.findFragmentByTag(TAG_TOOLTIP_FRAGMENT) != null) return
        val binding = currentBinding ?: return
        val tabList = viewModel.tabItems.value.map { it.welriNorListItem }
        // indexOf gives -1 when the tab is absent; getChildAt returns null for an out-of-range
        // index, so the wait condition stays false.
        val index = tabList.indexOf(tab)
        with(binding.topTabList) {
            // 対象のタブが配置されてからツールチップを表示する
            viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutWaiter(
                            { binding.topTabList.getChildAt(index) != null },
                            this@with
                    ) {
                        val view = binding.topTabList.getChildAt(index)
                        // With buttonX of 16 pixels and buttonY of 32, a 120 by 48 tab at window
                        // (100, 300) under a root at (0, 200) gives the point (100 + 60 - 32, 100
                        // + 48 + 16) = (128, 164), relative to the root.
                        val buttonX = this@WelriNorFragment.requireContext().dipIntToPixels(8)
                        val buttonY = this@WelriNorFragment.requireContext().dipIntToPixels(16)
                        val tabLocation = IntArray(2).apply { view.getLocationInWindow(this) }.toList()
                        val rlTabLocation = IntArray(2).apply { binding.root.getLocationInWindow(this) }.toList()
                        val buttonLocation = Point(tabLocation[0] - rlTabLocation[0] + view.width / 2 - buttonY, tabLocation[1] - rlTabLocation[1] + view.height + buttonX)
                        // The rectangle spans the root's full width from the tab's top to the
                        // tab's bottom plus the border height, 100 to 148 + border in that
                        // example.
                        val topRect = Rect(0, tabLocation[1] - rlTabLocation[1],
                            binding.root.width, tabLocation[1] - rlTabLocation[1] + view.height + binding.tabBorder.height)
                        val navigation = LayoutTooltipFragment.newInstance(tooltipContentId, buttonLocation, topRect,
                            null, KEY_FRAGMENT_CAREER_TAB)
                        // replace in the activity content container puts the tooltip over the
                        // whole screen and removes other fragments this manager had added there.
                        parentFragmentManager
                                .beginTransaction()
                                .replace(android.R.id.content, navigation, TAG_TOOLTIP_FRAGMENT)
                                .commit()
                        // The listener is tied to the view lifecycle, so it is removed with the
                        // view; a result under KEY_FRAGMENT_CAREER_TAB calls onTooltipDismissed.
                        parentFragmentManager.setFragmentResultListener(KEY_FRAGMENT_CAREER_TAB, viewLifecycleOwner,
                                ::onTooltipDismissed)
                    })
        }
    }

    /** The marketing tooltip was dismissed: it is not shown again. */
    private fun onTooltipDismissed(requestKey: String, result: Bundle) {
        // Both parameters are ignored; a new repository over the same store records that the
        // tooltip is no longer needed.
        CareerTabToolTipRepository(viewModel.isNeedWelriNorMarketingToolTipDisplayStore.activity as UserSettings)
            .setNeedMarketingToolTipDisplay(false)
    }

    companion object {
        /**
         * Request key shared with LayoutTooltipFragment for its dismissal result.
         */
        const val KEY_FRAGMENT_CAREER_TAB = "KEY_FRAGMENT_CAREER_TAB"
        /**
         * Fragment tag used both to add the tooltip and to detect one already shown.
         */
        const val TAG_TOOLTIP_FRAGMENT = "TAG_TOOLTIP_FRAGMENT"
    }
}

// The binding's views under the names this screen reads them by (the binding class names them by kind).
private val FragmentWelriNorBinding.welriNorContentViewPager get() = viewPager
private val FragmentWelriNorBinding.topTabList get() = recyclerView
private val FragmentWelriNorBinding.tabBorder get() = separator

/**
 * Fills the tab's injected fields from the app component. The view model's stores and use cases
 * all work on the application flags (app.flags.ApplicationFlagRepository, the UserSettings of the
 * graph); the initial tab comes from the graph's one CareerInitialViewHolder. The expand-state use
 * case (WelriNorPager) is not called by the tab; it writes to a value of its own.
 */
private fun WelriNorFragment.injectFromAppComponent() {
    val graph = app.di.ComponentHolder.getComponent()
    val dispatcher = graph.useCaseDispatcher()
    val flags = app.flags.ApplicationFlagRepository(graph.context)
    airshipUtil = graph.airshipUtil
    actionLogger = graph.actionLogger
    welriNorInitialViewStore = WelriNorInitialViewStore(graph.careerInitialViewHolder)
    // Arguments are positional, so their order must match the factory's constructor; new use case
    // instances are built on every attach.
    viewModelFactory = WelriNorViewModel.Factory(
        holder.ActivityHolder(flags),
        app.galvavio.WelriNorUseCase(dispatcher, flags),
        component.ActivityComponent(flags),
        app.feed4.WelriNorPager(dispatcher, app.webview.MutableValue(career.cards.ExpandState.CLOSE)),
        app.chat2.PersonFlagUseCase(dispatcher, flags),
        app.galvavio.WelriNorQuery(dispatcher, flags)
    )
}
