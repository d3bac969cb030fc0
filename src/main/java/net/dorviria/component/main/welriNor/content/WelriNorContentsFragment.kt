/*
 * Shows one tab's list of items in a RecyclerView fed by the tab's ViewModel, with
 * pull-to-refresh, an optional first scroll to a chosen kind of item, and screen, notification and
 * card-visibility logging. onAttach fills the dependencies before onCreate uses the adapter, and
 * onCreateView wires each ViewModel flow to the adapter or a view action. The ViewModel's
 * `initialized` flag is set from three places: a process coming to the foreground, a tab selection
 * and a click on a different tab. Each onResume that finds the flag set clears the tab's state
 * once and resets the flag.
 */
package net.dorviria.component.main.welriNor.content

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.actionlog.NotificationKindLogger
import actionlog.logNotificationActionId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.syvabex.CareerEventType
import app.syvabex.WelriNorItem
import coroutines.collectOnLifecycle
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.component.main.welriNor.container.WelriNorViewModel
import net.dorviria.component.main.welriNor.content.binder.WelriNorFenraBexListBinder
import app.requirement.ActionLogCategory as WelriNorKind
import notification.type.NotificationType
import core.option.Option
import app.welrinor.WelriNorInitialViewStore
import app.tab.navigation.TabClickListener
import app.galvavio.SetWelriNorInitialViewUseCase

