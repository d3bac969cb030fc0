package net.dorviria.post.ui.options

import app.feed.FeedItemMapper
import app.feed.RealmPostCommentUpdater
import app.feed.RealmPostItemFactory
import app.person2.PersonIdMatcher
import app.post.action.CommentDeleteAction
import app.post.action.CommentWrongContentReport
import app.post.action.PostLikeAction
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider

/**
 * Fills the post and comment option menus' injected fields from the core graph
 * (app.di.AppComponent2), as the other versions' injectors in app/injection built them
 * (MyCommentOptionFragmentInjector, MyPostOptionFragmentInjector,
 * OthersCommentOptionFragmentMembersInjector).
 *
 * OthersPostOptionFragment stays unbound: its follow and unfollow use cases (FeedFollowUseCase,
 * FeedUnfollowUseCase, CompanyFollowCommand, CompanyUnfollowCommand) keep the followed people and
 * companies through json.callback.NodeSink / NodeListener, which nothing implements.
 */
object PostOptionsInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    @JvmStatic
    fun inject(fragment: MyCommentOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.deleteCommentUseCase = CommentDeleteAction(
            component.useCaseDispatcher(), component.postApi(), RealmPostCommentUpdater(component.realmProvider())
        )
        fragment.useCaseDispatcher = component.rxScheduler
    }

    @JvmStatic
    fun inject(fragment: MyPostOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.postItemStoreFactory = RealmPostItemFactory(
            component.realmProvider(), FeedItemMapper(component.context, PersonIdMatcher(component.personIdRawValueRepository))
        )
        fragment.deletePostUseCase = PostLikeAction(component.useCaseDispatcher(), component.postApi(), component.realmProvider())
        fragment.userStatusStore = component.fileStorage
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.useCaseDispatcher = component.rxScheduler
    }

    @JvmStatic
    fun inject(fragment: OthersCommentOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.commentSpamReportUseCase = CommentWrongContentReport(component.useCaseDispatcher(), component.postApi())
        fragment.useCaseDispatcher = component.rxScheduler
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, MyCommentOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MyPostOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, OthersCommentOptionFragment::class.java, ::inject)
    }
}
