package net.dorviria.component.companyDetail

import app.di.ComponentHolder
import app.di.ScreenInjection
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesAdapter
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListAdapter

/**
 * Fills the company screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection did (ColleaguesActivityInjector,
 * UpdatedCompanyListActivityInjector, ...);
 * injection.AppComponent binds them through [putAll].
 */
object CompanyDetailInjection {

    private val component get() = ComponentHolder.getComponent()

    /** The company's employees, stored in Realm under the company's id. */
    @JvmStatic
    fun inject(activity: ColleaguesActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.adapter = CompanyDetailColleaguesAdapter(
            app.dispatch4.CompanyEmployees(activity.companyId, component.realmProvider()),
            ScreenInjection.userItemRenderer(activity)
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(activity: CreateCompanyAccountStep1Activity) {
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
    }

    /**
     * The team appeal page: the premium promotion reloaded over its API into Realm, and the
     * inquiry flag of the user status.
     */
    @JvmStatic
    fun inject(fragment: EightTeamAppealLandingPageFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.updateAbleToInquireEightTeamFlagUseCase = app.company4.FlagSettingLoader(
            component.useCaseDispatcher(),
            eightteam.EightTeamFlagStore(app.preferences.AppPreferences(component.sharedPreferences, component.syncManager))
        )
        fragment.reloadPremiumPromotionUseCase = app.mapping2.ReloadPremiumPromotionUseCase(
            component.rxScheduler,
            component.api(api.client.PremiumPromotionApi::class.java),
            promotion.PremiumPromotionSaver(component.realmProvider())
        )
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun inject(activity: EightTeamAppealActivity) {
        ScreenInjection.children(activity)
        activity.environmentConfiguration = component.localizer
    }

    /** The updated companies stored in Realm, each row with its logo; the screen opens a company. */
    @JvmStatic
    fun inject(activity: UpdatedCompanyListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val store = company.sync.CompanyList(component.realmProvider())
        activity.updatedCompanyListStore = store
        activity.updatedCompanyListAdapter = UpdatedCompanyListAdapter(
            store,
            app.company2.CompanyItemBinder(
                activity, app.factory.CompanyLogoBinder(component.eightImageLoader()), component.actionLogger
            )
        )
    }

    /**
     * A company page reload (GET /c/{id}.json) kept in the company store (app.company3.CompanyPageStore
     * over company.list.CompanyLocalStore), as the follow commands and the account creation reload it.
     */
    private fun companyLoader(): app.company3.CompanyFollowersLoader {
        val component = component
        return app.company3.CompanyFollowersLoader(
            component.useCaseDispatcher(),
            component.api(api.client.CompanyApi::class.java),
            app.company3.CompanyPageStore(company.list.CompanyLocalStore(component.context, component.realmProvider()))
        )
    }

    /**
     * The company page: the company's record (name, address, web site, description) loaded into
     * Realm and shown; its state for the viewer (company.page.CompanyRecordStatus) decides whether
     * the colleagues (own company) and the hiring requirements (company with an account) are
     * loaded or cleared; follow/unfollow over the company API, each reloading the company and the
     * followed-companies summary; the timeline reload and the deletion of the company's update
     * notices.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.companyDetail.ui.CompanyDetailActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val companyId = activity.companyId
        val companyApi = component.api(api.client.CompanyApi::class.java)
        val followingApi = component.api(api.client.FollowingApi::class.java)
        val employees = app.dispatch4.EmployeeStore(realm, component.personDao())
        val requirements = fenrabex.data.RealmFenraBexWriter(realm)
        val companyStore = company.list.CompanyLocalStore(component.context, realm)
        ScreenInjection.children(activity)
        activity.loadCompanyUseCase = companyLoader()
        activity.loadCompanyPersonsUseCase = app.company3.CompanyMemberLoader(dispatcher, companyApi, employees)
        activity.loadHiringRequirementsUseCase = app.company4.CompanyDetailLoader(dispatcher, requirements, companyApi)
        activity.clearColleaguesUseCase = app.company4.CompanyCachedLoader(dispatcher, employees)
        activity.clearHiringRequirementsUseCase = app.company4.CompanyStatusLoader(dispatcher, requirements)
        activity.followCompanyUseCase = app.company3.CompanyFollowCommand(
            component.rxScheduler, companyApi, companyLoader(),
            app.feed2.SummaryFeedSource(component.rxScheduler, followingApi, component.followingCompaniesWriter()),
            companyStore
        )
        activity.unFollowCompanyUseCase = app.company3.CompanyUnfollowCommand(
            component.rxScheduler, companyApi, companyLoader(),
            app.feed2.SummaryFeedSource(component.rxScheduler, followingApi, component.followingCompaniesWriter()),
            companyStore
        )
        activity.feature = component.navigator
        val status = company.page.CompanyRecordStatus(companyId, realm)
        activity.companyStatusStore = status
        activity.imageLoader = component.eightImageLoader()
        activity.itemRenderer = ScreenInjection.userItemRenderer(activity)
        val rows = net.dorviria.component.companyDetail.ui.CompanyDetailAdapter(
            company.page.CompanyPageItemsStore(
                status, fenrabex.data.RealmFenraBexStore(companyId, realm, component.syncManager), app.dispatch4.CompanyEmployees(companyId, realm),
                app.relatedperson.RelatedPersonSource(companyId, component.context, component.personDao(), component.cardSqliteDataSource())
            ),
            activity, activity, activity, activity, activity, activity, activity, activity, activity
        ).also { activity.addChild(it) }
        // the timeline's posts after the rows, its next page from the list's footer
        val posts = net.dorviria.component.main.ui.main.home.HomeInjection.postItemsAdapter(
            activity,
            company.timeline.CompanyTimelineStoreFactory(
                realm, app.feed.FeedItemMapper(component.context, app.person2.PersonIdMatcher(component.personIdRawValueRepository))
            ).findActions(companyId),
            company.session.CompanyLoader(companyId, component.rxScheduler, companyApi, company.timeline.CompanyTimelineStore(realm))
        )
        activity.companyDetailBinder = company.detail.CompanyDetailBinder(
            company.info.CompanyInfoRepository(companyId, realm), activity, androidx.recyclerview.widget.ConcatAdapter(rows, posts)
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.userStatusStore = component.fileStorage
        activity.reloadCompanyTimelineUseCase = company.session.CompanyRefresher(
            companyId, component.rxScheduler, companyApi, company.timeline.CompanyTimelineStore(realm)
        )
        activity.deleteCompanyUpdateNoticesUseCase = app.company3.DeleteCompanyUpdateNoticesUseCase(
            dispatcher, component.api(api.client.CompanyUpdateNoticeApi::class.java), app.company5.CompanyNoticeStore(realm)
        )
    }

    /**
     * The company's hiring requirements stored in Realm (reloaded over the company API), each row
     * with the company's state for the viewer (company.page.CompanyRecordStatus); a row opens the
     * requirement.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.companyDetail.ui.hiring.HiringListActivity) {
        val component = component
        val realm = component.realmProvider()
        val companyId = activity.companyId
        ScreenInjection.children(activity)
        activity.adapter = net.dorviria.component.companyDetail.ui.hiring.HiringListAdapter(
            fenrabex.data.RealmFenraBexStore(companyId, realm, component.syncManager),
            company.page.CompanyRecordStatus(companyId, realm),
            activity,
            component.eightImageLoader(),
            component.actionLogger
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.loadHiringRequirementsUseCase = app.company4.CompanyDetailLoader(
            component.useCaseDispatcher(), fenrabex.data.RealmFenraBexWriter(realm), component.api(api.client.CompanyApi::class.java)
        )
        activity.actionLogger = component.actionLogger
    }

    /**
     * The employees related to a hiring requirement (stored with the requirement in Realm), each
     * row filled from the person's card in SQLite (person.store.PersonRepositoryImpl) and opening
     * the person; the own person id for the action logs.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.store = app.velroren.FenraBexItemsSource(
            activity.requirementId, fenrabex.RealmFenraBexRepository(component.realmProvider())
        )
        activity.adapter = net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesAdapter(
            app.ui3.UserItemBinder(
                person.store.PersonRepositoryImpl(component.personDao(), component.context),
                ScreenInjection.userItemRenderer(activity)
            )
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
        activity.myPersonIdStore = app.person6.MyPersonIdValue(component.personIdRawValueRepository)
    }

    /**
     * The company account request of the host's company (CreateCompanyAccountStep1Activity's
     * companyId): sent over the company account API; on success the create-company-account prompt
     * stops (FlagSyncTask over the preferences and the application flags) and the company is reloaded.
     */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment) {
        val component = component
        val host = fragment.requireActivity() as CreateCompanyAccountStep1Activity
        ScreenInjection.children(fragment)
        fragment.createCompanyAccountUseCase = app.company4.CompanyFollowSync(
            component.useCaseDispatcher(),
            component.api(api.client.CompanyAccountApi::class.java),
            companyLoader(),
            app.sync3.FlagSyncTask(
                app.preferences.AppPreferences(component.sharedPreferences, component.syncManager),
                app.flags.ApplicationFlagRepository(component.context)
            )
        )
        fragment.companyId = host.companyId
        fragment.actionLogger = component.actionLogger
    }

    /**
     * The positive reaction to a hiring requirement: sent over the hiring API, the chat room of
     * the answer stored in Realm (as the other graph's ActivityInjectorComponent built it).
     */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.fenraBexReactionUseCase = app.company4.RoomReactionSender(
            component.useCaseDispatcher(),
            component.api(api.client.HiringApi::class.java),
            app.chat.room2.JsonStorageAdapter(component.realmProvider())
        )
        fragment.actionLogger = component.actionLogger
    }

    /**
     * The persons of the local database with a card at the company (app.relatedperson.RelatedPersonSource,
     * as the other graph's RelatedPersonActivityInjector built it), each row opening the person.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.companyDetail.ui.RelatedPersonActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.adapter = net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonAdapter(
            app.relatedperson.RelatedPersonSource(
                activity.companyId, component.context, component.personDao(), component.cardSqliteDataSource()
            ),
            ScreenInjection.userItemRenderer(activity)
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * A published hiring requirement's page (as the other graph's ActivityInjectorComponent built it):
     * loaded by its URL over the company API into the Realm requirement store (LoadFenraBexWithUrlInteractor),
     * shown from that store with its related employees (fenrabex.data.ObservableHiringRequirements,
     * one for the screen and one for its presenter, as the old graph made two), the entry over the hiring API,
     * the browse log kept for SendFenraBexActionLogWorker (ActionLogTask), the reply to a scout over the
     * hiring API (its room stored in Realm).
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val hiringApi = component.api(api.client.HiringApi::class.java)
        val store = {
            fenrabex.data.ObservableHiringRequirements(
                realm, component.syncManager, activity.publishedUrl, fenrabex.RealmFenraBexRepository(realm)
            )
        }
        ScreenInjection.children(activity)
        activity.loadFenraBexWithUrlUseCase = app.fenrabex.LoadFenraBexWithUrlInteractor(
            dispatcher, fenrabex.data.RealmFenraBexWriter(realm), component.api(api.client.CompanyApi::class.java)
        )
        activity.entryFenraBexUseCase = net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase(
            dispatcher, fenrabex.data.RealmFenraBexWriter(realm), hiringApi
        )
        activity.sendFenraBexActionLogUseCase = app.background.ActionLogTask(dispatcher, component.context, fenraBexActionLogs())
        activity.actionLogger = component.actionLogger
        activity.airshipUtil = component.airshipUtil
        activity.activityIntentResolver = component.activityIntentResolver
        activity.binder = app.clicks.FenraBexPresenter(
            activity,
            component.eightImageLoader(),
            store(),
            net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter(component.eightImageLoader()),
            net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter(
                app.factory.UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore)),
                activity
            )
        )
        activity.store = store()
        activity.myPersonIdStore = app.person6.MyPersonIdValue(component.personIdRawValueRepository)
        activity.fenraBexReactionUseCase = app.company4.RoomReactionSender(
            dispatcher, hiringApi, app.chat.room2.JsonStorageAdapter(realm)
        )
    }

    /**
     * The hiring-requirement action logs waiting for SendFenraBexActionLogWorker: the Realm rows of
     * fenrabex.data.RealmFenraBexRepository, as MainInjection hands them to the worker.
     */
    private fun fenraBexActionLogs(): hiring.HiringRequirementActionLogRepository {
        val store = fenrabex.data.RealmFenraBexRepository(component.realmProvider())
        return object : hiring.HiringRequirementActionLogRepository {
            override val items: List<app.tallarex.FenraBexActionLog> get() = store.getItems()
            override fun add(actionLog: app.tallarex.FenraBexActionLog) = store.addItem(actionLog)
            override fun delete(actionLogs: List<app.tallarex.FenraBexActionLog>) = store.setItems(actionLogs)
        }
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ColleaguesActivity::class.java, ::inject)
        ScreenInjection.bind(factories, CreateCompanyAccountStep1Activity::class.java, ::inject)
        ScreenInjection.bind(factories, EightTeamAppealActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EightTeamAppealLandingPageFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UpdatedCompanyListActivity::class.java, ::inject)
        ScreenInjection.bind(
            factories, net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity::class.java, ::inject
        )
        ScreenInjection.bind(factories, net.dorviria.component.companyDetail.ui.hiring.HiringListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.companyDetail.ui.CompanyDetailActivity::class.java, ::inject)
        ScreenInjection.bind(
            factories, net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment::class.java, ::inject
        )
        ScreenInjection.bind(
            factories, net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment::class.java, ::inject
        )
        ScreenInjection.bind(factories, net.dorviria.component.companyDetail.ui.RelatedPersonActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity::class.java, ::inject)
    }
}
