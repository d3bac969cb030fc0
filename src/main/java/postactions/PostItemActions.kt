/*
 * Contract for everything a feed post row can trigger: navigation to people, posts, articles,
 * companies, events, routes and URLs, option menus for posts and comments, likes, shares and
 * service message handling. ActivityPostItemActions implements it on an Activity, and
 * ForwardingPostItemActions wraps that class, adding openPostComments and the card methods.
 */
package postactions

import app.action2.ActionId
import app.tallarex.RouteKind
import app.model4.TimeOfDay
import app.post.item.FeedItem
import app.post.item.ServiceMessagePostItem
import core.option.Option
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import text.TextValue

interface PostItemActions {
    fun openPersonProfile(personId: PersonId, actionIdOpt: Option<ActionId>)
    fun openPostDetail(item: FeedItem.StatusItem)
    /**
     * ActivityPostItemActions throws here, so callers need an implementation that overrides it.
     */
    fun openPostComments(postId: PostId)
    fun openNikkeiArticle(nikkeiArticleId: TextValue)
    fun openUrl(url: String)
    fun openServiceMessageUrl(serviceMessageUrl: String)
    fun openArticle(articleId: String, timeOfDay: TimeOfDay)
    fun openCompanyPage(companyId: CompanyId)
    /**
     * Callers that omit viewType get EventDetailViewType.Default.
     */
    fun openEventDetail(eventId: EventId, viewType: EventDetailViewType = EventDetailViewType.Default)
    fun openRoute(url: String, routeKind: RouteKind)
    fun openHome()
    fun openExternalUrl(url: String)

    fun showPostOptions(item: FeedItem)
    fun showCommentOptions(postId: PostId, comment: FeedItem.Comment)

    /**
     * Implementations decide whether to like or unlike from the item's own state.
     */
    fun toggleLike(item: FeedItem.StatusItem)
    fun likeEvent(eventId: EventId)
    fun deleteLikeEvent(eventId: EventId)
    fun sharePost(item: FeedItem.FlagItem)
    fun shareUrl(url: String)
    /**
     * The list may be empty; ActivityPostItemActions then does nothing.
     */
    fun showCompanyTags(postId: PostId, companyTags: List<FeedItem.CompanyTag>)

    // Service Message
    fun handleServiceMessage(serviceMessageId: ServiceMessageId, content: ServiceMessagePostItem.TransitionContent)
}
