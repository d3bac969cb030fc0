package net.dorviria.component.personDetail

import app.card.edit.CardEditUseCase
import app.card.edit.CareerDateFromEditor
import app.card.edit.CareerDateToEditor
import app.card.edit.EditingCardInfoUpdater
import app.card.edit.EditingCardLoader
import app.card.edit.EditingCardSaver
import android.app.Activity
import datasource.DataSourceFactory
import premium.PersonDaoKind
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import promotion.PromotionRepositoryFactory
import app.dispatch.PersonFavoriteUseCase
import app.person6.PersonCardText
import app.personDetail.injection.BooleanStateModule
import java.util.WeakHashMap
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import app.domain.usecase.StatusLoader
import app.mapping2.RemoteFetchUseCase
import app.webview.MutableValue
import core.option.None
import core.option.Option
import displaycard.DisplayCardConditionRepository
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.card.EditingCardInfo
import app.person.detail.PersonShareStatusRepository
import app.person.detail2.PersonRepository
import app.person3.RecentAccessRepository
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.common.ui.CommonUiInjection.personIdOf
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import person.gender.PersonBooleanFlag
import person.query.PersonLinkQuery
import person.query.PersonQuery
import person.query.PersonRefreshQuery
import person.query.PersonTagQuery
import team.current.CurrentTeamIdProvider
import zenvirio.ZenviRioRealmStore
import app.flow.BooleanFlowFactory
import app.callbacks.ShareStatusActionsStore
import app.person3.PersonStatusStore
import app.person6.CardIdFlow
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment
import app.dispatch.MemoDraftSaveUseCase
import app.dispatch.PostImageTextUseCase
import app.person4.MemoWithPhotoCreator
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.backdrop.BackdropStateHolder
import app.dispatch2.PersonDetailParams
import app.domain.usecase.PersonDetailFetcher
import app.memo.lookup.MemoLookup
import app.person.detail2.ToggleBooleanAction
import app.person3.MemoList
import app.person4.MemoDeleter
import app.person4.PersonDetailLoader
import app.person4.PersonDetailSyncer
import app.person4.PersonProfileLoader
import app.persons2.PersonPhotoUseCase
import app.result.PersonMemoStore
import callbacks.BackdropStateStore
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.domain.backdrop.BackdropState
import persondetail.PersonDetailNavigator
import app.mapping.GalriLiaRepository
import app.mapping.PersonSkillTagChangeSource
import app.mapping.SkillTagEditingStateEditor
import app.mapping.SkillTagEditingStores
import app.mapping.SkillTagGroupStateEditor
import app.mapping.SkillTagGroupsExpandedStore
import app.mapping.SkillTagGroupsUpdater
import app.mapping.SkillTagListAdapter
import app.skill.ui.EditWelroLioAdapter
import app.skilltag2.SkillTagGroupStateUpdater
import app.skilltag2.SkillTagGroupsPreloader
import app.skilltag2.SkillTagStateUpdater
import app.tag.ui.GroupHeaderBinder
import app.tag.ui.SkillTagBinder
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import person.query.PersonRecommendationQuery
import person.query.PersonSkillQuery
import person.query.PersonSkillTaggingQuery
import person.query.PersonSkillUpdateCommand
import app.person.detail2.SentLinkRequestDialogFlagStore
import app.person3.PersonStatusSource
import app.person4.PersonSearchSource
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesAdapter
import colleagues.ConnectedColleaguesDataSource
import app.factory.DepartmentTitleBinder
import app.ui3.UserItemRenderer
import net.dorviria.domain.person.PersonId
import app.colleague.ProfileCardSource
import app.colleague.SharedContactItemsStore
import app.person5.PersonCacheDataSource
import company.sync.SharedContactSync
import home.HomeSettingsAdapter
import person.query.PersonDetailQuery
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter
import net.dorviria.component.personDetail.ui.friend.SingleCardImageBinder
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.common.ui.personDetail.CompanyRowBinder
import net.dorviria.common.ui.personDetail.MapActionBinder
import net.dorviria.common.ui.personDetail.OtherActionBinder
import net.dorviria.common.ui.personDetail.ContentSpaceRowBinder
import net.dorviria.domain.card.CardImage
import department.DepartmentAndTitleBinder
import app.colleague.FriendCardItemsStore
import app.colleague.MemoCountStore
import app.colleague.ToggleState
import app.company2.CompanyItemBinder
import app.company2.CompanyNavigatorImpl
import app.di2.WebViewIntentRouter
import app.display.DisplayCount
import app.factory.BackdropDisposables
import app.factory.UserIconBinder
import app.flags.ApplicationFlagRepository
import app.listeners.CardInfoBinder
import app.listeners.CardListView
import app.listeners.ContextHolder
import app.person.detail.PersonDetailSqliteStore
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import app.person6.PersonNameFlow
import app.persondetail.PersonDateBinder
import app.profileicon.ProfileIconRepository
import app.tag.ui.TagItemBinder
import app.ui.MemoButtonBinder
import app.ui.MemoHeaderBinder
import app.view.CardImageLoader
import app.webview.ValueSource
import app.webview.value
import app.actionlog.NotificationKindLogger
import app.background.SendSecurityLogUseCase
import app.backdrop.ui.BackdropBinder
import careeractions.CardImageListener
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import person.query.ConditionalPersonQuery
import person.query.FriendCardQuery
import person.query.PersonSyncQuery
import starterpack.StarterPackIntentFactory
import supply.Supplier
import transition.Transition2
import app.messaging.SubscriptionManager
import app.messaging2.MessageSubscriptions
import app.person3.PersonHeaderStore
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import app.colleague.LinkRequestReceivedCommentStore
import app.colleague.ProfileCardItemsStore
import app.colleague.PersonProfileTextsStore
import app.person.tags.CombinedSource
import app.person.tags.PersonTagStoreFactory
import app.person.tags.ProfileTagStoreFactory
import store.KeyedStoreProvider
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.PersonIdMatcher
import app.person.detail.ProfileCardDetailMenuItemsStore
import app.post.item.PostItem
import app.post.item.PostItemProvider
import app.items.ItemList
import binding.HeaderHelper
import cardcount.CardCountBinder
import dialog.DialogHost
import dialog.FollowHolder
import education.EducationalHistoryBinder
import jobdescription.JobDescriptionBinder
import listeners.CardSelectionHandler
import net.dorviria.common.ui.personDetail.CareerHistoryBinder
import net.dorviria.common.ui.personDetail.CareerSectionHeaderBinder
import net.dorviria.common.ui.personDetail.CareerSummaryBinder
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.common.ui.personDetail.ShowAllBinder
import net.dorviria.component.main.ui.main.home.HomeInjection
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailAdapter
import net.dorviria.domain.card.CardId
import person.query.PersonCombinedQuery
import app.colleague.ProfileItem
import app.colleague.ProfileMenuFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.colleague.ProfileInfoStore
import app.introduce.IntroduceActionHandler
import app.person.detail.PersonRealmProfileSource
import app.colleague.connectedColleagueItems
import app.colleague.followingOf
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListAdaptor
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment

