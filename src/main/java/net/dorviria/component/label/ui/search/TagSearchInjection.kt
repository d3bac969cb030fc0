/*
 * Builds the tag search screens' dependencies directly from the graph returned by ComponentHolder,
 * with one inject overload per screen class. putAll registers each overload as that class's
 * injector factory through ScreenInjection.bind. Every overload first calls
 * ScreenInjection.children and then assigns the screen's fields. The person list activity and both
 * fragments it hosts get the same SkillTaggedPeopleRepository from taggedPeopleOf, keyed by that
 * activity. The activity's fetcher and the fragments' list stores therefore work over one object.
 */
package net.dorviria.component.label.ui.search

import android.app.Activity
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.flags.ApplicationFlagRepository
import app.mapping.NetworkPeopleSource
import app.profileicon.ProfileIconRepository
import app.skilltag2.GalriLiaSummaryFetcher
import app.skilltag2.SkillTaggedPeopleFetcher
import app.tag.TagDataSource
import app.tag.TagDependencies
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import galrilia.GalriLiaItemList
import galrilia.PersonListItemStore
import galrilia.SkillTaggedPeopleRepository
import galrilia.TaggedPersonTabStore
import app.di.ScreenInjection
import java.util.WeakHashMap
import javax.inject.Provider
import searchtag.SelectedSearchTagKindStore

/**
 * Fills the tag search screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (ActivityInjectorComponent2,
 * ActivityInjector, SkillTaggedPersonListInjector,
 * SkillTaggedCollaboratablePersonListFragmentMembersInjector). The people of a skill tag
 * (NetworkPeopleSource) are one per SkillTaggedPersonListActivity, shared with its tab fragments,
 * as the old activity subcomponent held them.
 */
object TagSearchInjection {

    /**
     * The graph is read from the holder on every access; each inject copies it to a local once, so
     * all of one screen's fields come from the same graph.
     */
    private val component get() = app.di.ComponentHolder.getComponent()

    /** The skill tag's people of each open SkillTaggedPersonListActivity. */
    private val taggedPeople = WeakHashMap<Activity, SkillTaggedPeopleRepository>()

    /**
     * Under the map's lock, the first call for an activity creates a NetworkPeopleSource and later
     * calls for that activity return the same one. WeakHashMap is not thread-safe, hence the lock.
     * An entry goes away once its activity is no longer strongly reachable.
     */
    private fun taggedPeopleOf(activity: Activity): SkillTaggedPeopleRepository =
        synchronized(taggedPeople) { taggedPeople.getOrPut(activity) { NetworkPeopleSource() } }

    /**
     * A fresh request to the graph on each call; the skill tag list and person list activity each
     * ask for their own.
     */
    private fun skillTaggingApi() = component.api(api.SkillTaggingApi::class.java)

    /** The selected tag kind (skill or own tag) is kept in the application flags' preferences. */
    @JvmStatic
    fun inject(activity: TagSearchActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.tagListFragmentPagerAdapter = TagListFragmentPagerAdapter(activity)
        // Each of the two stores gets its own ApplicationFlagRepository over the application
        // context, not a shared object.
        activity.updateSelectedSearchTagUseCase = TagDataSource(component.useCaseDispatcher(), ApplicationFlagRepository(component.context))
        activity.selectedSearchTagKindStore = SelectedSearchTagKindStore(ApplicationFlagRepository(component.context))
    }

    /** The skill tags with their people counts, fetched over SkillTaggingApi into the graph's summaries. */
    @JvmStatic
    fun inject(fragment: SkillTagListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        // The same summaries object backs the adapter's GalriLiaItemList and the fetcher, so
        // fetched summaries reach the list the adapter shows.
        val summaries = ScreenInjection.galriLiaSummaries
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.galriLiaItemAdapter = GalriLiaItemAdapter(
            component.context, GalriLiaItemList(component.context, summaries), component.eightImageLoader(), fragment
        )
        fragment.loadGalriLiaSummaryUseCase = GalriLiaSummaryFetcher(component.rxScheduler, skillTaggingApi(), summaries)
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    internal fun inject(activity: SkillTaggedPersonListActivity) {
        val component = component
        ScreenInjection.children(activity)
        // Created here on the activity's first injection, or reused if a fragment asked first; the
        // tab store and the fetcher share it.
        val people = taggedPeopleOf(activity)
        activity.taggedPersonTabItemsStore = TaggedPersonTabStore(people)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.loadSkillTaggedPeopleUseCase = SkillTaggedPeopleFetcher(component.rxScheduler, skillTaggingApi(), people)
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    internal fun inject(fragment: SkillTaggedCollaboratablePersonListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        // requireActivity throws if the fragment is not attached, and the cast fails under any
        // other host, so this runs only once the fragment is attached to a
        // SkillTaggedPersonListActivity.
        val activity = fragment.requireActivity() as SkillTaggedPersonListActivity
        val context = component.context
        // The item store reads the activity's shared people, the same object the activity's
        // fetcher was given.
        val adapter = SkillTaggedCollaboratablePersonListAdapter(
            PersonListItemStore(taggedPeopleOf(activity)),
            TagDependencies(
                context,
                UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)),
                DepartmentTitleBinder(context),
                CardImageLoader(context, component.eightImageLoader(), component.localizer)
            ),
            activity
        )
        adapter.stateHolder = component.actionLogger
        fragment.skillTaggedCollaboratablePersonListAdapter = adapter
    }

    /**
     * The people of the skill tag (the activity's NetworkPeopleSource), each row read from the
     * local database (PersonRepositoryImpl); a tap goes to the activity.
     */
    @JvmStatic
    fun inject(fragment: SkillTaggedPersonListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        // Same precondition as the collaboratable list: attached to a
        // SkillTaggedPersonListActivity.
        val activity = fragment.requireActivity() as SkillTaggedPersonListActivity
        val context = component.context
        val renderer = app.ui3.UserItemRenderer(
            activity,
            CardImageLoader(context, component.eightImageLoader(), component.localizer),
            DepartmentTitleBinder(context),
            component.actionLogger,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
        // Rows come from the activity's shared people and are rendered through the renderer built
        // above.
        fragment.skillTaggedPersonListAdapter = SkillTaggedPersonListAdapter(
            galrilia.PersonListStore(taggedPeopleOf(activity)),
            app.ui3.UserItemBinder(person.store.PersonRepositoryImpl(component.personDao(), context), renderer)
        )
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The own labels (LabelTagList over the local labels); a deletion goes over TagApi, then out of
     * the local labels and label-person relations.
     */
    @JvmStatic
    fun inject(fragment: MyTagListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.myTaggingItemAdapter = MyTaggingItemAdapter(
            component.context, app.label.repo.LabelTagList(component.labelDao()), fragment
        )
        fragment.activityIntentResolver = component.activityIntentResolver
        // The remover combines the tag API, the label actions from LabelInjection and the
        // labelling repository.
        fragment.deleteLabelUseCase = app.label.LabelRemover(
            component.useCaseDispatcher(),
            component.api(api.client.TagApi::class.java),
            net.dorviria.component.label.LabelInjection.labelActions(),
            labeldata.LabellingRepository(component.apiService)
        )
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        // Each bind maps a class to a factory whose ::inject resolves to the overload taking that
        // class, so adding a screen needs both an overload and a line here.
        ScreenInjection.bind(factories, TagSearchActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SkillTagListFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SkillTaggedPersonListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SkillTaggedCollaboratablePersonListFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SkillTaggedPersonListFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MyTagListFragment::class.java, ::inject)
    }
}
