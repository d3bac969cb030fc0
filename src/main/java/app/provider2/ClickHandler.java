/*
 * Handles taps in feed items by logging an action and then opening a target, with the branch
 * chosen by kind. Kind 0 logs a related company news article with its tracking tag and opens its
 * URL; any other kind logs through a comment binder and opens the post. Owner, item and extra are
 * untyped, so each caller must pass them in the order the matching branch casts them.
 */
package app.provider2;

import android.view.View;

import app.core.CoreUtils;
import kotlin.jvm.internal.Intrinsics;
import app.post.item.FeedItem;
import app.post.item.LinkedCompanyNewsPostItem;
import app.post.item.TrackingTag;
import app.post.item2.CommentItemBinder;
import core.option.Option;

public final class ClickHandler implements View.OnClickListener {

    // Selects the branch taken in onClick().
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public ClickHandler(Object owner, Object item, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleActionsBinder articleActionsBinder = (ArticleActionsBinder) this.owner;
                LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle relatedCompanyNewsArticle = (LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle) this.item;
                TrackingTag trackingTag = (TrackingTag) this.extra;
                // Owner and item are null-checked but the tracking tag is not, so a null tag is
                // passed on to logParams.
                Intrinsics.checkNotNullParameter(articleActionsBinder, "this$0");
                Intrinsics.checkNotNullParameter(relatedCompanyNewsArticle, "$item");
                articleActionsBinder.getActionLogger().logActionJson(111035002, CoreUtils.logParams(relatedCompanyNewsArticle.articleUuid, trackingTag));
                articleActionsBinder.getPostItemActions().openUrl(relatedCompanyNewsArticle.url);
                return;
            default:
                CommentItemBinder commentItemBinder = (CommentItemBinder) this.owner;
                Option actionId = (Option) this.item;
                FeedItem postItem = (FeedItem) this.extra;
                Intrinsics.checkNotNullParameter(commentItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(actionId, "$actionId");
                Intrinsics.checkNotNullParameter(postItem, "$postItem");
                CoreUtils.logAction(commentItemBinder.actionLogger, actionId);
                // The cast requires extra to be a PostFeedItem; another FeedItem subtype throws
                // ClassCastException after the action has already been logged.
                commentItemBinder.actions.openPost(((FeedItem.PostFeedItem) postItem).getPostId());
                return;
        }
    }
}
