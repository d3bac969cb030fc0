package net.dorviria.component.search

import android.app.Activity
import api.client.NetworkSearchApi
import api.client.TeamNetworkApi
import app.company2.CompanyItemBinder
import app.company2.CompanyNavigatorImpl
import app.data.realm.ContactStoreFactory
import app.data.realm.GlobalSearchStoreFactory
import app.data.realm.PersonalSearchStoreFactory
import app.di.AppComponent2
import app.di.ScreenInjection
import app.factory.CompanyLogoBinder
import app.flags.ApplicationFlagRepository
import app.list.ColleagueSearchResults
import app.list.EightSearchResults
import app.list.PersonListFactory
import app.person2.StringSource
import app.preferences.AppPreferences
import app.search.CompanyNetworkSearchSuggestions
import app.search.RepositorySearchSuggestions
import app.search.ThreadedRepositorySearch
import app.search.badge.CallbackHolder
import app.search.badge.ColleaguesSearchBadgeController
import app.search.badge.EightSearchResultDelegate
import app.search.badge.MeSearchResultDelegate
import app.search.badge.PersonSearchTabBadgeController
import app.search.network.NetworkSearchUseCase
import app.search2.PersonSearchResult
import app.search2.SearchQuery
import app.search2.SearchResult
import app.search2.SearchWordStore
import app.state.GroupListSource
import app.state.ProfileListSource
import app.state.SearchResultCountBadge
import app.state.SectionList
import app.state.SectionSource
import app.ui3.ActivityTapListener
import app.webview.MutableValue
import callback.JsonResultListener
import callback.JsonStateListener
import callback.StringResultListener
import company.CompanyItemPresenter
import dagger.android.AndroidInjector
import eightuser.EightUserItemBinder
import java.util.WeakHashMap
import javax.inject.Provider
import net.dorviria.component.search.ui.SearchPersonActivity
import net.dorviria.component.search.ui.adapter.SearchPersonFragmentPagerAdapter
import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter
import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment
import person.PersonItemBinder
import recentcard.RecentlyAccessedCardItemBinder
import team.current.CurrentTeamIdProvider
import ui.navigation2.MyNetworkSearchNavigator
import ui.navigation2.NetworkSearchNavigator
import ui.navigation2.ProfileNavigator
import zenvirio.ZenviRioItemBinder

/**
 * Fills the injected fields of the person search's screens from the core graph
 * (app.di.AppComponent2), as the other versions' per-activity graph (injection.SearchModule and
 * its fragment injectors app/injection/SearchResultFor*FragmentInjector) built them.
 * injection.DaggerScreens binds them through [putAll].
 *
 * One search screen and its result pages share one set of stores ([SearchStores], kept per
 * activity as SearchModule kept its providers): the word typed, the query the local search ran,
 * the kept search answers and the rows each page shows.
 */
object SearchInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /** The stores of one person search screen. */
    class SearchStores(component: AppComponent2) {
        /** The query the local person search runs (set once the personal search has kept its companies). */
        val searchedQuery = MutableValue(SearchQuery(""))

        /** The user's own companies matching the word (Realm) and the query of the local search. */
        val personalSearchResults: StringResultListener =
            PersonalSearchStoreFactory(component.personDao(), component.realmProvider()).createListener(searchedQuery)

        /** The answer of the search over all of Eight (NetworkSearchApi), kept in Realm. */
        val globalSearchResults: JsonStateListener = GlobalSearchStoreFactory(component.realmProvider()).get()

        /** The answer of the search in the user's Eight team network (TeamNetworkApi), kept in Realm. */
        val companyNetworkResults: JsonResultListener = ContactStoreFactory(component.realmProvider()).get()

        /** The word typed in the search box. */
        val searchWord = SearchWordStore()

        val searchWordSource: StringSource = searchWord.createSource()

        /** The rows of the user's own results: recently checked cards, companies, persons, promotion. */
        val ownResults: SectionSource = PersonListFactory(
            component.context,
            component.personDao(),
            component.cardSqliteDataSource(),
            component.searchRepository,
            component.realmProvider(),
            component.fileStorage,
            component.cardRepository
        ).createSection(searchWordSource, searchedQuery)

        /** The rows of the results over all of Eight: companies and users. */
        val eightResults: GroupListSource = EightSearchResults(component.realmProvider())

        /** The Eight tab's badge: the users found. */
        val eightBadge = SearchResultCountBadge(eightResults) { it is SearchResult.User }

        /** The rows of the results in the company network (members of an Eight team). */
        val colleagueResults: ProfileListSource = ColleagueSearchResults(component.context, component.realmProvider())

        /** The colleagues tab's badge: the persons found. */
        val colleaguesBadge = SearchResultCountBadge(colleagueResults) { it is PersonSearchResult.Person }
    }

    private val stores = WeakHashMap<Activity, SearchStores>()

    /** The stores of the search screen [activity] (made on first use). */
    @JvmStatic
    fun storesOf(activity: Activity): SearchStores =
        synchronized(stores) { stores.getOrPut(activity) { SearchStores(component) } }

    private fun companyRows(activity: Activity): CompanyItemPresenter {
        val component = component
        return CompanyItemPresenter(
            CompanyItemBinder(
                CompanyNavigatorImpl(supply.Supplier { activity }, component.activityIntentResolver, ApplicationFlagRepository(component.context)),
                CompanyLogoBinder(component.eightImageLoader()),
                component.actionLogger
            )
        )
    }

    /**
     * The user's own results: the rows (recently checked cards, companies, persons; a tap opens the
     * person or the company), the Eight team promotion (row and empty view) to the Eight team appeal,
     * the word typed and the user status (whether the user may inquire about an Eight team).
     */
    @JvmStatic
    fun inject(fragment: SearchResultForMeFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val stores = storesOf(activity)
        val navigator = component.activityIntentResolver
        val rowTaps = ActivityTapListener(Provider { activity }, navigator)
        fragment.binder = MeSearchResultDelegate(
            NetworkSearchNavigator(activity, navigator),
            SearchResultForMeAdapter(
                stores.ownResults,
                RecentlyAccessedCardItemBinder(ScreenInjection.userItemRenderer(rowTaps)),
                PersonItemBinder(ScreenInjection.userItemRenderer(rowTaps)),
                companyRows(activity),
                CallbackHolder(MyNetworkSearchNavigator(activity, navigator))
            ),
            stores.searchWordSource,
            component.fileStorage
        )
    }

    /** The results over all of Eight: company and user rows (a tap opens the company or the person) and the word typed. */
    @JvmStatic
    fun inject(fragment: SearchResultForEightFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val stores = storesOf(activity)
        fragment.binder = EightSearchResultDelegate(
            SearchResultForEightAdapter(
                stores.eightResults,
                companyRows(activity),
                EightUserItemBinder(ScreenInjection.userItemRenderer(ActivityTapListener(Provider { activity }, component.activityIntentResolver)))
            ),
            stores.searchWordSource
        )
    }

    /** The results in the company network: the person rows (a tap opens the person) and the word typed. */
    @JvmStatic
    fun inject(fragment: SearchResultForColleaguesFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val stores = storesOf(activity)
        fragment.binder = ColleaguesSearchBadgeController(
            SearchResultForColleaguesAdapter(
                stores.colleagueResults,
                ZenviRioItemBinder(ScreenInjection.userItemRenderer(ProfileNavigator(activity, component.activityIntentResolver)))
            ),
            stores.searchWordSource
        )
    }

    /**
     * The search screen: the pages (in the order the user status gives), the searches the word
     * drives (the user's own data, all of Eight, the Eight team network of the user's team), the
     * tab badges, the word store, and the clearing of the kept answers when the screen opens.
     */
    @JvmStatic
    fun inject(activity: SearchPersonActivity) {
        val component = component
        ScreenInjection.children(activity)
        val stores = storesOf(activity)
        val teamIdProvider = CurrentTeamIdProvider(AppPreferences(component.sharedPreferences, component.syncManager), component.realmProvider())
        activity.binder = PersonSearchTabBadgeController(
            SearchPersonFragmentPagerAdapter(activity, activity.supportFragmentManager, SectionList(component.fileStorage)),
            activity,
            RepositorySearchSuggestions(stores.personalSearchResults),
            ThreadedRepositorySearch(component.api(NetworkSearchApi::class.java), stores.globalSearchResults),
            CompanyNetworkSearchSuggestions(component.api(TeamNetworkApi::class.java), stores.companyNetworkResults, teamIdProvider),
            component.fileStorage,
            stores.colleaguesBadge,
            stores.eightBadge,
            stores.searchWord.createConsumer(),
            component.actionLogger,
            component.airshipUtil,
            SectionList(component.fileStorage)
        )
        activity.clearSearchResultsUseCase = NetworkSearchUseCase(
            component.useCaseDispatcher(),
            stores.personalSearchResults,
            stores.companyNetworkResults,
            stores.globalSearchResults,
            stores.personalSearchResults
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, SearchPersonActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SearchResultForMeFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SearchResultForEightFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SearchResultForColleaguesFragment::class.java, ::inject)
    }
}
