/*
 * Implements PostItemActions for a host Activity, turning feed interactions into activity
 * launches, fragment transactions or use-case calls. Most methods build an Intent through
 * NavigationIntents and pass it to activity.startActivity. URLs first go through DeepLinkResolver
 * and fall back to a web view or detail intent when it returns null. Post and comment option menus
 * depend on whether myPersonIdChecker matches the publisher, and are added to fragmentManager as
 * fragments that carry ids in their arguments. The like methods check user status first and show
 * an unauthorized dialog instead of continuing. openPostComments only throws, so a wrapper such as
 * ForwardingPostItemActions must supply it.
 */
package postactions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.actionlog.logIfPresent
import app.di.factory.EventDetailByIdLoader
import app.di.factory.EventDetailLoader
import app.dispatch5.ProgressType
import app.feed.model.ActionLogSource.FeedActionLogSource
import app.tallarex.RouteKind
import app.model4.ShareScope
import app.model4.TimeOfDay
import app.navigation3.NavigationIntents
import app.person2.PersonIdMatcher
import app.post.action.PostCommentsFetchAction
import app.post.action.PostDeleter
import app.post.item.FeedItem
import app.post.item.postId
import app.post.item.ServiceMessagePostItem
import app.sharedpost.PostHintType
import app.userstatus.UserStatusRepository
import app.view.PushMessagingService
import core.option.Option
import deeplink2.DeepLinkResolver
import deeplink2.LinkSource
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.options.OthersPostOptionFragment
import pr.IdentitySpannableFunction
import text.TextValue

/**
 * toggleLike uses likePostUseCase and unlikePostUserCase, the event like methods use
 * likeEventUseCase and deleteLikeEventUseCase, and URL handling uses linkIntentFactory before any
 * fallback intent.
 */