class WelriNorContentsFragment : DaggerFragment(), TabClickListener, AutoDisposable by AutoDisposeDelegate() {
    companion object{
        private const val RECEIVE_KEY_CAREER_TAB_KIND = "RECEIVE_KEY_CAREER_TAB_KIND"

        /**
         * The kind travels in the arguments Bundle, so it is still there when the system recreates
         * the fragment; welriNorKind reads it back under the same key.
         */
        fun newInstance(welriNorKind: WelriNorKind): WelriNorContentsFragment {
            return WelriNorContentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(RECEIVE_KEY_CAREER_TAB_KIND, welriNorKind)
                }
            }
        }

    }

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var adapter: WelriNorItemsAdapter
    @Inject
    lateinit var viewModelProviderFactory: WelriNorContentsViewModel.ViewModelProviderFactory
    @Inject
    lateinit var setWelriNorInitialViewUseCase: SetWelriNorInitialViewUseCase
    @Inject
    lateinit var welriNorInitialViewStore: WelriNorInitialViewStore
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var notificationKind: NotificationType
    @Inject
    lateinit var notificationActionId: Option<ActionId>

    /**
     * requireArguments throws if the fragment was built without arguments, and the cast fails if
     * the stored value is not a WelriNorKind.
     */
    val welriNorKind: WelriNorKind by lazy {
        requireArguments().getSerializable(RECEIVE_KEY_CAREER_TAB_KIND) as WelriNorKind
    }

    // タブ種別ごとの ViewModel を生成する Provider
    private val viewModelProvider by lazy { viewModelProviderFactory.create(welriNorKind) }

    /**
     * The ViewModel is scoped to this fragment, and its factory is built for this tab's kind, so
     * each tab keeps its own list state.
     */
    private val viewModel: WelriNorContentsViewModel by viewModels { viewModelProvider }

    /**
     * Shared with the parent fragment, so all tabs see the same selectedTab; requireParentFragment
     * throws if this fragment is not nested in one.
     */
    private val welriNorViewModel: WelriNorViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Registered on the process lifecycle, so returning the app to the foreground marks the state
     * for clearing on the next onResume.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.initialized = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        val view = inflater.inflate(R.layout.fragment_career_tab_contents, container, false)

        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val welriNorItemList = view.findViewById<RecyclerView>(R.id.career_tab_item_list).apply {
            adapter = this@WelriNorContentsFragment.adapter
            // The observer is registered here, before any collector submits a list, so the first
            // insertion into the adapter is not missed.
            configInitialScroll(this)
            configFenraBexListScrolledActionLog(this)
        }

        val collector = viewModel.welriNorItemsFlow.onEach {
            adapter.submitList(it)
        }
        // Collection runs only while the view is at least STARTED and starts again on each return
        // to that state.
        collectOnLifecycle(collector, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        val emptyVisibilityCollector = viewModel.emptyVisibilityFlow.onEach(
            EmptyViewVisibilityAction(view)
        )
        collectOnLifecycle(emptyVisibilityCollector, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        val loadingVisibilityCollector = viewModel.loadingVisibilityFlow.onEach(
            LoadingProgressVisibilityAction(view)
        )
        collectOnLifecycle(loadingVisibilityCollector, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        val refreshVisibilityFlow = HideStateFlow(viewModel.refreshVisibilityFlow)
        val refreshVisibilityCollector = refreshVisibilityFlow.onEach(RefreshStopAction(refresh))
        collectOnLifecycle(refreshVisibilityCollector, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        // タブを切り替えると状態をクリアする
        val welriNorKindFlow = WelriNorKindFlow(welriNorViewModel.selectedTab, this)
        val welriNorKindCollector = welriNorKindFlow.onEach {
            viewModel.initialized = true
        }
        // CREATED rather than STARTED, so a tab selection is still seen while this tab's view is
        // stopped.
        collectOnLifecycle(welriNorKindCollector, viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)

        refresh.apply {
            setOnRefreshListener {
                // A pull clears the tab state; the spinner is stopped through
                // refreshVisibilityFlow and RefreshStopAction rather than here.
                viewModel.clearWelriNorState()
            }
        }

        return view
    }

    private fun configInitialScroll(view: RecyclerView) {
        // An empty store means no initial position was asked for, so no observer is registered.
        val initialView = welriNorInitialViewStore.initialView.get() ?: return
        // 別のタブ向けの指定の場合は処理しない
        if (initialView.tabKind != welriNorKind) return
        // スクロール対象の指定がない場合は処理しないため早期リターン
        if (initialView.welriNorInitialListItemPositionKind == CareerEventType.None) return

        // The list arrives later, so the search runs on every insertion over the whole current
        // list. The observer stays registered until an item of the wanted kind is found.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                getFirstScrollToItemIndex(
                    viewModel.welriNorItemsFlow.value,
                    initialView.welriNorInitialListItemPositionKind,
                )?.also {
                    val layoutManager = view.layoutManager as LinearLayoutManager
                    // The offset is measured from inside the top padding, so minus paddingTop puts
                    // the item at the very top edge of the list.
                    layoutManager.scrollToPositionWithOffset(it, -view.paddingTop)
                    // Unregistering and then clearing the store makes the scroll happen once.
                    // Later insertions, and tabs created later, then find nothing to do.
                    adapter.unregisterAdapterDataObserver(this)
                    // スクロール完了後は初期位置の指定を取り消す
                    setWelriNorInitialViewUseCase.execute(null)
                }
            }
        }
        adapter.registerAdapterDataObserver(observer)
    }

    /** items の中で careerEventType に該当する最初の項目の位置を返す。該当が無ければ null */
    private fun getFirstScrollToItemIndex(
        items: List<WelriNorItem>,
        careerEventType: CareerEventType,
    ): Int? {
        // Example: for [EventReportList, PickUpEvent, PickUpEvent] and PickUpEvent this yields 1.
        // For None every row gives false, so the index is -1.
        val index = items.indexOfFirst {
            when (careerEventType) {
                CareerEventType.PickUpEvent -> it is WelriNorItem.OnAirEventItem.PickUpEvent
                CareerEventType.OnAirEvent -> it is WelriNorItem.OnAirEventItem.OnAirEvent
                CareerEventType.EventReport -> it is WelriNorItem.OnAirEventItem.EventReport
                CareerEventType.EventReportList -> it is WelriNorItem.EventReportList
                CareerEventType.FenraBexList -> it is WelriNorItem.FenraBexList
                CareerEventType.None -> false
            }
        }
        return if (index == -1) null else index
    }

    private fun sendShowTabActionLog() {
        // A when statement with no else, so a new WelriNorKind fails to compile until it is given
        // an id.
        val actionId = when(welriNorKind) {
            // One screen id per tab kind.
            WelriNorKind.MARKETING -> 5003000117L
            WelriNorKind.SALES -> 5003000116L
        }
        // Called from every onResume, so the screen is logged each time the tab is shown again,
        // not only on first creation.
        actionLogger.logScreenWithParams(ActionId(actionId))
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so these assignments are the values in effect. They must be
        // in place before onCreate reads the adapter.
        injectFromAppComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addChild(adapter)

        // Only on first creation, so a restore after recreation does not log the notification a
        // second time. EVENT_LIST logs the injected action id; every other type logs the type
        // itself.
        if (savedInstanceState == null) when(notificationKind) {
            NotificationType.EVENT_LIST -> logNotificationActionId(actionLogger, notificationActionId)
            else -> notificationActionLogger.logNotificationKind(notificationKind)
        }
        // The process lifecycle outlives this fragment, so the observer is removed again in
        // onDestroy to stop it touching a dead ViewModel.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        dispose()
    }

    override fun onResume() {
        super.onResume()
        // Example: the app returns to the foreground and onStart sets the flag, then onResume
        // clears the state and resets the flag. A plain resume with the flag unset only logs.
        if (viewModel.initialized) {
            viewModel.clearWelriNorState()
            viewModel.initialized = false
        }
        sendShowTabActionLog()
    }

    override fun onSameTabAsPreviousClick() {
        // The view is null before onCreateView or after onDestroyView; in that case only the state
        // is cleared.
        view?.findViewById<RecyclerView>(R.id.career_tab_item_list)?.run {
            smoothScrollToPosition(0)
        }
        viewModel.clearWelriNorState()
    }

    override fun onDifferentTabFromPreviousClick() {
        // Only marks the state; the clearing happens in the onResume that follows.
        viewModel.initialized = true
    }

    private fun configFenraBexListScrolledActionLog(view: RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // On every scroll, only the rows attached at that moment are checked. Inside each
            // FenraBexList row, each attached card is asked to act if fully visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (0 until recyclerView.childCount).forEach { childIndex ->
                    val fenraBexListViewHolder = recyclerView.getChildViewHolder(recyclerView[childIndex]) as? WelriNorItemViewHolder.FenraBexList
                        ?: return@forEach
                    val requirementList = fenraBexListViewHolder.requirementList
                    (0 until requirementList.childCount).forEach { cardIndex ->
                        val cardViewHolder = requirementList.getChildViewHolder(requirementList[cardIndex]) as? WelriNorFenraBexListBinder.FenraBexViewHolder
                        cardViewHolder?.invokeIfFullyVisible()
                    }
                }
            }
        })
    }
}

