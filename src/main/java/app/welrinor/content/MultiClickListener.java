/*
 * One click listener class serves three kinds of list row, selected by variant. Up to three
 * captured objects are stored, and their meaning depends on the variant. Variant 0 opens a
 * company's event page for an event or report item, then logs the click with ids that depend on
 * the item kind. Variant 1 runs an optional callback, then passes an article URL to the renderer's
 * listener. Any other variant logs a news click and passes the news URL to its binder's listener.
 * The captures are cast only at click time, so a mismatch with the variant surfaces only when the
 * row is tapped.
 */
package app.welrinor.content;

import android.content.Intent;
import android.view.View;

import app.action2.ActionId;
import app.actionlog.ActionLogger;
import app.post.list.ArticleItemRenderer;
import app.syvabex.WelriNorItem;
import app.syvabex.Requirement;
import app.career.navigation.WelriNorNavigator;
import welrinor.WelriNorKind;
import app.tallarex.ActionLogSource;
import app.tallarex.ContentKind;

import kotlin.Pair;

import app.collections.w_2;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.onAir.report.WelriNorReportId;

import newslist.NewsActionLogger;
import newslist.NewsViewBinder;

import post.ArticlePost;
import post.NewsPost;

import postactions.PostItemActions;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

    // Selects which of the captured click handlers runs.
    public final int variant;
    /**
     * The three captures take these roles by variant. First is the event item (0), an optional
     * click callback (1), or the news action logger (any other). Second is the event list binder,
     * the article renderer or the news article. Third is the company requirement, the article or
     * the news binder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiClickListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                {
                    WelriNorItem.EventItem item = (WelriNorItem.EventItem) this.first;
                    WelriNorEventListBinder binder = (WelriNorEventListBinder) this.second;
                    Requirement requirement = (Requirement) this.third;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    Intrinsics.checkNotNullParameter(requirement, "$requirement");
                    // isReport is computed once and used twice: to pick the log source passed to
                    // navigation, and to choose the report branch of the logging below.
                    boolean isReport = item instanceof WelriNorItem.EventItem.Report;
                    ActionLogSource.WelriNor source;
                    if (isReport) {
                        source = new ActionLogSource.WelriNor.Report(binder.welriNorKind);
                    } else {
                        // Only the Report, Event and OtherEvent subtypes are handled. Any other
                        // EventItem throws NoWhenBranchMatchedException before any navigation
                        // happens.
                        if (!(item instanceof WelriNorItem.EventItem.Event)
                                && !(item instanceof WelriNorItem.EventItem.OtherEvent)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        source = new ActionLogSource.WelriNor.Event(binder.welriNorKind);
                    }
                    WelriNorNavigator navigator = binder.navigator;
                    CompanyId companyId = requirement.companyId;
                    Objects.requireNonNull(navigator);
                    Intrinsics.checkNotNullParameter(companyId, "companyId");
                    // The company page is built from the requirement's companyId with EVENT
                    // content and the source chosen above. The click is logged only after
                    // startActivity returns.
                    Intent intent = navigator.navigators.company().companyIntent(companyId, ContentKind.EVENT, source, false);
                    navigator.activity.startActivity(intent);
                    // All three logging branches use action id 5003000107 and three key-value
                    // pairs. Only the id key, the id value and the suffix added to the source
                    // differ.
                    CompanyId logCompanyId = requirement.companyId;
                    if (isReport) {
                        ActionLogger actionLogger = binder.actionLogger;
                        ActionId actionId = new ActionId(5003000107L);
                        WelriNorReportId reportId = ((WelriNorItem.EventItem.Report) item).reportId;
                        WelriNorKind welriNorKind = binder.welriNorKind;
                        Intrinsics.checkNotNullParameter(welriNorKind, "welriNorKind");
                        Intrinsics.checkNotNullParameter(reportId, "reportId");
                        Intrinsics.checkNotNullParameter(logCompanyId, "companyId");
                        // For a report click, the logged pairs are report_id, source and
                        // company_id. The source is the kind's action log source string with
                        // "_report" appended; for example, a source string "home" gives
                        // "home_report".
                        Pair[] params = new Pair[3];
                        String reportIdValue = String.valueOf(reportId.value);
                        params[0] = new Pair<>("report_id", reportIdValue);
                        String sourceValue = welriNorKind.getActionLogSourceString() + "_report";
                        params[1] = new Pair<>("source", sourceValue);
                        String companyIdValue = logCompanyId.value;
                        params[2] = new Pair<>("company_id", companyIdValue);
                        actionLogger.logScreenWithParams(actionId, w_2.a1(params));
                    } else if (item instanceof WelriNorItem.EventItem.Event) {
                        ActionLogger actionLogger = binder.actionLogger;
                        ActionId actionId = new ActionId(5003000107L);
                        EventId eventId = ((WelriNorItem.EventItem.Event) item).eventId;
                        WelriNorKind welriNorKind = binder.welriNorKind;
                        Intrinsics.checkNotNullParameter(welriNorKind, "welriNorKind");
                        Intrinsics.checkNotNullParameter(eventId, "eventId");
                        Intrinsics.checkNotNullParameter(logCompanyId, "companyId");
                        Pair[] params = new Pair[3];
                        String eventIdValue = String.valueOf(eventId.value);
                        params[0] = new Pair<>("event_id", eventIdValue);
                        String sourceValue = welriNorKind.getActionLogSourceString() + "_event";
                        params[1] = new Pair<>("source", sourceValue);
                        String companyIdValue = logCompanyId.value;
                        params[2] = new Pair<>("company_id", companyIdValue);
                        actionLogger.logScreenWithParams(actionId, w_2.a1(params));
                    } else if (item instanceof WelriNorItem.EventItem.OtherEvent) {
                        ActionLogger actionLogger = binder.actionLogger;
                        ActionId actionId = new ActionId(5003000107L);
                        EventId eventId = ((WelriNorItem.EventItem.OtherEvent) item).eventId;
                        WelriNorKind welriNorKind = binder.welriNorKind;
                        Intrinsics.checkNotNullParameter(welriNorKind, "welriNorKind");
                        Intrinsics.checkNotNullParameter(eventId, "eventId");
                        Intrinsics.checkNotNullParameter(logCompanyId, "companyId");
                        Pair[] params = new Pair[3];
                        String eventIdValue = String.valueOf(eventId.value);
                        params[0] = new Pair<>("event_id", eventIdValue);
                        String sourceValue = welriNorKind.getActionLogSourceString() + "_event";
                        params[1] = new Pair<>("source", sourceValue);
                        String companyIdValue = logCompanyId.value;
                        params[2] = new Pair<>("company_id", companyIdValue);
                        actionLogger.logScreenWithParams(actionId, w_2.a1(params));
                    }
                    return;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                    ArticleItemRenderer renderer = (ArticleItemRenderer) this.second;
                    ArticlePost.Article article = (ArticlePost.Article) this.third;
                    Intrinsics.checkNotNullParameter(renderer, "this$0");
                    Intrinsics.checkNotNullParameter(article, "$article");
                    // onClick is optional and may be null. When it is present, it runs before the
                    // renderer's listener receives the article URL.
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    ((PostItemActions) renderer.listener).onArticleClick(article.url);
                    return;
                }
            default:
                {
                    NewsActionLogger actionLogger = (NewsActionLogger) this.first;
                    NewsPost.NewsArticle article = (NewsPost.NewsArticle) this.second;
                    NewsViewBinder binder = (NewsViewBinder) this.third;
                    // All three captures are checked non-null before anything is logged or opened.
                    Intrinsics.checkNotNullParameter(actionLogger, "$actionLogger");
                    Intrinsics.checkNotNullParameter(article, "$article");
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    // The click is logged by article id before the URL reaches the listener, so
                    // the log entry is written even if the listener throws.
                    actionLogger.logClick(article.id);
                    binder.listener.onNewsClick(article.url);
                    return;
                }
        }
    }
}