class ActivityPostItemActions constructor(
        val activity: Activity,
        val myPersonIdChecker: PersonIdMatcher,
        val activityIntentResolver: NavigationIntents,
        val fragmentManager: FragmentManager,
        val likePostUseCase: PostCommentsFetchAction,
        val unlikePostUserCase: PostDeleter,
        val airshipUtil: PushMessagingService,
        private val actionLogger: ActionLogger,
        private val userStatusStore: UserStatusRepository,
        private val likeEventUseCase: EventDetailByIdLoader,
        private val deleteLikeEventUseCase: EventDetailLoader,
        private val linkIntentFactory: DeepLinkResolver
) : PostItemActions {

    override fun openPersonProfile(personId: PersonId, actionIdOpt: Option<ActionId>) {
        // The user's own profile is not opened from here
        when (myPersonIdChecker.matches(personId)) {
            true -> Unit
            false -> {
                // Logging happens only for other people, and only when actionIdOpt holds a value,
                // before the detail screen starts.
                actionLogger.logIfPresent(actionIdOpt)
                activity.startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, ShareScope.EIGHT_USER))
            }
        }
    }

    override fun openPostDetail(item: FeedItem.StatusItem) {
        (item as? FeedItem.PersonSourceItem)?.publisher?.publisher?.personId?.let {
            myPersonIdChecker.matches(it)
        }
        // The detail screen opens for item.postId whoever the publisher is.
        val postDetailIntent = activityIntentResolver.settingsIntents.getPostDetailIntent(item.postId)
        activity.startActivity(postDetailIntent)
    }

    override fun openPostComments(postId: PostId) {
        // Always throws at runtime; any class exposing this one as PostItemActions must override
        // openPostComments itself, or callers crash here.
        throw UnsupportedOperationException("このメソッドは共通の処理としては実装できないので、継承先もしくは委譲元のクラスで実装してください。")
    }

    override fun openNikkeiArticle(nikkeiArticleId: TextValue) {
        // The article id is appended by string concatenation, so its string form becomes the URL
        // tail with no separator added.
        val nikkeiUrl = activity.getString(R.string.url_nikkei_article_base) + nikkeiArticleId
        activity.startActivity(
                activityIntentResolver.eventDetailIntents.eventWithHint(nikkeiUrl, PostHintType.NIKKEI)
        )
    }

    override fun openUrl(url: String) {
        val uri = Uri.parse(url)
        // A deep-link intent for the feed wins; only when the resolver returns null is the URL
        // opened in the in-app web view as a non-session link.
        val linkIntent = linkIntentFactory.resolveIntent(uri, LinkSource.Feed)
                ?: activityIntentResolver.webIntents.newLinkViewIntent(WebViewLink.NonSessionUrl(uri))
        activity.startActivity(linkIntent)
    }

    override fun openServiceMessageUrl(serviceMessageUrl: String) {
        // Unlike openUrl, this skips deep-link resolution and always opens with the
        // SERVICE_MESSAGE hint.
        activity.startActivity(
                activityIntentResolver.eventDetailIntents.eventWithHint(serviceMessageUrl, PostHintType.SERVICE_MESSAGE)
        )
    }

    override fun openArticle(articleId: String, timeOfDay: TimeOfDay) {
        val newsIntent = activityIntentResolver.mainIntents.newNikkeiArticleIntent(articleId, timeOfDay)
        activity.startActivity(newsIntent)
    }

    override fun openCompanyPage(companyId: CompanyId) {
        val companyPageIntent = activityIntentResolver.chatIntents.createCompanyDetailIntent(companyId)
        activity.startActivity(companyPageIntent)
    }

    override fun openEventDetail(eventId: EventId, viewType: EventDetailViewType) {
        // Tags the event screen with FeedActionLogSource as its source.
        val eventDetailIntent = activityIntentResolver.postIntents.createEventDetailIntentForSource(eventId, viewType, FeedActionLogSource)
        activity.startActivity(eventDetailIntent)
    }

    override fun openRoute(url: String, routeKind: RouteKind) {
        val eventDetailIntent = activityIntentResolver.chatIntents.createFenraBexIntent(url, routeKind)
        activity.startActivity(eventDetailIntent)
    }

    override fun openHome() {
        // Goes home by restarting from the splash intent, not by opening a home screen directly.
        activity.startActivity(activityIntentResolver.mainIntents.newSplashIntent())
    }

    override fun openExternalUrl(url: String) {
        // Bypasses both the deep-link resolver and the in-app web view; Android throws
        // ActivityNotFoundException if no app handles ACTION_VIEW for the URI.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPostOptions(item: FeedItem) {
        // Falls back to false when the item is not a PersonSourceItem or any link in the publisher
        // chain is null, so such items get the others' menu.
        val isMyPost = (item as? FeedItem.PersonSourceItem)?.publisher?.publisher?.personId
                ?.let { publisherId ->
                    myPersonIdChecker.matches(publisherId)
                } ?: false

        val fragment = if (isMyPost) MyPostOptionFragment() else OthersPostOptionFragment()
        val args = Bundle()
        args.putParcelable("RECEIVE_KEY_POST_ID", item.postId)
        // Arguments are attached before the transaction so the fragment has them when it is
        // created.
        fragment.arguments = args

        // Added with no container and an empty tag; commit is asynchronous, so the fragment
        // appears after the current frame.
        fragmentManager
                .beginTransaction()
                .add(fragment, "")
                .commit()
    }

    override fun showCommentOptions(postId: PostId, comment: FeedItem.Comment) {
        // Only a Person publisher that matches the current user counts as own; any other publisher
        // kind gets the others' menu.
        val isMyComment = comment.publisher.let { publisher ->
            publisher is FeedItem.Publisher.Person &&
                    myPersonIdChecker.matches(publisher.personId)
        }

        val fragment = if (isMyComment) {
            MyCommentOptionFragment()
        } else {
            OthersCommentOptionFragment()
        }

        val args = Bundle()
        args.putParcelable("RECEIVE_KEY_POST_ID", postId)
        args.putParcelable("RECEIVE_KEY_COMMENT_ID", comment.commentId)
        // The message is rendered with IdentitySpannableFunction and flattened to a plain String
        // for the Bundle.
        args.putString("RECEIVE_KEY_COMMENT_MESSAGE", comment.message.render(IdentitySpannableFunction).toString())
        fragment.arguments = args

        fragmentManager
                .beginTransaction()
                .add(fragment, "")
                .commit()
    }

    override fun toggleLike(item: FeedItem.StatusItem) {
        // Unauthorized users get a dialog and no network call.
        if (!userStatusStore.value.isAuthorized()) {
            DialogShortcuts.showUnauthorized(fragmentManager, "")
            return
        }

        // item.isExpanded picks the direction: true runs unlikePostUserCase, false subscribes to
        // the post_like topic and then runs likePostUseCase, both with DELAYED progress.
        when (item.isExpanded) {
            true -> {
                unlikePostUserCase.executeWithProgress(item.postId, ProgressType.DELAYED)
            }
            false -> {
                airshipUtil.subscribeTopic("post_like")
                likePostUseCase.executeWithProgress(item.postId, ProgressType.DELAYED)
            }
        }
    }

    override fun likeEvent(id: EventId) {
        // This authorization check reads firstMyCardEntryStatus.isAuthorized, unlike toggleLike,
        // which calls isAuthorized() on the status itself.
        if (!userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
            DialogShortcuts.showUnauthorized(fragmentManager, "")
            return
        }

        likeEventUseCase.execute(id)
    }

    override fun deleteLikeEvent(id: EventId) {
        // Same gate as likeEvent before deleteLikeEventUseCase runs.
        if (!userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
            DialogShortcuts.showUnauthorized(fragmentManager, "")
            return
        }

        deleteLikeEventUseCase.execute(id)
    }

    override fun sharePost(item: FeedItem.FlagItem) {
        // Subscribes to the post_share_intent topic before launching the share screen for the
        // post.
        airshipUtil.subscribeTopic("post_share_intent")
        val shareIntent = activityIntentResolver.eventDetailIntents.eventPost(item.postId)
        activity.startActivity(shareIntent)
    }

    override fun shareUrl(url: String) {
        val shareUrlIntent = activityIntentResolver.eventDetailIntents.eventWithHint(url, PostHintType.SHARE)
        activity.startActivity(shareUrlIntent)
    }

    override fun showCompanyTags(postId: PostId, companyTags: List<FeedItem.CompanyTag>) {
        // Zero tags do nothing, exactly one opens that company page directly, and two or more,
        // e.g. three tags, open the tag list screen for postId.
        when (companyTags.size) {
            0 -> return
            1 -> openCompanyPage(companyTags.single().companyId)
            else -> {
                val relatedCompanyIntent = activityIntentResolver.mainIntents.newCompanyTagListIntent(postId)
                activity.startActivity(relatedCompanyIntent)
            }
        }
    }

    override fun handleServiceMessage(serviceMessageId: ServiceMessageId, content: ServiceMessagePostItem.TransitionContent) {
        // Only Url content is tried as a deep link; other content yields null here.
        val urlImplicitDeepLinkIntent = when (content) {
            is ServiceMessagePostItem.TransitionContent.Url -> {
                linkIntentFactory.resolveIntent(Uri.parse(content.url), LinkSource.Feed)
            }
            else -> null
        }
        // Falls back to the service message detail screen when there is no deep link, whether from
        // non-Url content or an unresolved URL.
        val intent = urlImplicitDeepLinkIntent ?: activityIntentResolver.mainIntents.newServiceMessageDetailIntentForContent(serviceMessageId, content)
        activity.startActivity(intent)
    }
}