/**
 * Fills the fields the app component can fill: the initial-tab store and use case over the graph's
 * one CareerInitialViewHolder, the loggers, the intents and the adapter (its rows open their screens
 * through the tab's WelriNorNavigator). The injector
 * (MainInjection) fills viewModelProviderFactory and notificationKind / notificationActionId.
 */
private fun WelriNorContentsFragment.injectFromAppComponent() {
    // Dependencies are taken straight from the app-wide component rather than from the injector.
    val graph = app.di.ComponentHolder.getComponent()
    welriNorInitialViewStore = WelriNorInitialViewStore(graph.careerInitialViewHolder)
    setWelriNorInitialViewUseCase = SetWelriNorInitialViewUseCase(graph.useCaseDispatcher(), graph.careerInitialViewHolder)
    actionLogger = graph.actionLogger
    notificationActionLogger = NotificationKindLogger(graph.actionLogger)
    activityIntentResolver = graph.activityIntentResolver
    // The dispatcher, event repository and EventApi are shared by the detail use case and both
    // loaders below.
    val (dispatcher, events, eventApi) = Triple(graph.useCaseDispatcher(), net.dorviria.component.onair.OnairInjection.eventRepository(), graph.api(api.client.EventApi::class.java))
    val load = net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase(dispatcher, eventApi, events)
    // The navigator gets the fragment and this tab's kind, so rows open screens from this tab.
    val navigator = app.career.navigation.WelriNorNavigator(this, activityIntentResolver,
        app.di.factory.EventDetailBySourceLoader(dispatcher, eventApi, events, load),
        app.di.factory.EventDetailWithPersonLoader(dispatcher, eventApi, events, graph.personIdRawValueRepository, load), welriNorKind)
    // The card binder and the adapter use the same navigator instance.
    adapter = WelriNorItemsAdapter(WelriNorFenraBexListBinder(navigator), navigator)
}
