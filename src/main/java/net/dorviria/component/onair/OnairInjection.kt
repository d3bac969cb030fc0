package net.dorviria.component.onair

import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.component.onair.ui.EditEventActivity
import net.dorviria.component.onair.ui.EventViewingUrlNotSetDialog
import net.dorviria.component.onair.ui.entry.CreatedEventDialogFragment
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onair.ui.EventDetailAdapter
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import app.actionlog.NotificationKindLogger
import app.di.factory.EventDetailByIdLoader
import app.di.factory.EventDetailBySourceLoader
import app.di.factory.EventDetailLoader
import app.di.factory.EventDetailWithPersonLoader
import app.di.factory.ViewingUrlLoader
import app.event.EventCardBinder
import app.event.EventCardDependencies
import app.event.EventDetailDependencies
import app.event.EventEntryDependencies
import app.event.EventReminderButtonBinder
import app.eventparticipant.HiddenParticipantBinder
import app.eventparticipant.ParticipantIconBinder
import app.eventparticipant.PublicParticipantBinder
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.flags.ApplicationFlagRepository
import app.onair.EventDetailBackdropStore
import app.profileicon.ProfileIconRepository
import app.requirement.company.EventDetailViewModel
import app.webview.MutableValue
import callback3.ExchangeListenerHolder
import event.info.EventEntryInfoHolder
import onair.RealmOnAirRepository
import app.person6.MyPersonIdValue
import deeplink.EnvHolder
import deeplink2.DeepLinkResolver
import app.galvavio.WelriNorReportDetailGateway
import app.galvavio.WelriNorReportSettingsGateway
import app.galvavio.WelriNorReportVideoGateway
import app.welrinor.WelriNorReportDetailUseCase
import app.welrinor.data.WelriNorReportApi
import app.welrinor.data.WelriNorReportRepositoryImpl
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity
import net.dorviria.component.onair.ui.report.WelriNorReportDetailDependencies
import net.dorviria.component.onair.ui.report.WelriNorReportDetailViewModelFactory
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogDependencies
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogFragment
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogViewModelFactory
import storefactory.CareerTabReportPreferences

/**
 * Fills the event screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' application components handed them out (the graph's intents, environment and
 * account manager).
 *
 * The event detail (EventDetailActivity) and its entry dialog (EventEntryDialogFragment) as the
 * other version's EventDetailActivityComponent built them, over the Realm event store
 * (onair.RealmOnAirRepository).
 *
 * The event report screens (WelriNorReportDetailActivity and its WelriNorReportWatchVideoDialogFragment)
 * as the other version's WelriNorReportDetailInjector / WelriNorReportWatchVideoDialogFragmentInjector
 * built them, over the event report store (app.welrinor.data.WelriNorReportRepositoryImpl).
 */
object OnairInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    @JvmStatic
    fun inject(activity: EditEventActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.environmentConfiguration = component.localizer
        activity.accountManager = component.accountManager
    }

    @JvmStatic
    fun inject(dialog: EventViewingUrlNotSetDialog) {
        ScreenInjection.children(dialog)
        dialog.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(dialog: CreatedEventDialogFragment) {
        ScreenInjection.children(dialog)
        dialog.activityIntentResolver = component.activityIntentResolver
    }

    /** The event store: the events the event API answered, kept in the Realm. */
    @JvmStatic
    fun eventRepository(): app.requirement.company.EventRepository = RealmOnAirRepository(component.realmProvider())

    private fun loadEventDetailUseCase() =
        LoadEventDetailUseCase(component.useCaseDispatcher(), component.api(api.client.EventApi::class.java), eventRepository())

    private fun eventDetailLoader() = EventDetailLoader(
        component.useCaseDispatcher(), component.api(api.client.EventApi::class.java), eventRepository(), loadEventDetailUseCase()
    )

    private fun eventDetailByIdLoader() = EventDetailByIdLoader(
        component.useCaseDispatcher(), component.api(api.client.EventApi::class.java), eventRepository(), loadEventDetailUseCase()
    )

    /** The remind button: set a reminder (by source), cancel it (with the own person), the screen's reminder actions. */
    private fun eventReminderButtonBinder(actions: EventReminderButtonBinder.ReminderActions): EventReminderButtonBinder {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val eventApi = component.api(api.client.EventApi::class.java)
        return EventReminderButtonBinder(
            component.actionLogger,
            EventDetailBySourceLoader(dispatcher, eventApi, eventRepository(), loadEventDetailUseCase()),
            EventDetailWithPersonLoader(dispatcher, eventApi, eventRepository(), component.personIdRawValueRepository, loadEventDetailUseCase()),
            actions,
        )
    }

    /** The participants' list: the activity opens a participant's person detail. */
    private fun eventDetailAdapter(activity: EventDetailActivity) = EventDetailAdapter(
        activity,
        PublicParticipantBinder(
            ParticipantIconBinder(UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)))
        ),
        HiddenParticipantBinder(component.context),
    )

    /**
     * One backdrop state per screen (starting at the activity's initial state): the save use case
     * writes it and the view model reads it. The activity is the entry and reminder actions.
     * Not set: eventDetailBottomSheetCallback (this version's BackdropSheetCallback is the person
     * detail's, over BackdropState; the activity never reads the field and drives the sheet itself).
     */
    @JvmStatic
    fun inject(activity: EventDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val backdrop = MutableValue(activity.initialBackdropState)
        activity.saveBackdropStateUseCase = EventDetailBackdropStore(component.useCaseDispatcher(), backdrop)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
        activity.feature = component.navigator
        activity.eventDetailStore = EventDetailViewModel(
            activity.eventId, eventRepository(), activity.viewType, backdrop, ApplicationFlagRepository(component.context)
        )
        activity.loadEventDetailUseCase = loadEventDetailUseCase()
        activity.userStatusStore = component.fileStorage
        activity.notificationActionLogger = NotificationKindLogger(component.actionLogger)
        activity.eventDetailAdapter = eventDetailAdapter(activity)
        activity.limitedEventDetailAdapter = eventDetailAdapter(activity)
        activity.likeAndRemindEventDetailActionButtonBinder = EventDetailDependencies(
            component.actionLogger, eventReminderButtonBinder(activity), eventDetailByIdLoader(), eventDetailLoader()
        )
        activity.watchNowEventDetailActionButtonBinder = EventEntryDependencies(
            component.actionLogger, activity, eventDetailByIdLoader(), eventDetailLoader()
        )
        activity.eventApplicationActionButtonBinder =
            EventCardDependencies(component.actionLogger, component.context, eventReminderButtonBinder(activity))
        activity.fenraBexBannerBinder = EventCardBinder(CompanyLogoBinder(component.eightImageLoader()))
    }

    /** The entry dialog: the event's viewing URL and privacy policy from the store; attending through the event API. */
    @JvmStatic
    fun inject(dialog: EventEntryDialogFragment) {
        val component = component
        ScreenInjection.children(dialog)
        dialog.eventEntryInfoStore = EventEntryInfoHolder(dialog.eventId, eventRepository())
        dialog.eventEntryInfoBinder = ExchangeListenerHolder(dialog)
        dialog.eventEntryActions = dialog
        dialog.attendEventUseCase = ViewingUrlLoader(component.useCaseDispatcher(), component.api(api.client.EventApi::class.java))
        dialog.actionLogger = component.actionLogger
    }

    /** The event reports: loaded through the event API, kept in the Realm. */
    private fun reportRepository(): WelriNorReportApi =
        WelriNorReportRepositoryImpl(component.api(api.client.EventApi::class.java), component.realmProvider())

    /**
     * The report detail: its page, the hiring banner and the tooltip shown once (the application
     * flags); the view model loads the report (WelriNorReportSettingsGateway) and reads it from the store.
     */
    @JvmStatic
    fun inject(activity: WelriNorReportDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
        activity.linkIntentFactory = DeepLinkResolver(
            component.activityIntentResolver,
            EnvHolder(component.localizer),
            component.localizer,
            MyPersonIdValue(component.personIdRawValueRepository),
            component.context
        )
        activity.fenraBexBannerBinder = EventCardBinder(CompanyLogoBinder(component.eightImageLoader()))
        activity.activityIntentResolver = component.activityIntentResolver
        activity.viewModelProviderFactory = WelriNorReportDetailViewModelFactory(
            WelriNorReportDetailDependencies(
                { WelriNorReportDetailUseCase(ApplicationFlagRepository(component.context)) },
                { WelriNorReportDetailGateway(component.useCaseDispatcher(), ApplicationFlagRepository(component.context)) },
                { WelriNorReportSettingsGateway(component.useCaseDispatcher(), reportRepository()) },
                { CareerTabReportPreferences(reportRepository()) },
            )
        )
    }

    /** The archive video dialog: asks to watch (WelriNorReportVideoGateway), the report from the store. */
    @JvmStatic
    fun inject(dialog: WelriNorReportWatchVideoDialogFragment) {
        val component = component
        ScreenInjection.children(dialog)
        dialog.viewModelProviderFactory = WelriNorReportWatchVideoDialogViewModelFactory(
            WelriNorReportWatchVideoDialogDependencies(
                { WelriNorReportVideoGateway(component.useCaseDispatcher(), reportRepository()) },
                { CareerTabReportPreferences(reportRepository()) },
            )
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, EditEventActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EventViewingUrlNotSetDialog::class.java, ::inject)
        ScreenInjection.bind(factories, CreatedEventDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EventDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EventEntryDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, WelriNorReportDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, WelriNorReportWatchVideoDialogFragment::class.java, ::inject)
    }
}
