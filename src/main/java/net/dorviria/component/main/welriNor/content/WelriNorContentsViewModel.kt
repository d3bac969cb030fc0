/*
 * Builds the screen state for one tab: three repository streams are merged into a list of items,
 * and the loader's state stream turns the progress indicator on and off. The provider makes the
 * view model and creates a new items store for the same kind. Results are published as StateFlows.
 * The flows start with all indicators hidden and an empty list. Both pipelines are started in
 * init. They run in viewModelScope, so they stop when the view model is cleared.
 */
package net.dorviria.component.main.welriNor.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import by.WelriNorItemsStore
import by.hiringRequirements
import by.onAirTabContent
import by.reports
import app.requirement.ActionLogCategory
import app.requirement.WelriNorReport
import app.requirement.OnAirTabContent
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import app.di.provider.WelriNorContentsLoader
import s3.observeState
import app.syvabex.WelriNorItem
import app.syvabex.WelriNorHiringRequirements as HiringRequirements
import app.scroll2.ScrollPositionStore
import app.scroll2.Visibility
import app.dispatch5.ReactiveObservableUseCase
import core.option.get

class WelriNorContentsViewModel(
    private val welriNorKind: ActionLogCategory,
    welriNorItemsStore: WelriNorItemsStore,
    private val refreshPersonalContentAndEventUseCase: WelriNorContentsLoader,
    private val scrollPositionHolderFactory: ScrollPositionStore
) : ViewModel() {

    /**
     * Makes one view model per kind. The items store is created from the factory with the same
     * welriNorKind that the view model gets, so the store's queries and the reloads in
     * clearWelriNorState refer to the same tab.
     */
    class WelriNorContentsViewModelProvider(
        private val welriNorKind: ActionLogCategory,
        private val refreshPersonalContentAndEventUseCase: WelriNorContentsLoader,
        private val scrollPositionHolderFactory: ScrollPositionStore,
        private val welriNorItemsStoreFactory: WelriNorItemsStore.Factory
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: whatever modelClass is asked for, this factory always builds
            // a WelriNorContentsViewModel.
            return WelriNorContentsViewModel(welriNorKind, welriNorItemsStoreFactory.create(welriNorKind), refreshPersonalContentAndEventUseCase, scrollPositionHolderFactory) as T
        }
    }

    /**
     * Lets a caller get a provider for a given kind.
     */
    interface ViewModelProviderFactory {
        fun create(welriNorKind: ActionLogCategory): WelriNorContentsViewModelProvider
    }

    private val _progressVisibility = MutableStateFlow(Visibility.HIDE)
    val progressVisibility: StateFlow<Visibility> = _progressVisibility.asStateFlow()
    private val _contentUnavailableVisibility = MutableStateFlow(Visibility.HIDE)
    val contentUnavailableVisibility: StateFlow<Visibility> = _contentUnavailableVisibility.asStateFlow()
    private val _emptyVisibility = MutableStateFlow(Visibility.HIDE)
    val emptyVisibility: StateFlow<Visibility> = _emptyVisibility.asStateFlow()
    private val _items = MutableStateFlow<List<WelriNorItem>>(emptyList())
    val items: StateFlow<List<WelriNorItem>> = _items.asStateFlow()
    /**
     * Holds the value behind initialized. Nothing in this class reads or writes it.
     */
    var isLoaded = false

    // The screen's names for the states above.
    val welriNorItemsFlow: StateFlow<List<WelriNorItem>> get() = items
    val emptyVisibilityFlow: StateFlow<Visibility> get() = emptyVisibility
    /**
     * Loading and refresh both read the same progress flow, so their values always match.
     */
    val loadingVisibilityFlow: StateFlow<Visibility> get() = progressVisibility
    /** The pull-to-refresh indicator stops when loading ends. */
    val refreshVisibilityFlow: StateFlow<Visibility> get() = progressVisibility
    /** Set by the screen when the list is stale (tab switch, app back in front); onResume reloads then. */
    var initialized: Boolean
        get() = isLoaded
        set(value) { isLoaded = value }

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once. After
     * that, a new value from any source rebuilds the items from the latest three values.
     * distinctUntilChanged then drops results that equal the previous one.
     */
    init {
        // Combines the tab's on-air content, event reports and hiring requirements into its items
        Flowable.combineLatest(
            welriNorItemsStore.repository.onAirTabContent(welriNorItemsStore.welriNorKind),
            welriNorItemsStore.repository.reports(welriNorItemsStore.welriNorKind),
            welriNorItemsStore.repository.hiringRequirements(welriNorItemsStore.welriNorKind),
            Function3 { content: Option<OnAirTabContent>, report: Option<List<WelriNorReport>>, hiringRequirements: List<HiringRequirements> ->
                welriNorItemsStore.createItems(content, report, hiringRequirements)
            })
            .toObservable()
            .distinctUntilChanged()
            .asFlow()
            .onEach { tabContent ->
                if (tabContent is Some) {
                    // A Some result replaces the whole list.
                    _items.value = tabContent.get()
                    _contentUnavailableVisibility.value = Visibility.HIDE
                    // For example, Some(emptyList()) shows the empty view and hides the
                    // unavailable view, while three items hide both views.
                    _emptyVisibility.value = if (_items.value.isEmpty()) Visibility.SHOW else Visibility.HIDE
                } else {
                    // On a non-Some result, only the unavailable flag changes: items and
                    // emptyVisibility keep their last values.
                    _contentUnavailableVisibility.value = Visibility.SHOW
                }
            }
            .launchIn(viewModelScope)

        // There are two separate subscriptions to the same state stream. Only EXECUTING and
        // FINISHED affect progress. Any other state leaves the indicator as it was.
        refreshPersonalContentAndEventUseCase.observeState()
            .filter { it == ReactiveObservableUseCase.State.EXECUTING }
            .asFlow()
            .onEach { _progressVisibility.value = Visibility.SHOW }
            .launchIn(viewModelScope)
        refreshPersonalContentAndEventUseCase.observeState()
            .filter { it == ReactiveObservableUseCase.State.FINISHED }
            .asFlow()
            .onEach { _progressVisibility.value = Visibility.HIDE }
            .launchIn(viewModelScope)
    }

    /**
     * Asks the loader to run for this tab's kind. Any EXECUTING and FINISHED states it reports
     * reach progressVisibility through the init subscriptions.
     */
    fun clearWelriNorState() {
        refreshPersonalContentAndEventUseCase.execute(welriNorKind)
        // Removes every entry in statesByTag, not only those for this tab.
        scrollPositionHolderFactory.statesByTag.clear()
    }
}
