/*
 * One click handler serving several list-item kinds, chosen by kind over three untyped captured
 * values. Each branch casts and null-checks its values, then forwards the tap to the matching
 * action object. The tap may open a user's profile, open a company article, like an event, or
 * dismiss and open a trend news link.
 */
package app.ui3;

import android.view.View;
import app.core.checks.RuntimeChecks;
import kotlin.jvm.internal.Intrinsics;
import app.model4.TimeOfDay;
import app.person2.PersonIdentity;
import app.post.item.ArticlePostItem;
import app.post.item.TrendNewsPostItem;
import post.item.binding.PostItemActionHolder;
import app.post.list.ArticleItemRenderer;
import core.option.Option;
import net.dorviria.domain.onAir.EventId;
import post.binder.PostItemListener;
import post.binder.TrendNewsViewBinder;
import postactions.PostItemActions;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * As in the other kind-switched helpers, the kind comes last. The three values must match the
     * types the chosen branch casts to.
     */
    public ClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 expects (UserItemRenderer, action id Option, PersonListItem).
            case 0:
                UserItemRenderer userItemRenderer = (UserItemRenderer) this.target;
                Option option = (Option) this.first;
                PersonIdentity.PersonListItem personListItem = (PersonIdentity.PersonListItem) this.second;
                Intrinsics.checkNotNullParameter(userItemRenderer, "this$0");
                Intrinsics.checkNotNullParameter(option, "$actionId");
                Intrinsics.checkNotNullParameter(personListItem, "$item");
                // The tap is logged before the listener is notified, so logging happens even if
                // the listener throws.
                RuntimeChecks.logAction(userItemRenderer.actionLogger, option);
                userItemRenderer.listener.onTapUserListItem(personListItem.getPersonId(), personListItem.getPersonKind());
                return;
            // Kind 1 expects (ArticleItemRenderer, CompanyArticle, TimeOfDay) and passes the raw
            // article id value plus the delivery period to openArticle.
            case 1:
                ArticleItemRenderer articleItemRenderer = (ArticleItemRenderer) this.target;
                ArticlePostItem.CompanyArticle companyArticle = (ArticlePostItem.CompanyArticle) this.first;
                TimeOfDay timeOfDay = (TimeOfDay) this.second;
                Intrinsics.checkNotNullParameter(articleItemRenderer, "this$0");
                Intrinsics.checkNotNullParameter(companyArticle, "$article");
                Intrinsics.checkNotNullParameter(timeOfDay, "$deliveryPeriodKind");
                ((PostItemActions) articleItemRenderer.actions).openArticle(companyArticle.articleId.value, timeOfDay);
                return;
            // Kind 2 expects (PostItemActionHolder, action id Option, EventId).
            case 2:
                PostItemActionHolder postItemActionHolder = (PostItemActionHolder) this.target;
                Option option2 = (Option) this.first;
                EventId eventId = (EventId) this.second;
                Intrinsics.checkNotNullParameter(postItemActionHolder, "this$0");
                Intrinsics.checkNotNullParameter(option2, "$actionId");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // As in kind 0, the action is logged before likeEvent runs.
                RuntimeChecks.logAction(postItemActionHolder.actionLogger, option2);
                postItemActionHolder.postItemActions.likeEvent(eventId);
                return;
            // Every kind outside 0 to 2 lands here and expects (PostItemListener,
            // TrendNewsViewBinder, TrendNewsArticle).
            default:
                PostItemListener postItemListener = (PostItemListener) this.target;
                TrendNewsViewBinder trendNewsViewBinder = (TrendNewsViewBinder) this.first;
                TrendNewsPostItem.TrendNewsArticle trendNewsArticle = (TrendNewsPostItem.TrendNewsArticle) this.second;
                Intrinsics.checkNotNullParameter(postItemListener, "$actionLogger");
                Intrinsics.checkNotNullParameter(trendNewsViewBinder, "this$0");
                Intrinsics.checkNotNullParameter(trendNewsArticle, "$article");
                // onDismiss runs before the external URL is opened, so the listener is notified
                // even if opening the link fails.
                postItemListener.onDismiss();
                trendNewsViewBinder.actions.openExternalUrl(trendNewsArticle.twitterURL);
                return;
        }
    }
}
