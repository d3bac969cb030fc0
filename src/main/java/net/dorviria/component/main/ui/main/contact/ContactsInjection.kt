package net.dorviria.component.main.ui.main.contact

import android.content.Context
import app.contact.CompanyPersonListLauncher
import app.contact.ContactListController
import app.contact.ContactListAdapter
import app.contact.ContactListViewModel
import app.contact.PersonListItemClickHandler
import app.contact.SkillTagListHolder
import app.contacts.ContactMenuStore
import app.contacts.ContactMenuTypeStore
import app.contacts.ContactsStatusStore
import app.contacts.list.ContactListRepository
import app.contacts.list.SharedContactsHelper
import app.contacts.shared.SharedContactCount
import app.contacts.shared.SharedContactListStore
import app.contacts.shared.SharedContactsState
import app.contacts.PersonTypeSource
import app.contacts2.CollaboratablePeopleRecommendationStore
import app.contacts2.CollaboratablePeopleRecommendationStoreFactory
import app.contacts2.ContactDisplayModeHolder
import app.contacts2.SharedPreferencesContactMenuStore
import app.contacts2.SharedPreferencesSortOrderStore
import app.contactsort.SortOrderRepositoryImpl
import app.di.ScreenInjection
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder

import app.preferences.AppPreferences
import app.profileicon.ProfileIconRepository
import app.skilltag.SkillRecommendationStore
import app.sqlite.PersonCardQuery
import app.ui.clicks.ListAdapterController
import app.ui.clicks.ListUpdater
import app.ui3.UserItemRenderer
import app.usecase.ContactPagingUseCase
import app.usecase.CurrentPersonUseCase
import app.usecase.DisplayModeUseCase
import app.usecase.OrderUseCase
import app.usecase.SortOrderUseCase
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import datasource.DataSourceFactory
import javax.inject.Provider
import net.dorviria.component.main.MainInjection
import person.label.PersonCountFactory
import person.store.PersonRepositoryImpl
import promotion.PromotionRepositoryFactory
import team.current.CurrentTeamIdProvider

/**
 * Fills the injected fields of the contacts tab of the main screen (ContactsFragment, its pages
 * and its display mode dialog) and of its neighbour screens from the core graph
 * (app.di.AppComponent2), as the other versions' injectors in app/injection built them
 * (ContactsFragmentInjector, ContactFragmentInjector, ContactDisplayModeDialogFragmentInjector,
 * ...). injection.DaggerScreens binds them through [putAll].
 *
 * The display mode (which list the tab shows) is one for the process, as the old app component
 * held it: the kept mode ([contactMenuStore], with the forced mode of
 * MainInjection.forcedContactDisplayModeStore before it) and the holder the screens read
 * ([contactDisplayModeStore]). The collaboratable people recommendations are one for the process
 * too: the contact list's use case saves them, its list reads them.
 */
object ContactsInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    private fun preferences() = AppPreferences(component.sharedPreferences, component.syncManager)

    private fun cardImageLoader() = CardImageLoader(component.context, component.eightImageLoader(), component.localizer)

    private fun userIconBinder() = UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))

    /** The kept display mode of the contacts tab (preferences), a forced one before it. */
    @JvmStatic
    val contactMenuStore: ContactMenuStore by lazy {
        SharedPreferencesContactMenuStore(preferences(), MainInjection.forcedContactDisplayModeStore)
    }

    /** The display mode the contacts screens show (kept or forced). */
    @JvmStatic
    val contactDisplayModeStore: ContactMenuTypeStore by lazy {
        ContactDisplayModeHolder(contactMenuStore, MainInjection.forcedContactDisplayModeStore)
    }

    /** The recommended people to work with (PeopleRecommendationApi), in memory. */
    @JvmStatic
    val collaboratablePeopleRecommendations: SkillRecommendationStore by lazy { SkillRecommendationStore() }

    /** The pages of the contacts tab: shared people only for premium members of a team. */
    private fun contactsPagesStore() = PersonTypeSource(component.fileStorage)

    private fun setContactDisplayModeUseCase() = DisplayModeUseCase(component.useCaseDispatcher(), contactMenuStore)

    @JvmStatic
    fun inject(fragment: ContactsFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val pages = contactsPagesStore()
        fragment.airshipUtil = component.airshipUtil
        fragment.contactDisplayModeStore = contactDisplayModeStore
        fragment.contactsPagesStore = pages
        fragment.contactsDisplayModeIndexStore = ContactsStatusStore(contactDisplayModeStore, pages)
        fragment.setContactDisplayModeUseCase = setContactDisplayModeUseCase()
    }

    @JvmStatic
    fun inject(fragment: ContactDisplayModeDialogFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.airshipUtil = component.airshipUtil
        fragment.actionLogger = component.actionLogger
        fragment.setContactDisplayModeUseCase = setContactDisplayModeUseCase()
        fragment.contactDisplayModeStore = contactDisplayModeStore
        fragment.contactsPagesStore = contactsPagesStore()
    }

    /**
     * The exchanged people: the uploading cards, then the people in the kept sort order
     * (SharedPreferencesSortOrderStore) with the recommended people to work with; the rows, the
     * company rows (to the company's people), the skill tag recommendations, the premium
     * promotion of the contact list, the sort and display mode use cases.
     */
    @JvmStatic
    fun inject(fragment: ContactFragment) {
        val component = component
        val context: Context = component.context
        val dispatcher = component.useCaseDispatcher()
        val navigator = component.activityIntentResolver
        val personDao = component.personDao()
        ScreenInjection.children(fragment)
        val contactList = CollaboratablePeopleRecommendationStoreFactory(
            context,
            personDao,
            PersonCardQuery(component.notificationHelper),
            component.cardSqliteDataSource(),
            app.contacts2.ImageLoader2(context, component.userRepository),
            SharedPreferencesSortOrderStore(preferences()),
            CollaboratablePeopleRecommendationStore(collaboratablePeopleRecommendations)
        ).get()
        val adapter = ContactListAdapter(
            context,
            contactList,
            Unit,
            ListAdapterController(
                UserItemRenderer(
                    PersonListItemClickHandler(fragment, navigator),
                    cardImageLoader(),
                    DepartmentTitleBinder(context),
                    component.actionLogger,
                    userIconBinder()
                ),
                PersonRepositoryImpl(personDao, context)
            ),
            cardImageLoader(),
            ListUpdater(CompanyPersonListLauncher(fragment)),
            SkillTagListHolder(userIconBinder(), fragment, component.actionLogger)
        )
        fragment.binder = ContactListViewModel(
            context,
            PersonCountFactory(personDao, component.cardSqliteDataSource(), component.userRepository).get(),
            adapter,
            SharedPreferencesSortOrderStore(preferences()),
            DataSourceFactory(component.fileStorage, personDao),
            PromotionRepositoryFactory(component.realmProvider()),
            fragment,
            component.actionLogger
        )
        fragment.airshipUtil = component.airshipUtil
        fragment.actionLogger = component.actionLogger
        fragment.setContactSortOrderUseCase = SortOrderUseCase(dispatcher, SortOrderRepositoryImpl(preferences()))
        fragment.setContactDisplayModeUseCase = setContactDisplayModeUseCase()
        fragment.loadCollaboratablePeopleRecommendationUseCase = CurrentPersonUseCase(
            dispatcher, component.api(api.client.PeopleRecommendationApi::class.java), collaboratablePeopleRecommendations
        )
        fragment.intentResolver = navigator
    }

    /**
     * The people of one company of the contact list (its company rows), by name, with their
     * count; a row tap goes to the activity. The list holds person rows only, so its company and
     * skill tag listeners are never called (the other versions' graph passed empty ones).
     */
    @JvmStatic
    fun inject(activity: CompanyPersonListActivity) {
        val component = component
        val context: Context = component.context
        val personDao = component.personDao()
        ScreenInjection.children(activity)
        val companyName = activity.companyName
        activity.companyPersonListAdapter = ContactListAdapter(
            context,
            app.contacts2.CompanyNameContactListStore(
                context, component.cardSqliteDataSource(), personDao, PersonCardQuery(component.notificationHelper), companyName
            ),
            Unit,
            ListAdapterController(
                UserItemRenderer(activity, cardImageLoader(), DepartmentTitleBinder(context), component.actionLogger, userIconBinder()),
                PersonRepositoryImpl(personDao, context)
            ),
            cardImageLoader(),
            ListUpdater(object : ListUpdater.CompanyClickListener {
                override fun onCompanyClick(companyName: String) = Unit
            }),
            SkillTagListHolder(userIconBinder(), object : SkillTagListHolder.SkillTagListener {
                override fun openSkillTagList(skillTag: net.dorviria.domain.skill.SkillTag) = Unit
                override fun openSkillTagAllList() = Unit
            }, component.actionLogger)
        )
        activity.exchangedCardCountStore = person.label.CompanyLabelFactory(
            personDao, component.cardSqliteDataSource(), component.userRepository
        ).get(companyName)
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The people to invite to Eight: the candidates of a period (FriendCardApi) and the picked
     * ones, both in memory for the screen and shared by its use cases; the rows are read from the
     * local database (InvitationCandidatePersonList); the invitations go out over InvitationApi.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.invitation.ui.InvitationPersonListActivity) {
        val component = component
        val context: Context = component.context
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(activity)
        val candidates = app.concurrent.tasks.CandidatePersonsStorage(app.webview.MutableValue(emptyList()))
        val selected = app.concurrent.tasks.SelectedPersonsStorage(app.webview.MutableValue(emptySet()))
        activity.loadInvitationCandidatePersonsUseCase = app.concurrent.tasks.InvitationPersonsByPeriodAction(
            dispatcher, component.api(api.client.FriendCardApi::class.java), candidates
        )
        activity.invitationPersonListAdapter = net.dorviria.component.invitation.ui.InvitationPersonListAdapter(
            app.concurrent.tasks.InvitationCandidatePersonList(candidates, selected, component.personDao()),
            holder.WrapperHolder(
                UserItemRenderer(activity, cardImageLoader(), DepartmentTitleBinder(context), component.actionLogger, userIconBinder()),
                0
            )
        )
        activity.invitationCandidatePersonsStore = candidates
        activity.checkInvitationPersonUseCase = app.concurrent.tasks.PersonSelectionAction(dispatcher, selected)
        activity.selectedPersonCountStore = app.concurrent.tasks.SelectedPersonsCountSource(selected)
        activity.checkAllInvitationPersonUseCase =
            app.concurrent.tasks.CandidatePersonsSelectionAction(dispatcher, candidates, selected)
        activity.allSelectedStore = app.concurrent.tasks.AllSelectedState(candidates, selected)
        activity.bulkInvitationUseCase = app.concurrent.tasks.SaveSelectedPersonsRequest(
            dispatcher, component.api(api.client.InvitationApi::class.java), selected
        )
        activity.actionLogger = component.actionLogger
    }

    /**
     * The people of the user's Eight team network (premium team members only), paged from
     * TeamNetworkApi.getTeamPeople into one ContactListRepository that the count, the sort state,
     * the rows, the paging and the sort order use case share (SharedContactsFragmentInjector's
     * recipe). JUDGEMENT: one repository per injected screen, so a new screen (or another user's
     * session) starts from the first page.
     */
    @JvmStatic
    fun inject(fragment: SharedContactsFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val dispatcher = component.useCaseDispatcher()
        val teamIdProvider = CurrentTeamIdProvider(preferences(), component.realmProvider())
        val sharedContacts = ContactListRepository(preferences(), SharedContactsHelper(component.realmProvider()))
        val adapter = SharedContactViewHolderListAdapter(
            ScreenInjection.userItemRenderer(fragment),
            ContactPagingUseCase(dispatcher, component.api(api.client.TeamNetworkApi::class.java), teamIdProvider, sharedContacts)
        )
        fragment.binder = ContactListController(
            SharedContactCount(sharedContacts),
            SharedContactsState(sharedContacts),
            adapter,
            SharedContactListStore(component.context, sharedContacts),
            fragment
        )
        fragment.changeSharedContactsSortOrderUseCase = OrderUseCase(dispatcher, sharedContacts)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ContactsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ContactDisplayModeDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ContactFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SharedContactsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, CompanyPersonListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.invitation.ui.InvitationPersonListActivity::class.java, ::inject)
    }
}
