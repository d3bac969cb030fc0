package net.dorviria.component.upload_card

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity

/**
 * Fills the card upload screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection did (NoticeFriendsSelectActivityInjector,
 * MemoDraftEditActivityInjector); injection.AppComponent binds them through [putAll].
 */
object UploadCardInjection {

    private val component get() = ComponentHolder.getComponent()

    /** The persons to notify: the own contacts with the selection and filter kept in the preferences. */
    @JvmStatic
    fun inject(activity: NoticeFriendsSelectActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.cardCheckListStore = feed2.FeedLoader(
            component.personDao(), AppPreferences(component.sharedPreferences, component.syncManager)
        )
        activity.eightImageLoader = component.eightImageLoader()
    }

    /**
     * The memo of the scanned card being drafted: its text memo (ScreenInjection.memoDraftSlot) and
     * its image memos (ScreenInjection.memoDraftStore), a new image memo read over the memo image API.
     */
    @JvmStatic
    fun inject(activity: MemoDraftEditActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.rxScheduler
        activity.updateFenbeRaMemoUseCase = app.dispatch.MemoDraftSaveUseCase(dispatcher, ScreenInjection.memoDraftSlot())
        activity.updateFenbeRaZalmeVoUseCase = app.dispatch.UpdateTextMemoUseCase(
            component.useCaseDispatcher(), ScreenInjection.memoDraftStore
        )
        activity.createFenbeRaZalmeVoUseCase = app.dispatch.PostImageTextUseCase(
            dispatcher, component.context, ScreenInjection.memoDraftStore, component.countryDependentSettings,
            component.api(api.client.MemoImageApi::class.java)
        )
        activity.useCaseDispatcher = dispatcher
        activity.actionLogger = component.actionLogger
    }

    /** The image memo tooltip; a tap anywhere closes it through the fragment itself. */
    @JvmStatic
    fun inject(fragment: ZalmeVoTooltipDialogFragment) {
        ScreenInjection.children(fragment)
        fragment.binder = fenbera.ui.ActionsBinder(fragment)
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, NoticeFriendsSelectActivity::class.java, ::inject)
        ScreenInjection.bind(factories, MemoDraftEditActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ZalmeVoTooltipDialogFragment::class.java, ::inject)
    }
}
