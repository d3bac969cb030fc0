package net.dorviria.component.label

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.label.LabelPersonsAttacher
import app.measurement.internal.ItemBinder
import app.profileicon.ProfileIconRepository
import app.ui3.UserItemRenderer
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import label.presenters.LabelStoreHolder
import label.presenters.LabellingPeopleDisposer
import labeldata.LabelSelectionList
import labeldata.LabellingRepository
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity

/**
 * Fills the label screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (LabelCreateActivityInjector,
 * LabelDetailActivitySubcomponent, LabelEditActivityInjector, LabellingPeopleSelectActivityInjector,
 * ...). The label-person relations live in the local database (PersonLabelStore:
 * LabellingRepository); the server is TagApi.
 *
 * The labels themselves are kept in the local database by labeldata.LabelRepository (LABELS, over
 * LabelDao).
 */
object LabelInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    private fun tagApi() = component.api(api.client.TagApi::class.java)

    /** Adds people to a label over TagApi, then to the local label-person relations. */
    @JvmStatic
    fun labelPersonsAttacher(): LabelPersonsAttacher =
        LabelPersonsAttacher(component.rxScheduler, tagApi(), LabellingRepository(component.apiService))

    /** A person row: card image, department and title, icon; taps go to [listener]. */
    @JvmStatic
    fun userItemRenderer(listener: UserItemRenderer.TapListener): UserItemRenderer {
        val component = component
        return UserItemRenderer(
            listener,
            CardImageLoader(component.context, component.eightImageLoader(), component.localizer),
            DepartmentTitleBinder(component.context),
            component.actionLogger,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
    }

    /** Everyone with a card not yet under the label (LabelSelectionList), to pick and add. */
    @JvmStatic
    fun inject(activity: LabellingPeopleSelectActivity) {
        val component = component
        ScreenInjection.children(activity)
        val labelId = activity.labelId
        val people = LabelSelectionList(
            component.context, component.personDao(), component.cardSqliteDataSource(), component.apiService, labelId
        )
        val itemBinder = ItemBinder(
            DepartmentTitleBinder(component.context),
            component.eightImageLoader(),
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
        val adapter = LabellingPeopleAdapter(component.context, people, LabelStoreHolder(itemBinder, people))
        activity.binder = LabellingPeopleDisposer(
            activity, adapter, people, component.rxScheduler, labelPersonsAttacher(), labelId, component.actionLogger
        )
    }

    /** The labels kept in the local database (LABELS), with the change events LabelDao reports. */
    @JvmStatic
    fun labelActions(): labeldata.LabelRepository = labeldata.LabelRepository(component.labelDao())

    /** A new label of the typed name, created over TagApi, then kept in the local labels. */
    @JvmStatic
    fun inject(activity: net.dorviria.component.label.ui.LabelCreateActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        activity.viewBinder = label.presenters.ActivityDisposer(
            activity,
            label.presenters.NameFieldBinder(activity),
            dispatcher,
            app.label.LabelByNameFetcher(dispatcher, tagApi(), labelActions()),
            component.actionLogger
        )
        activity.actionLogger = component.actionLogger
    }

    /** The label renamed over TagApi, then in the local labels. */
    @JvmStatic
    internal fun inject(activity: net.dorviria.component.label.ui.LabelEditActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        activity.viewBinder = label.presenters.ListActivityDisposer(
            activity,
            label.presenters.NameFieldBinder(activity),
            dispatcher,
            app.label.LabelUpdater(dispatcher, tagApi(), labelActions())
        )
    }

    /**
     * The people under a label (LabelListItems over the local label-person relations, one for
     * the screen's list and its disposer); a row tap opens the person, its detach button takes the
     * person off the label over TagApi, then locally (DetachLabelFromPersonUseCase, the use case
     * the other graph gave LabelAttachActions here).
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.label.ui.LabelDetailActivity) {
        val component = component
        val context = component.context
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(activity)
        val labelId = activity.labelId
        val people = labeldata.LabelListItems(context, component.apiService, component.personDao(), labelId)
        fun actions() = label.presenters.LabelAttachActions(
            activity,
            component.activityIntentResolver,
            label.DetachLabelFromPersonUseCase(dispatcher, tagApi(), LabellingRepository(component.apiService)),
            labelId
        )
        val adapter = net.dorviria.component.label.ui.LabelDetailAdapter(context, people)
        adapter.binder = label.presenters.LabelPersonActions(actions(), userItemRenderer(actions()))
        activity.binder = label.presenters.LabelDetailDisposer(adapter, people)
        activity.intentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
    }

    /**
     * Picking the labels of a person or of the card being entered: the labels being edited
     * (LabelSelection over an in-memory selection) and the filter text, both one per screen and
     * shared by its use cases and lists; the card draft's labels are the preferences' card draft
     * (FenbeRaDraftStore); the attached labels are saved over PeopleApi, then in the local
     * label-person relations.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.label.ui.attach.LabelAttachActivity) {
        val component = component
        val context = component.context
        val dispatcher = component.useCaseDispatcher()
        val labelDao = component.labelDao()
        ScreenInjection.children(activity)
        val selected = app.label.repo.EmptySelectionStateProvider().get()
        val filterText = app.label.repo.QueryStateProvider().get()
        val editing = app.label.repo.LabelSelectorFactory(labelDao).createLabelSelection(selected)
        val draftLabels = app.fenbera.FenbeRaLabelRepository(
            app.preferences.FenbeRaDraftStore(component.sharedPreferences, component.syncManager, context)
        )
        activity.attachedLabelListAdapter = net.dorviria.component.label.ui.attach.AttachedLabelListAdapter(
            context,
            app.label.repo.LabelListFactory(labelDao).createLabelContent(selected),
            activity,
            app.label.repo.QueryObserver(filterText)
        )
        activity.candidateLabelListAdapter = net.dorviria.component.label.ui.attach.CandidateLabelListAdapter(
            context, app.label.repo.LabelFilterFactory(labelDao).createCountedEditor(selected, filterText), activity
        )
        activity.attachLabelUseCase = app.label.LabelByIdFetcher(dispatcher, editing)
        activity.detachLabelUseCase = app.label.LabelByIdCacheFetcher(dispatcher, editing)
        activity.updateEditingLabelUseCase = app.label.LabelsByIdsFetcher(dispatcher, editing)
        activity.updateLabelFilterTextUseCase = app.label.LabelTextSearcher(dispatcher, app.label.repo.QueryWriter(filterText))
        activity.initializeEditingLabelUseCase = app.label.LabelAttachTargetFetcher(dispatcher, editing, draftLabels)
        activity.updateAttachedLabelUseCase = app.label.AttachedLabelsFetcher(
            dispatcher, component.peopleApi(), editing, draftLabels, LabellingRepository(component.apiService)
        )
        activity.attachedLabelStore = selected
        activity.labelFilterTextStore = app.label.repo.QueryObserver(filterText)
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, LabellingPeopleSelectActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.label.ui.LabelCreateActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.label.ui.LabelEditActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.label.ui.attach.LabelAttachActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.label.ui.LabelDetailActivity::class.java, ::inject)
    }
}
