package net.dorviria.component.postDetail

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.feed.FeedItemMapper
import app.feed.PostItemListFactory
import app.feed.PostLikeUpdater
import app.person2.PersonIdMatcher
import app.post.action.PostFetchAction
import app.profileicon.ProfileIconRepository
import app.ui3.UserItemRenderer
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonViewHolderAdapter

/**
 * Fills the post detail screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection built them (PostLikedPersonListActivitySubcomponent).
 */
object PostDetailInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /**
     * The liked persons of the post: the Realm list of the post's likes (PostItemListFactory), each
     * row drawn by a UserItemRenderer whose taps go to the screen; the likes are fetched over PostApi
     * and stored by PostLikeUpdater.
     */
    @JvmStatic
    fun inject(activity: PostLikedPersonListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val likedPersons = PostItemListFactory(
            component.realmProvider(), FeedItemMapper(context, PersonIdMatcher(component.personIdRawValueRepository))
        ).create(activity.postId)
        val renderer = UserItemRenderer(
            activity,
            CardImageLoader(context, component.eightImageLoader(), component.localizer),
            DepartmentTitleBinder(context),
            component.actionLogger,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
        activity.adapter = PostLikedPersonViewHolderAdapter(context, likedPersons, renderer)
        activity.getLikedPersonsUseCase = PostFetchAction(component.useCaseDispatcher(), component.postApi(), PostLikeUpdater(component.realmProvider()))
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, PostLikedPersonListActivity::class.java, ::inject)
    }
}
