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
 * OthersPostOptionFragment's follow and unfollow use cases reload the followed people and
 * companies into Realm through the graph's following writers (app.realm2).
 *
 * Each menu watches the dispatcher its use cases run on (the graph's UseCaseDispatcher, which the
 * delete, report and comment use cases take), so a menu sees its own use case's result.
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
        fragment.useCaseDispatcher = component.useCaseDispatcher()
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
        fragment.useCaseDispatcher = component.useCaseDispatcher()
    }

    @JvmStatic
    fun inject(fragment: OthersCommentOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.commentSpamReportUseCase = CommentWrongContentReport(component.useCaseDispatcher(), component.postApi())
        fragment.useCaseDispatcher = component.useCaseDispatcher()
    }

    /**
     * Another user's post: follow or unfollow its author (person or company) and report it as
     * spam. The follow state is written to the person (PersonFlagUpdater) and the company page
     * reloaded (CompanyFollowersLoader into CompanyTimelineStore), then the followed lists.
     */
    @JvmStatic
    fun inject(fragment: OthersPostOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val personApi = component.api(api.client.PersonApi::class.java)
        val companyApi = component.api(api.client.CompanyApi::class.java)
        val followingApi = component.api(api.client.FollowingApi::class.java)
        val followedPeople = app.feed2.SummaryFeedSourceAlt(dispatcher, followingApi, component.followingUsersWriter())
        val followedCompanies = app.feed2.SummaryFeedSource(dispatcher, followingApi, component.followingCompaniesWriter())
        val companyLoader = app.company3.CompanyFollowersLoader(
            component.useCaseDispatcher(), companyApi, company.timeline.CompanyTimelineStore(realm)
        )
        val companies = company.list.CompanyLocalStore(component.context, realm)
        fragment.useCaseDispatcher = dispatcher
        fragment.feedFollowUseCase = ui.callback.FeedFollowUseCase(
            dispatcher, personApi, app.related.PersonFlagUpdater(realm), followedPeople
        )
        fragment.feedUnfollowUseCase = ui.callback.FeedUnfollowUseCase(
            dispatcher, personApi, app.related.PersonFlagUpdater(realm), followedPeople
        )
        fragment.spamReportUseCase = app.post.action.PostFetcher(dispatcher, component.postApi())
        fragment.postItemStoreFactory = RealmPostItemFactory(
            realm, FeedItemMapper(component.context, PersonIdMatcher(component.personIdRawValueRepository))
        )
        fragment.userStatusStore = component.fileStorage
        fragment.actionLogger = component.actionLogger
        fragment.followCompanyUseCase = app.company3.CompanyFollowCommand(
            dispatcher, companyApi, companyLoader, followedCompanies, companies
        )
        fragment.unfollowCompanyUseCase = app.company3.CompanyUnfollowCommand(
            dispatcher, companyApi, companyLoader, followedCompanies, companies
        )
        fragment.feature = component.navigator
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, MyCommentOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MyPostOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, OthersCommentOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, OthersPostOptionFragment::class.java, ::inject)
    }
}