/**
 * Fills the person detail screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection built them (PersonDetailSentLinkRequestMenu-,
 * PersonDetailDeleteCard-, PersonDetailEditExchangeDate-, PersonDetailRequestCardUpdate-,
 * ProfileCardDetailMenuFragment- and LorviRiaDialogFragment injectors). The menus act for the
 * person of the detail screen that holds them.
 */
object PersonDetailInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /** The people's data: Realm, the SQLite contacts and their recent access. */
    @JvmStatic
    fun personRepository(): PersonRepository {
        val component = component
        return RecentAccessRepository(component.personDao(), component.searchRepository, component.realmProvider())
    }

    /** Whether the person of each open detail screen was invited to Eight (set by the invite menu). */
    private val invitedFlags = WeakHashMap<Activity, BooleanStateModule.BooleanValueAdapter>()

    /** The invited flag of the detail screen [activity], one per screen (the old screen graph's one). */
    @JvmStatic
    fun invitedFlagOf(activity: Activity): BooleanStateModule.BooleanValueAdapter =
        synchronized(invitedFlags) { invitedFlags.getOrPut(activity) { BooleanStateModule.BooleanValueAdapter(MutableValue(false)) } }

    /**
     * What one person detail screen (Profile-, Friend-, SharedFriendCardDetailActivity) shares with
     * the fragments it holds, as the old screen graphs held it once per screen: the memo backdrop's
     * state, the "show all" states of the skill tags and of the own tags, and the navigator the rows
     * and the memo list act through.
     */
    private class Screen(activity: FragmentActivity) {
        val backdropState = BackdropStateHolder(MutableValue(BackdropState.HIDDEN))
        val skillTagsShowAll = MutableValue(false)
        val myTagsShowAll = MutableValue(false)
        /** The card shown in the profile card's pager (none: the primary card). */
        val selectedCardId = MutableValue<Option<CardId>>(None)
        /** The "show all" states of the career history and of the educational history. */
        val careerShowAll = MutableValue(false)
        val educationShowAll = MutableValue(false)
        val navigator: PersonDetailNavigator = run {
            val component = component
            PersonDetailNavigator(
                activity, personIdOf(activity), activity, activity.supportFragmentManager, component.fileStorage,
                component.activityIntentResolver,
                PersonProfileLoader(
                    component.rxScheduler, component.peopleApi(),
                    PersonDetailFetcher(component.rxScheduler, component.api(api.client.PersonApi::class.java), personRepository()),
                    personDetailSyncer()
                ),
                PersonDetailLoader(component.rxScheduler, component.peopleApi(), personRepository()),
                component.actionLogger, ToggleBooleanAction(skillTagsShowAll), ToggleBooleanAction(myTagsShowAll)
            )
        }
    }

    private val screens = WeakHashMap<FragmentActivity, Screen>()

    private fun screenOf(activity: FragmentActivity): Screen =
        synchronized(screens) {
            screens.getOrPut(activity) {
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) synchronized(screens) { screens.remove(activity) }
                })
                Screen(activity)
            }
        }

    /** The memo backdrop state of the detail screen [activity] (one per screen). */
    @JvmStatic
    fun backdropStateOf(activity: FragmentActivity): BackdropStateHolder = screenOf(activity).backdropState

    /** The navigator of the detail screen [activity] (one per screen). */
    @JvmStatic
    fun navigatorOf(activity: FragmentActivity): PersonDetailNavigator = screenOf(activity).navigator

    /** Stores a person's detail fetched over PeopleApi into the local cards, memos, labels and image memos. */
    private fun personDetailSyncer(): PersonDetailSyncer {
        val component = component
        return PersonDetailSyncer(
            component.rxScheduler, component.peopleApi(), component.notificationHelper, component.cardSqliteDataSource(),
            component.personDao(), component.workManager, component.apiService, component.remoteConfig,
            PersonPhotoUseCase(component.useCaseDispatcher(), component.peopleApi())
        )
    }

    /** The local memos with their image memos. */
    private fun memoLookup() = MemoLookup(component.workManager, component.zalmeVoDao())

    /**
     * The memo list of the detail screen's person (the backdrop): the person's memos from the
     * local database, their count in the title; closing hides the screen's backdrop.
     */
    @JvmStatic
    fun inject(fragment: PersonDetailMemoFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val personId = personIdOf(activity)
        fragment.personId = personId
        fragment.personDetailMemoAdapter = PersonDetailMemoAdapter(
            MemoList(personId, component.workManager, component.zalmeVoDao()),
            PersonDetailParams(component.context, navigatorOf(activity), component.eightImageLoader(), component.localizer, component.actionLogger)
        )
        fragment.saveBackdropStateUseCase = BackdropStateStore(component.rxScheduler, backdropStateOf(activity))
        fragment.personDetailMemoCountStore = PersonMemoStore(personId, component.workManager)
    }

    /** One memo of the detail screen's person, shown from the memo list; it can be deleted over PeopleApi. */
    @JvmStatic
    fun inject(fragment: MemoDetailFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.memoStore = memoLookup().getMemo(fragment.memoId)
        fragment.environmentConfiguration = component.localizer
        fragment.eightImageLoader = component.eightImageLoader()
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.deleteMemoUseCase = MemoDeleter(
            component.rxScheduler, component.peopleApi(), component.workManager, component.zalmeVoDao(),
            component.notificationHelper, component.cardSqliteDataSource()
        )
        fragment.actionLogger = component.actionLogger
        fragment.personId = personIdOf(fragment)
    }

    /**
     * The memo editor: a new text or image memo of a person (sent over PeopleApi, then stored
     * locally), an existing memo's text, or the memo draft of a scanned card (its image sent over
     * MemoImageApi, the text kept in the app's memo drafts). The editor hears of the results on the
     * dispatcher its use cases run on.
     */
    @JvmStatic
    fun inject(activity: MemoEditActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        activity.memoStore = memoLookup().getMemo(activity.memoId)
        activity.repository = ScreenInjection.memoDraftStore
        activity.createMemoUseCase = MemoWithPhotoCreator(
            dispatcher, component.peopleApi(), component.context, component.countryDependentSettings, component.workManager,
            component.zalmeVoDao(), component.notificationHelper, component.cardSqliteDataSource()
        )
        activity.updateMemoUseCase = app.person4.PersonMemoSource(
            dispatcher, component.peopleApi(), component.workManager, component.notificationHelper, component.cardSqliteDataSource()
        )
        activity.updateFenbeRaMemoUseCase = MemoDraftSaveUseCase(dispatcher, ScreenInjection.memoDraftSlot())
        activity.createFenbeRaZalmeVoUseCase = PostImageTextUseCase(
            dispatcher, component.context, ScreenInjection.memoDraftStore, component.countryDependentSettings,
            component.api(api.client.MemoImageApi::class.java)
        )
        activity.useCaseDispatcher = dispatcher
        activity.environmentConfiguration = component.localizer
        activity.eightImageLoader = component.eightImageLoader()
        activity.actionLogger = component.actionLogger
        activity.countryDependentSettings = component.countryDependentSettings
    }

    /**
     * The friend card's menu: share the card with the team or not (over PeopleApi, then the Realm
     * record; offered to team members once the shared state is known), edit it (its current card)
     * or delete it, as the card's entry status allows.
     */
    @JvmStatic
    fun inject(fragment: FriendCardDetailMenuFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val personId = personIdOf(fragment)
        val teamIdProvider = CurrentTeamIdProvider(AppPreferences(component.sharedPreferences, component.syncManager), component.realmProvider())
        fragment.personId = personId
        fragment.sharePersonUseCase = PersonTagQuery(
            component.rxScheduler, ZenviRioRealmStore(component.realmProvider()), component.peopleApi(), teamIdProvider
        )
        fragment.unSharePersonUseCase = PersonLinkQuery(
            component.rxScheduler, component.peopleApi(), ZenviRioRealmStore(component.realmProvider()), teamIdProvider
        )
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.friendCardDetailMenuItemsStore = ShareStatusActionsStore(
            component.personDao(), PersonStatusStore(personId, component.realmProvider(), component.fileStorage), personId
        )
        fragment.friendCardIdStore = CardIdFlow(component.cardSqliteDataSource(), personId)
    }

    /** Deletes (or restores) a card over PeopleApi and in the local contacts. */
    private fun deleteCardUseCase(): PersonFavoriteUseCase {
        val component = component
        return PersonFavoriteUseCase(component.rxScheduler, component.peopleApi(), component.settings, component.personDao())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailSentLinkRequestMenuFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.resendLinkRequestUseCase = ResendLinkRequestUseCase(component.rxScheduler, component.peopleApi(), personRepository())
        fragment.cancelLinkRequestUseCase = PersonQuery(component.rxScheduler, component.peopleApi(), personRepository())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailDeleteCardDialogFragment) {
        ScreenInjection.children(fragment)
        fragment.deleteCardUseCase = deleteCardUseCase()
        fragment.airshipUtil = component.airshipUtil
    }

    @JvmStatic
    fun inject(fragment: PersonDetailDeleteCardFragment) {
        ScreenInjection.children(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.deleteCardUseCase = deleteCardUseCase()
        fragment.airshipUtil = component.airshipUtil
    }

    @JvmStatic
    fun inject(fragment: PersonDetailEditExchangeDateFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.updateExchangeDateUseCase = UpdateExchangeDateUseCase(component.rxScheduler, component.peopleApi(), personRepository())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailRequestCardUpdateFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.requestCardUpdateUseCase = PersonRefreshQuery(component.rxScheduler, component.peopleApi())
    }

    /**
     * The own card's menu: sharing the card with the team or not (over PeopleApi, then the Realm
     * person; the team from the user status), and whether the card may be deleted (its share status).
     */
    @JvmStatic
    fun inject(fragment: ProfileCardDetailMenuFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val personId = personIdOf(fragment)
        val teamIdProvider = CurrentTeamIdProvider(AppPreferences(component.sharedPreferences, component.syncManager), component.realmProvider())
        fragment.personId = personId
        fragment.sharePersonUseCase = PersonTagQuery(
            component.rxScheduler, ZenviRioRealmStore(component.realmProvider()), component.peopleApi(), teamIdProvider
        )
        fragment.unSharePersonUseCase = PersonLinkQuery(
            component.rxScheduler, component.peopleApi(), ZenviRioRealmStore(component.realmProvider()), teamIdProvider
        )
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
        fragment.canDeleteMyCardStore = PersonBooleanFlag(personId, PersonShareStatusRepository(component.realmProvider()))
    }

    @JvmStatic
    fun inject(fragment: LorviRiaDialogFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.environmentConfiguration = component.localizer
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The card edit screen: the card being edited is held for the screen (loaded from the SQLite
     * cards, changed by the saver and the career date editors); a friend's card is sent over
     * FriendCardApi, the own card over MyCardApi (then the user status and the card display
     * conditions are reloaded).
     */
    @JvmStatic
    fun inject(activity: EditCardInfoActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        val editingCard = MutableValue<Option<EditingCardInfo>>(None)
        activity.editingCardInfoStore = editingCard
        activity.eightImageLoader = component.eightImageLoader()
        activity.actionLogger = component.actionLogger
        activity.deleteCardUseCase = deleteCardUseCase()
        activity.updateFriendCardUseCase = EditingCardInfoUpdater(
            dispatcher, component.api(api.client.FriendCardApi::class.java), component.notificationHelper,
            component.cardSqliteDataSource(), component.personDao()
        )
        val myCardApi = component.api(api.client.MyCardApi::class.java)
        activity.updateMyCardUseCase = CardEditUseCase(
            dispatcher, myCardApi, component.notificationHelper, component.personDao(), component.cardSqliteDataSource(),
            component.cardStoreHolder(),
            StatusLoader(
                component.rxScheduler,
                RemoteFetchUseCase(
                    component.realmProvider(),
                    DisplayCardConditionRepository(AppPreferences(component.sharedPreferences, component.syncManager)),
                    component.api(api.client.ProfileApi::class.java)
                )
            )
        )
        activity.updateCardInfoStorageUseCase = EditingCardSaver(dispatcher, editingCard)
        activity.updateEditingCareerFromDateUseCase = CareerDateFromEditor(dispatcher, editingCard)
        activity.updateEditingCareerToDateUseCase = CareerDateToEditor(dispatcher, editingCard)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.initializeCardInfoStorageUseCase = EditingCardLoader(dispatcher, component.cardSqliteDataSource(), editingCard)
    }

    /** The invitation to Eight of the detail screen's person, to the email of the person's card. */
    @JvmStatic
    fun inject(fragment: PersonDetailInviteToEightFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val personId = personIdOf(activity)
        fragment.personId = personId
        fragment.sendInvitationUseCase = SendInvitationUseCase(component.rxScheduler, component.peopleApi())
        fragment.actionLogger = component.actionLogger
        fragment.personEmailStore = PersonCardText(component.personDao(), personId)
        fragment.airshipUtil = component.airshipUtil
        fragment.friendCardDetailIsInvitedRepository = invitedFlagOf(activity)
    }

    /**
     * The image memo capture of the detail screen's person: the premium status (image memos are a
     * premium feature) from the person records, the premium promotion from Realm; the host screen
     * hears of the memo added.
     */
    @JvmStatic
    fun inject(fragment: TakeMemoPhotoFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        fragment.personId = personIdOf(activity)
        fragment.listener = activity as TakeMemoPhotoFragment.Listener
        fragment.actionLogger = component.actionLogger
        fragment.premiumStatusStore = DataSourceFactory(component.fileStorage, component.personDao()).create(PersonDaoKind.PERSON_DAO)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.premiumPromotionStoreFactory = PromotionRepositoryFactory(component.realmProvider())
    }

    /** Whether the guide dialog after a sent link request still shows (one flag for the app). */
    private fun sentLinkRequestDialogFlag() = SentLinkRequestDialogFlagStore(component.sharedPreferences)

    /**
     * The link request menu of the detail screen's person: sends the request over PeopleApi (then
     * stores the returned person), or opens the comment or email request screen when the person
     * takes requests from friends only (the person's link request setting in Realm). The request's
     * events come back through the same dispatcher the menu listens on.
     */
    @JvmStatic
    fun inject(fragment: PersonDetailOpenLinkRequestMenuFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val personId = personIdOf(fragment)
        val dispatcher = component.useCaseDispatcher()
        fragment.personId = personId
        fragment.sendLinkRequestUseCase = PersonSearchSource(dispatcher, component.peopleApi(), personRepository())
        fragment.useCaseDispatcher = dispatcher
        fragment.shouldSentLinkRequestDialogShowStore = sentLinkRequestDialogFlag()
        fragment.shouldSentLinkRequestDialogShowUseCase = BooleanFlowFactory(dispatcher, sentLinkRequestDialogFlag())
        fragment.requestAcceptTypeStore = PersonStatusSource(component.realmProvider(), personId)
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The comment of a link request to a person who takes requests from friends only (opened from
     * the link request menu): the person's header (PersonHeaderStore), the comment sent over
     * PeopleApi with the person's link request setting (Realm) deciding whether the email screen
     * follows; the guide dialog after a sent request while its flag is set.
     */
    @JvmStatic
    fun inject(activity: EditLinkRequestCommentActivity) {
        val component = component
        ScreenInjection.children(activity)
        val personId = activity.personId
        val dispatcher = component.useCaseDispatcher()
        activity.binder = SubscriptionManager(
            component.context,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)),
            PersonHeaderStore(component.context, personId, component.personDao(), component.realmProvider()),
            activity
        )
        activity.requestAcceptTypeStore = PersonStatusSource(component.realmProvider(), personId)
        activity.sendLinkRequestUseCase = PersonSearchSource(dispatcher, component.peopleApi(), personRepository())
        activity.shouldSentLinkRequestDialogShowStore = sentLinkRequestDialogFlag()
        activity.shouldSentLinkRequestDialogShowUseCase = BooleanFlowFactory(dispatcher, sentLinkRequestDialogFlag())
    }

    /**
     * A link request sent with the person's email address (for a person who takes requests only
     * from those who know it): the person's name in the texts (PersonHeaderStore), the request
     * over PeopleApi; the guide dialog after a sent request while its flag is set.
     */
    @JvmStatic
    fun inject(activity: LinkRequestWithEmailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        activity.binder = MessageSubscriptions(
            component.context,
            PersonHeaderStore(component.context, activity.personId, component.personDao(), component.realmProvider()),
            activity
        )
        activity.sendLinkRequestUseCase = PersonSearchSource(dispatcher, component.peopleApi(), personRepository())
        activity.shouldSentLinkRequestDialogShowUseCase = BooleanFlowFactory(dispatcher, sentLinkRequestDialogFlag())
        activity.shouldSentLinkRequestDialogShowStore = sentLinkRequestDialogFlag()
    }

    /**
     * The skill tags of another person, edited as a list of the skill tag groups (loaded over
     * SkillTagGroupsApi) with the person's current taggings checked: the edit is held in the app's
     * skill tag editing stores, then sent over PeopleApi (and the person's skill taggings reloaded).
     */
    @JvmStatic
    fun inject(activity: EditingOtherSkillTagListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.rxScheduler
        val stores = SkillTagEditingStores
        val skillTaggings = GalriLiaRepository(ScreenInjection.skillTaggingsStorage)
        val groups = SkillTagGroupsUpdater(stores.skillTagGroups)
        val tree = SkillTagListAdapter(component.context, stores.skillTagGroups, stores.editingSkillTagStates, stores.skillTagGroupStates)
        activity.adapter = EditWelroLioAdapter(
            component.context, SkillTagBinder(activity), GroupHeaderBinder(component.context, component.eightImageLoader()), tree, activity
        )
        activity.loadEditingOtherGalriLiaStateUseCase = PersonRecommendationQuery(
            dispatcher,
            SkillTagGroupsPreloader(dispatcher, component.api(api.SkillTagGroupsApi::class.java), groups),
            PersonSkillTaggingQuery(
                dispatcher, SkillTagEditingStateEditor(stores.editingSkillTagStates), skillTaggings, groups,
                SkillTagGroupStateEditor(stores.skillTagGroupStates)
            )
        )
        activity.updateGalriLiaUseCase = PersonSkillUpdateCommand(
            dispatcher, component.peopleApi(), SkillTagEditingStateEditor(stores.editingSkillTagStates),
            PersonSkillQuery(dispatcher, component.peopleApi(), skillTaggings)
        )
        activity.changeSelectSkillStateUseCase = SkillTagStateUpdater(dispatcher, SkillTagEditingStateEditor(stores.editingSkillTagStates))
        activity.changeSkillTagGroupStateUseCase = SkillTagGroupStateUpdater(dispatcher, SkillTagGroupStateEditor(stores.skillTagGroupStates))
        activity.actionLogger = component.actionLogger
        activity.isEditedOtherWelroLioStore = PersonSkillTagChangeSource(skillTaggings, activity.personId, stores.editingSkillTagStates)
        activity.editingOtherGalriLiaGroupStatesStore = SkillTagGroupsExpandedStore(tree, stores.skillTagGroupStates)
    }

    /**
     * A friend's card (a contact who is no Eight user, or whose card the user keeps): the card's
     * rows from the local cards (FriendCardItemsStore), reloaded over PeopleApi when the screen
     * opens, with the person's skill taggings, recent access and the team's shared state; the memo
     * backdrop and the hosted fragments share the screen's backdrop state, navigator and invited
     * flag. The delete and skill tag use cases report on the app's rxScheduler, which the screen
     * listens on.
     */
    @JvmStatic
    fun inject(activity: FriendCardDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val personId = activity.personId
        val context = component.context
        val logger = component.actionLogger
        val dispatcher = component.rxScheduler
        val backdropState = backdropStateOf(activity)
        val promotions = PromotionRepositoryFactory(component.realmProvider())
        val teamIdProvider = CurrentTeamIdProvider(AppPreferences(component.sharedPreferences, component.syncManager), component.realmProvider())
        val profile = PersonDetailSqliteStore(component.personDao(), component.cardSqliteDataSource(), personId)
        val memoCount = PersonMemoStore(personId, component.workManager)
        activity.feature = component.navigator
        activity.activityIntentResolver = component.activityIntentResolver
        activity.friendCardDetailAdapter = friendCardDetailAdapter(
            activity, personId,
            FriendCardItemsStore(
                component.personDao(), component.fileStorage, personId,
                promotions.createFlow(Transition2.Eight.EightTransitionKind.CARD_DETAIL_SPEED_UP),
                promotions.createFlow(Transition2.Eight.EightTransitionKind.CARD_DETAIL_ALL_ENTRY),
                invitedFlagOf(activity)
            ),
            activity
        )
        activity.loadFriendCardForPersonDetailUseCase = FriendCardQuery(dispatcher, personDetailSyncer())
        activity.loadGalriLiaListUseCase = PersonSkillQuery(dispatcher, component.peopleApi(), GalriLiaRepository(ScreenInjection.skillTaggingsStorage))
        activity.updateRecentAccessUseCase = PersonSyncQuery(dispatcher, personRepository())
        activity.sendSecurityLogUseCase = SendSecurityLogUseCase(component.useCaseDispatcher(), logger)
        activity.actionLogger = logger
        activity.notificationActionLogger = NotificationKindLogger(logger)
        val saveBackdropState = BackdropStateStore(dispatcher, backdropState)
        activity.memoBackDropBinder = BackdropBinder(
            activity, activity.supportFragmentManager, backdropState, memoCount, saveBackdropState,
            BackdropDisposables(backdropState, saveBackdropState)
        )
        activity.backdropStateStore = backdropState
        activity.saveBackdropStateUseCase = saveBackdropState
        activity.memoFloatingActionButtonBinder = MemoButtonBinder(activity, memoButtonState(profile, memoCount), logger)
        activity.useCaseDispatcher = dispatcher
        activity.getPersonProfileShareStateUseCase = ConditionalPersonQuery(
            dispatcher, component.peopleApi(), ZenviRioRealmStore(component.realmProvider()), teamIdProvider
        )
        activity.personNameStore = PersonNameFlow(component.personDao(), component.realmProvider(), personId)
        activity.personDetailToolbarBinder = MemoHeaderBinder(context)
        activity.personDetailMemoCountStore = profile
    }

    /**
     * The adapter of a friend's card detail (FriendCardDetailActivity, SharedFriendCardDetailActivity)
     * over the rows of [store]: the rows' binders, and the screen's navigator for the rows' actions.
     */
    private fun friendCardDetailAdapter(
        activity: FragmentActivity, personId: PersonId, store: ProfileCardSource, tagActions: TagItemBinder.TagActions
    ): FriendCardDetailAdapter {
        val component = component
        val context = component.context
        val logger = component.actionLogger
        val navigator = navigatorOf(activity)
        val rowStyle = StarterPackIntentFactory(context)
        val contextHolder = ContextHolder(personId, activity, component.activityIntentResolver, activity.supportFragmentManager, logger)
        val cardImageLoader = CardImageLoader(context, component.eightImageLoader(), component.localizer)
        return FriendCardDetailAdapter(
            store,
            CompanyRowBinder(CompanyNavigatorImpl(Supplier { activity }, component.activityIntentResolver, ApplicationFlagRepository(context)), logger),
            DepartmentAndTitleBinder(context),
            navigator,
            SingleCardImageBinder(cardImageLoader, object : CardImageListener {
                override fun showCardImage(frontDetailImage: CardImage, backDetailImage: CardImage) {
                    activity.startActivity(component.activityIntentResolver.profileIntents.cardImages(frontDetailImage, backDetailImage))
                }
            }),
            navigator,
            CardInfoBinder(contextHolder, context, logger, rowStyle),
            CardInfoBinder(context, contextHolder, logger, rowStyle),
            MapActionBinder(context, rowStyle, logger),
            CompanyItemBinder(app.image.glide.ContextHolder(context), rowStyle, context),
            OtherActionBinder(context, rowStyle),
            WebViewIntentRouter(context, 1),
            navigator,
            navigator,
            navigator,
            PersonDateBinder(context, navigator, logger),
            CardListView(context, navigator, logger),
            ContentSpaceRowBinder(context),
            TagItemBinder(context, component.eightImageLoader(), tagActions, logger),
            PersonDetailConnectedColleaguesBinder(
                UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)), navigator, logger, context
            )
        )
    }

    /**
     * A contact a team member shared with the user's team: the contact's rows from Realm
     * (SharedContactItemsStore: name, company, department and title, the colleagues who met the
     * contact), loaded when the screen opens over PeopleApi (the contact, PersonDetailQuery) and
     * TeamNetworkApi (the colleagues' shared contacts, PersonCacheDataSource -> SharedContactSync),
     * both for the user's team.
     */
    @JvmStatic
    fun inject(activity: SharedFriendCardDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val personId = activity.personId
        val realm = component.realmProvider()
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        val teamIdProvider = CurrentTeamIdProvider(preferences, realm)
        activity.personDetailToolbarBinder = MemoHeaderBinder(component.context)
        activity.personNameStore = PersonNameFlow(component.personDao(), realm, personId)
        activity.getSharedProfileUseCase = PersonDetailQuery(component.rxScheduler, component.peopleApi(), personRepository(), teamIdProvider)
        activity.loadConnectedColleaguesUseCase = PersonCacheDataSource(
            component.rxScheduler, component.api(api.client.TeamNetworkApi::class.java), ZenviRioRealmStore(realm), teamIdProvider,
            HomeSettingsAdapter(preferences), SharedContactSync(realm, component.personIdRawValueRepository)
        )
        // The shared contact's rows hold no tags of the user (SharedContactItemsStore lists none), so
        // there is no tagging to delete from this screen.
        val noTags = object : TagItemBinder.TagActions {
            override fun deleteTagTagging(tagId: net.dorviria.domain.tag.TagId) = Unit
        }
        activity.friendCardDetailAdapter = friendCardDetailAdapter(activity, personId, SharedContactItemsStore(realm, personId), noTags)
        activity.actionLogger = component.actionLogger
        activity.feature = component.navigator
    }

    /**
     * The team colleagues connected to a person (opened from a detail screen's connected-colleagues
     * row): the senders of the person's shared-contact record in Realm (ConnectedColleaguesDataSource,
     * the user left out), drawn by UserItemRenderer; a tap opens that colleague's detail screen.
     */
    @JvmStatic
    fun inject(activity: ConnectedColleaguesActivity) {
        val component = component
        val context = component.context
        activity.adapter = ConnectedColleaguesAdapter(
            ConnectedColleaguesDataSource(activity.personId, component.personIdRawValueRepository, component.realmProvider()),
            UserItemRenderer(
                activity, CardImageLoader(context, component.eightImageLoader(), component.localizer), DepartmentTitleBinder(context),
                component.actionLogger, UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
            )
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * An Eight user's profile card (a contact of the user, or the user): the rows of the person's
     * current cards from the local cards (ProfileCardItemsStore; the pager's selection held for the
     * screen), the profile, the person's cards and the first page of the person's timeline reloaded
     * over PersonApi / PeopleApi when the screen opens (the timeline's next pages from its loading
     * footer), the skill taggings and recent access; the rows of the person's Realm record: the mutual
     * acquaintances, the connected colleagues, the follow state of the posts' header; the menu (share with the team, request
     * an update, delete, report) from the person and the team's shared state, the comment of a
     * link request the person sent; follow and unfollow over PersonApi. The memo backdrop and the
     * hosted fragments share the screen's backdrop state and navigator. The use cases the screen
     * hears of (delete, skill tag, resend, follow) report on the app's rxScheduler.
     */
    @JvmStatic
    fun inject(activity: ProfileCardDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val personId = activity.personId
        val context = component.context
        val logger = component.actionLogger
        val dispatcher = component.rxScheduler
        val realm = component.realmProvider()
        val screen = screenOf(activity)
        val navigator = screen.navigator
        val backdropState = screen.backdropState
        val rowStyle = StarterPackIntentFactory(context)
        val contextHolder = ContextHolder(personId, activity, component.activityIntentResolver, activity.supportFragmentManager, logger)
        val cardImageLoader = CardImageLoader(context, component.eightImageLoader(), component.localizer)
        val userIcons = UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        val profile = PersonDetailSqliteStore(component.personDao(), component.cardSqliteDataSource(), personId)
        val memoCount = PersonMemoStore(personId, component.workManager)
        val showAll = ShowAllBinder(object : ShowAllBinder.Listener {
            override fun onShowAll(item: ProfileItem.ShowAllItem) = when (item) {
                ProfileItem.ShowAllItem.ExpandItem -> screen.careerShowAll.accept(!screen.careerShowAll.value)
                ProfileItem.ShowAllItem.CollapseItem -> screen.educationShowAll.accept(!screen.educationShowAll.value)
            }
        })
        activity.useCaseDispatcher = dispatcher
        val timelineStore = app.timeline.PersonTimelineStore(realm)
        val posts = app.timeline.PersonTimelineFactory(
            realm, app.feed.FeedItemMapper(context, PersonIdMatcher(component.personIdRawValueRepository))
        ).getDisplayName(personId)
        activity.loadProfileCardDetailUseCase = PersonCombinedQuery(
            dispatcher,
            PersonDetailFetcher(dispatcher, component.api(api.client.PersonApi::class.java), personRepository()),
            personDetailSyncer(),
            person.PersonFetchRemote(
                personId, component.useCaseDispatcher(), component.api(api.client.PersonApi::class.java), timelineStore,
                component.countryDependentSettings
            )
        )
        activity.loadGalriLiaListUseCase = PersonSkillQuery(dispatcher, component.peopleApi(), GalriLiaRepository(ScreenInjection.skillTaggingsStorage))
        activity.profileCardDetailAdapter = ProfileCardDetailAdapter(
            context,
            ProfileCardItemsStore(
                component.personDao(), component.cardSqliteDataSource(), personId, screen.selectedCardId,
                PersonProfileTextsStore(realm, personId), profileTags(activity, personId, profile), screen.careerShowAll, screen.educationShowAll,
                PersonRealmProfileSource(realm, personId), { component.fileStorage.value.isPremium() }, realm.connectedColleagueItems(personId),
                posts, realm.followingOf(personId)
            ),
            HeaderHelper(userIcons, navigator),
            JobDescriptionBinder(),
            CardCountBinder(context),
            ProfileCardDetailCardListBinder(context, cardImageLoader, CardSelectionHandler(screen.selectedCardId), contextHolder, logger),
            PersonDetailConnectedColleaguesBinder(userIcons, navigator, logger, context),
            CardInfoBinder(contextHolder, context, logger, rowStyle),
            CardInfoBinder(context, contextHolder, logger, rowStyle),
            MapActionBinder(context, rowStyle, logger),
            CompanyItemBinder(app.image.glide.ContextHolder(context), rowStyle, context),
            OtherActionBinder(context, rowStyle),
            CompanyRowBinder(CompanyNavigatorImpl(Supplier { activity }, component.activityIntentResolver, ApplicationFlagRepository(context)), logger),
            DepartmentAndTitleBinder(context),
            CareerSummaryBinder(activity),
            CareerSectionHeaderBinder(),
            CareerHistoryBinder(context, cardImageLoader, activity),
            showAll,
            EducationalHistoryBinder(context),
            showAll,
            PersonDateBinder(context, navigator, logger),
            ContentSpaceRowBinder(context),
            CardListView(context, navigator, logger),
            TagItemBinder(context, component.eightImageLoader(), activity, logger),
            HomeInjection.postItemsAdapter(
                activity, posts,
                person.PersonFetchWithCache(
                    personId, component.useCaseDispatcher(), component.api(api.client.PersonApi::class.java), timelineStore,
                    component.countryDependentSettings
                )
            ),
            FollowHolder(activity),
            DialogHost(activity, logger)
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.updateRecentAccessUseCase = PersonSyncQuery(dispatcher, personRepository())
        activity.linkRequestReceivedCommentStore = LinkRequestReceivedCommentStore(realm, personId)
        val saveBackdropState = BackdropStateStore(dispatcher, backdropState)
        activity.backdropStateStore = backdropState
        activity.memoBackDropBinder = BackdropBinder(
            activity, activity.supportFragmentManager, backdropState, memoCount, saveBackdropState,
            BackdropDisposables(backdropState, saveBackdropState)
        )
        activity.memoFloatingActionButtonBinder = MemoButtonBinder(activity, memoButtonState(profile, memoCount), logger)
        activity.saveBackdropStateUseCase = saveBackdropState
        val personApi = component.api(api.client.PersonApi::class.java)
        val followedPeople = app.feed2.SummaryFeedSourceAlt(dispatcher, component.api(api.client.FollowingApi::class.java), component.followingUsersWriter())
        activity.feedFollowUseCase = ui.callback.FeedFollowUseCase(dispatcher, personApi, app.related.PersonFlagUpdater(realm), followedPeople)
        activity.feedUnfollowUseCase = ui.callback.FeedUnfollowUseCase(dispatcher, personApi, app.related.PersonFlagUpdater(realm), followedPeople)
        activity.actionLogger = logger
        activity.notificationActionLogger = NotificationKindLogger(logger)
        activity.personDetailToolbarBinder = MemoHeaderBinder(context)
        activity.feature = component.navigator
        activity.userStatusStore = component.fileStorage
        activity.personNameStore = PersonNameFlow(component.personDao(), realm, personId)
        activity.profileCardDetailMenuItemsStore = onMainThread(
            ProfileCardDetailMenuItemsStore(profile, PersonStatusStore(personId, realm, component.fileStorage), realm)
        )
        activity.sendSecurityLogUseCase = SendSecurityLogUseCase(component.useCaseDispatcher(), logger)
    }

    /**
     * The tag sections of a profile card (the other version's tag source, app.person.tags.CombinedSource):
     * the person's skill tags (the skill taggings PersonSkillQuery stores when the screen opens;
     * ProfileTagStoreFactory), the user's own tags on the person (the labels PersonDetailSyncer
     * stores; PersonTagStoreFactory), then a spacer. Each section's "show all" is the screen's,
     * toggled by its header through the navigator.
     */
    private fun profileTags(activity: FragmentActivity, personId: PersonId, profile: PersonProfileSource): CombinedSource {
        val component = component
        val context = component.context
        val screen = screenOf(activity)
        val profiles = object : KeyedStoreProvider<PersonId, PersonProfileSource> {
            override fun get(key: PersonId): PersonProfileSource = profile
        }
        return CombinedSource(
            context,
            ProfileTagStoreFactory(context, ScreenInjection.skillTaggingsStorage, profiles)
                .getStore(personId, ReadOnlyBooleanFlow(screen.skillTagsShowAll)),
            PersonTagStoreFactory(
                context, component.personDao(), component.labelDao(), component.apiService,
                PersonIdMatcher(component.personIdRawValueRepository)
            ).getStore(personId, ReadOnlyBooleanFlow(screen.myTagsShowAll))
        )
    }

    /**
     * The menu items delivered on the main thread, where the screen draws the menu icon (the store
     * builds them on the io thread).
     */
    private fun onMainThread(store: ProfileMenuFlow): ProfileMenuFlow = object : ProfileMenuFlow {
        override fun observeChanges() = store.observeChanges().observeOn(AndroidSchedulers.mainThread())
        override fun getValue() = store.getValue()
    }

    /**
     * The memo button of a detail screen: the person's memo count once the person is known and has memos,
     * disabled otherwise (or before the person is known); emits once both have been read.
     */
    private fun memoButtonState(profile: PersonProfileSource, count: MemoCountStore): ValueSource<ToggleState> =
        object : ValueSource<ToggleState> {
            private fun state(person: Option<PersonProfile>, count: DisplayCount): ToggleState = when (person) {
                None -> ToggleState.Disabled
                is Some -> if (count.value > 0) ToggleState.Enable(count) else ToggleState.Disabled
            }

            override fun observeChanges(): Observable<ToggleState> =
                Observable.combineLatest(profile.observeChanges(), count.observeChanges()) { person, memos -> state(person, memos) }

            override fun getValue(): ToggleState = state(profile.value, count.value)
        }

    /**
     * The people the user and a profile card's person both know (opened from the profile card's
     * mutual acquaintance row, the old graph's MutualAcquaintanceListInjector): the person's stored
     * mutual acquaintances (ProfileInfoStore over the person's Realm row, which the profile card's
     * load fills, PersonRealmProfileSource); a row's introduce button asks the dialog, which opens a
     * chat with that acquaintance.
     */
    @JvmStatic
    fun inject(fragment: MutualAcquaintanceListDialogFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val context = component.context
        fragment.mutualAcquaintanceListAdaptor = MutualAcquaintanceListAdaptor(
            IntroduceActionHandler(context, UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)), fragment)
        )
        fragment.mutualAcquaintanceListInfoStore = ProfileInfoStore(context, PersonRealmProfileSource(component.realmProvider(), fragment.personId))
        fragment.environmentConfiguration = component.localizer
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, PersonDetailSentLinkRequestMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailDeleteCardDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailDeleteCardFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailEditExchangeDateFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailRequestCardUpdateFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ProfileCardDetailMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, LorviRiaDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EditCardInfoActivity::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailInviteToEightFragment::class.java, ::inject)
        ScreenInjection.bind(factories, TakeMemoPhotoFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailOpenLinkRequestMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EditingOtherSkillTagListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, PersonDetailMemoFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MemoDetailFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MemoEditActivity::class.java, ::inject)
        ScreenInjection.bind(factories, FriendCardDetailMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, FriendCardDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SharedFriendCardDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ConnectedColleaguesActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ProfileCardDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EditLinkRequestCommentActivity::class.java, ::inject)
        ScreenInjection.bind(factories, LinkRequestWithEmailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, MutualAcquaintanceListDialogFragment::class.java, ::inject)
    }
}
