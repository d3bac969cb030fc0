/*
 * A click listener that runs one of three actions, chosen by kind, on objects captured when it is
 * built. Kind 0 logs the company action id and opens that company's page. Kind 1 calls onRefresh
 * on the post item listener and opens the trend news article's url. Any other kind logs the
 * service message position and opens the content's url. The meaning of owner, first and second
 * changes with the kind, so the constructor's arguments must match the types the chosen branch
 * casts to.
 */
package app.company2;

import android.view.View;

import app.actionlog.ActionLogger;
import app.post.item.ServiceMessagePostItem;
import app.post.item.TrendNewsPostItem;
import app.post.item2.PostItemDependencies;
import net.dorviria.domain.company.CompanyId;
import post.binder.PostItemListener;
import post.binder.TrendNewsViewBinder;
import app.core.sd.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CompanyItemBinder this_ = (CompanyItemBinder)this.owner;
                core.option.Option actionId = (core.option.Option)this.first;
                CompanyId companyId = (CompanyId)this.second;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(actionId, "$actionId");
                Intrinsics.checkNotNullParameter(companyId, "$companyId");
                // Logging runs before navigation, so the action id is already recorded if opening
                // the page then fails.
                j_2.c0((ActionLogger)this_.getAnalytics(), actionId);
                ((CompanyNavigator)this_.getNavigator()).openCompanyPage(companyId);
                return;
            }
            case 1: {
                PostItemListener actionLogger = (PostItemListener)this.owner;
                TrendNewsViewBinder this_ = (TrendNewsViewBinder)this.first;
                TrendNewsPostItem.TrendNewsArticle article = (TrendNewsPostItem.TrendNewsArticle)this.second;
                Intrinsics.checkNotNullParameter(actionLogger, "$actionLogger");
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(article, "$article");
                actionLogger.onRefresh();
                this_.postItemActions.openArticle(article.url);
                return;
            }
        }
        PostItemDependencies this_ = (PostItemDependencies)this.owner;
        ServiceMessagePostItem postItem = (ServiceMessagePostItem)this.first;
        ServiceMessagePostItem.TransitionContent transitionContent = (ServiceMessagePostItem.TransitionContent)this.second;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(postItem, "$postItem");
        Intrinsics.checkNotNullParameter(transitionContent, "$content");
        this_.actionLogger.logPosition(postItem.serviceMessageId.value, 111_010_510);
        // This branch expects the content to be a UrlContent; any other TransitionContent subtype
        // throws ClassCastException here.
        this_.postItemActions.openUrl(((ServiceMessagePostItem.TransitionContent.UrlContent)transitionContent).url);
    }

    public ActionClickListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
