package net.dorviria.component.main.ui.main.company

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Fills the injected fields of the company tab (the contacts tab's company list) and of the
 * following-list screens from the core graph (app.di.AppComponent2), with the classes the other
 * versions' graphs built for them (company/list's stores, the company tasks, the following
 * loaders). injection.DaggerScreens binds them through [putAll].
 */
object CompanyInjection {

    private val component get() = ComponentHolder.getComponent()

    private fun preferences() = AppPreferences(component.sharedPreferences, component.syncManager)

    /**
     * The company list: the cards' companies sorted by the kept order (company/list's
     * CompanyListFactory over the SQLite and Realm stores, the own company with its colleague
     * count, the create-company-account row while its flag stands) with the session's company ads
     * put in (company.sync.CompanyListSource, none for premium users); the header's company count;
     * the loads the tab runs on each resume (update notices into Realm, the own company's
     * colleagues, the affiliation status, the appeal badge) and the sort order kept in the
     * preferences.
     */
    @JvmStatic
    fun inject(fragment: CompanyFragment) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val preferences = preferences()
        val flags = app.flags.ApplicationFlagRepository(component.context)
        val personDao = component.personDao()
        val realm = component.realmProvider()
        val sortOrderStore = company.list.SharedPrefsSortOrderStore(preferences)
        val companyApi = component.api(api.client.CompanyApi::class.java)
        val noticeApi = component.api(api.client.CompanyUpdateNoticeApi::class.java)
        val employees = app.dispatch4.EmployeeStore(realm, personDao)
        val clicks = CompanyListClicks(fragment, component.actionLogger)
        // The session's company ads: images, impressions and taps (app.ads.AdImageLoader).
        val ads = app.ads.AdImageLoader(component.rxScheduler, component.context)
        // The list is a page of the contacts tab: the display mode is the contacts screens' one for
        // the process (ContactsInjection), as the other graph's main screen scope held it.
        val contacts = net.dorviria.component.main.ui.main.contact.ContactsInjection
        val itemBinder = app.company2.CompanyItemBinder(
            fragment, app.factory.CompanyLogoBinder(component.eightImageLoader()), component.actionLogger
        )
        val items = company.list.CompanyListFactory(
            component.context, personDao, component.cardSqliteDataSource(), realm,
            app.dispatch4.EmployeeCountSource(personDao, realm),
            app.sync3.LocalFlagStore(preferences, flags),
            sortOrderStore,
            company.sync.CompanyListSource(
                component.sessionManager.sessionObserver.repository,
                personDao,
                datasource.DataSourceFactory(component.fileStorage, personDao).create(premium.PersonDaoKind.USER_STATUS)
            )
        ).get()
        ScreenInjection.children(fragment)
        fragment.binder = app.binding.CompanyListPresenter(
            app.list.CompanyCountProvider(personDao),
            CompanyListAdapter(
                items,
                mycompany.MyCompanyBinder(component.context, itemBinder),
                companybinding.CompanyBinder(itemBinder),
                sections.SectionNamer(),
                clicks,
                app.binding.ContactDisplayModePresenter(
                    component.crashReporter, contacts.contactDisplayModeStore, ads, ads
                ),
                clicks
            ),
            sortOrderStore,
            fragment
        )
        fragment.loadCompanyUpdateNoticesUseCase = app.company3.CompanyListLoader(
            dispatcher, noticeApi, app.company5.CompanyNoticeStore(realm)
        )
        fragment.loadMyCompanyColleaguesUseCase = app.tasks.CompanyLoadTask(
            dispatcher, app.company3.CompanyMemberLoader(dispatcher, companyApi, employees), employees
        )
        fragment.loadAffiliatedCompanyUseCase = app.tasks.StatusFetchTask(dispatcher, companyApi, preferences)
        fragment.updateHaveSeenCreateCompanyAccountAppealBadgeFlagUseCase = app.tasks.CrashlyticsMetadataTask(dispatcher, flags)
        fragment.closeCreateCompanyAccountAppealUseCase = app.tasks.ProfileLoadTask(dispatcher, flags)
        fragment.setCompanySortOrderUseCase = app.tasks.SortOrderTask(dispatcher, company.list.SortOrderWriter(preferences))
        fragment.readCompanyNoticesUseCase = app.company3.CompanyAllLoader(dispatcher, noticeApi)
        fragment.actionLogger = component.actionLogger
        fragment.airshipUtil = component.airshipUtil
        fragment.oneTimeActionLogger = component.sessionManager.sessionObserver.oneTimeActionLogger
        fragment.setContactDisplayModeUseCase = app.usecase.DisplayModeUseCase(dispatcher, contacts.contactMenuStore)
        fragment.currentSessionStore = component.clock
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The followed people (Realm container written by the following-people pages, the
     * FollowingUserContainerWriter) with their paging row, each row's tap opening the person; the
     * picked people (one list per screen, shared by the rows and the screen); unfollow over the
     * following API with the followed-people summary reloaded after it; the count of the header.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.following.ui.ManageFollowingUsersActivity) {
        val component = component
        val realm = component.realmProvider()
        val followingApi = component.api(api.client.FollowingApi::class.java)
        val selected = app.webview.MutableValue<List<net.dorviria.domain.person.PersonId>>(emptyList())
        ScreenInjection.children(activity)
        activity.binder = app.ui.toggle.FollowingUsersDelegate(
            net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter(
                app.realm2.ConcatenatedPageList(app.realm2.UserList(realm), app.realm2.PageList(realm)),
                app.ui.toggle.SelectionDependencies(
                    app.ui3.ActivityTapListener(Provider { activity }, component.activityIntentResolver),
                    app.factory.DepartmentTitleBinder(component.context),
                    app.factory.UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore)),
                    selected
                ),
                app.ui.toggle.NextPageLoadingDelegate(
                    app.feed2.PagedFeedSourceAlt(component.rxScheduler, followingApi, component.followingUsersWriter())
                )
            )
        )
        activity.loadFollowingUserListPageUseCase =
            app.feed2.PagedFeedSourceAlt(component.rxScheduler, followingApi, component.followingUsersWriter())
        activity.followingUserCountStore = component.followingUserCountStore()
        activity.unfollowUsersUseCase = following.UnfollowUsersUseCase(
            component.rxScheduler, followingApi,
            app.feed2.SummaryFeedSourceAlt(component.rxScheduler, followingApi, component.followingUsersWriter())
        )
        activity.userStatusStore = component.fileStorage
        activity.clearFollowingUsersUseCase = following.PersonServiceCall(component.rxScheduler, component.followingUsersWriter())
        activity.selectedPersonIdsStorage = selected
    }

    /**
     * The followed companies (Realm container written by the following-companies pages, the
     * FollowingCompanyContainerWriter) with their paging row, each row's tap opening the company
     * page; the picked companies (one list per screen, shared by the rows and the screen); unfollow
     * over the following API with the followed-companies summary reloaded after it; the count.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.following.ui.ManageFollowingCompaniesActivity) {
        val component = component
        val realm = component.realmProvider()
        val followingApi = component.api(api.client.FollowingApi::class.java)
        val selected = app.webview.MutableValue<List<net.dorviria.domain.company.CompanyId>>(emptyList())
        val navigator = app.company2.CompanyNavigatorImpl(
            supply.Supplier { activity }, component.activityIntentResolver, app.flags.ApplicationFlagRepository(component.context)
        )
        ScreenInjection.children(activity)
        activity.binder = app.ui.toggle.FollowingCompaniesDelegate(
            net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter(
                app.realm2.ConcatenatedCompanyList(app.realm2.CompanyList(realm), app.realm2.SinglePageList(realm)),
                app.presenter.CompanyListPresenter(
                    app.company2.CompanyItemBinder(
                        navigator, app.factory.CompanyLogoBinder(component.eightImageLoader()), component.actionLogger
                    ),
                    selected
                ),
                app.ui.toggle.NextPageLoadingDelegate(
                    app.feed2.PagedFeedSource(component.rxScheduler, followingApi, component.followingCompaniesWriter())
                )
            )
        )
        activity.loadFollowingCompanyListPageUseCase =
            app.feed2.PagedFeedSource(component.rxScheduler, followingApi, component.followingCompaniesWriter())
        activity.followingCompanyCountStore = component.followingCompanyCountStore()
        activity.unfollowCompaniesUseCase = following.UnfollowCompaniesUseCase(
            component.rxScheduler, followingApi,
            app.feed2.SummaryFeedSource(component.rxScheduler, followingApi, component.followingCompaniesWriter())
        )
        activity.userStatusStore = component.fileStorage
        activity.clearFollowingCompaniesUseCase = following.CompanyServiceCall(component.rxScheduler, component.followingCompaniesWriter())
        activity.selectedCompanyIdsStorage = selected
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, CompanyFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.following.ui.ManageFollowingUsersActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.following.ui.ManageFollowingCompaniesActivity::class.java, ::inject)
    }
}
