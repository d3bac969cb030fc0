/*
 * Builds by hand the dependencies of the event report detail screen and of its archive dialog,
 * taking every part from the application component. putAll registers both inject functions in the
 * factory map through ScreenInjection.bind, so the injection framework calls them for these two
 * classes. Both screens read reports through a WelriNorReportRepositoryImpl over the event API.
 * Each call builds a new instance of it, as it does for most of the other objects set here.
 */
package net.dorviria.component.onair

import api.client.EventApi
import app.common.domain.repository.report.ReportRepository
import app.di.ScreenInjection
import app.event.EventCardBinder
import app.factory.CompanyLogoBinder
import app.flags.ApplicationFlagRepository
import app.galvavio.WelriNorReportDetailGateway
import app.person6.MyPersonIdValue
import app.welrinor.data.WelriNorReportApi
import app.welrinor.data.WelriNorReportRepositoryImpl
import base.app.domain.onair.archive.ArchiveEventStartInfoStore
import base.app.presentation.feature.event.onair.WatchMiniReportArchiveUseCase
import base.app.ui.onair.event.entry.EventEntryInfoBinder
import dagger.android.AndroidInjector
import deeplink.EnvHolder
import deeplink2.DeepLinkResolver
import javax.inject.Provider
import net.dorviria.common.domain.usecase.onAir.LoadEventMiniReportUseCase
import net.dorviria.component.onair.ui.EventReportDetailActivity
import net.dorviria.component.onair.ui.entry.ArchiveEventStartDialogFragment
import net.dorviria.domain.onAir.store.EventMiniReportStoreFactory
import net.dorviria.domain.onAir.store.IsRequiredEventReportTooltipStore

/**
 * Fills the older event report screen (EventReportDetailActivity) and its archive dialog
 * (ArchiveEventStartDialogFragment) from the core graph, over the same report store as the
 * WelriNorReportDetailActivity of OnairInjection (reports loaded through the event API, kept in
 * the Realm) and the same tooltip flag (the application flags).
 */
object EventReportInjection {

    /**
     * A getter, so each read calls getComponent again. The inject functions copy it into a local
     * once.
     */
    private val component get() = app.di.ComponentHolder.getComponent()

    /**
     * Each call builds a new repository, so the activity's store factory and the dialog's info
     * store never share an instance.
     */
    private fun reportRepository(): WelriNorReportApi =
        WelriNorReportRepositoryImpl(component.api(EventApi::class.java), component.realmProvider())

    @JvmStatic
    fun inject(activity: EventReportDetailActivity) {
        // Copies the component once so that the many calls below all use the same component.
        val component = component
        ScreenInjection.children(activity)
        activity.eventMiniReportStoreFactory = EventMiniReportStoreFactory(reportRepository())
        // Uses a separate ReportRepository over the realm provider, not the repository from
        // reportRepository().
        activity.loadEventMiniReportUseCase = LoadEventMiniReportUseCase(
            component.useCaseDispatcher(), component.api(EventApi::class.java), ReportRepository(component.realmProvider())
        )
        activity.fenraBexBannerBinder = EventCardBinder(CompanyLogoBinder(component.eightImageLoader()))
        // Builds its own MyPersonIdValue, separate from the myPersonIdStore set below, though both
        // read the same raw value repository.
        activity.linkIntentFactory = DeepLinkResolver(
            component.activityIntentResolver,
            EnvHolder(component.localizer),
            component.localizer,
            MyPersonIdValue(component.personIdRawValueRepository),
            component.context
        )
        activity.myPersonIdStore = MyPersonIdValue(component.personIdRawValueRepository)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
        // The tooltip flag is read here and written through the gateway below. Each builds its own
        // ApplicationFlagRepository over the application context.
        activity.isRequiredEventReportTooltipStore = IsRequiredEventReportTooltipStore(ApplicationFlagRepository(component.context))
        activity.setDisplayedEventReportTooltipUseCase =
            WelriNorReportDetailGateway(component.useCaseDispatcher(), ApplicationFlagRepository(component.context))
    }

    /** The archive dialog: the stored report's archive URL and privacy policy; the watch request through the event API. */
    @JvmStatic
    fun inject(dialog: ArchiveEventStartDialogFragment) {
        val component = component
        ScreenInjection.children(dialog)
        dialog.watchMiniReportArchiveUseCase =
            WatchMiniReportArchiveUseCase(component.useCaseDispatcher(), component.api(EventApi::class.java))
        dialog.actionLogger = component.actionLogger
        // Reads dialog.reportId, so the report id must already be available on the dialog when
        // inject runs.
        dialog.archiveEventStartInfoStore = ArchiveEventStartInfoStore(dialog.reportId, reportRepository())
        // The binder is given the dialog itself.
        dialog.eventEntryInfoBinder = EventEntryInfoBinder(dialog)
    }

    /**
     * Adds one factory per class to the map. Each ::inject reference resolves to the overload
     * whose parameter type matches the class it is bound to.
     */
    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, EventReportDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ArchiveEventStartDialogFragment::class.java, ::inject)
    }
}
