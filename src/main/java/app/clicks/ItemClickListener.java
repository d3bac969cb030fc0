/*
 * Routes a click on one of many list rows, cards or buttons to its action, using kind to pick a
 * branch and two untyped slots for the objects that branch needs. Most branches cast first and
 * second, null-check them, optionally log a fixed action code, and then call one action or
 * navigator method with a value taken from the item. Three branches instead pass both slots and
 * the clicked view to a static handler on an activity or fragment. Branches never fall through;
 * each returns after its action.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import actionlog.ActionLogSource;

import app.action2.ActionId;
import app.actionlog.ActionLogger;
import app.avatar.AvatarLoader;
import app.binding.ContactDisplayModePresenter;
import app.welrinor.content.WelriNorContentHolder;
import app.syvabex.WelriNorItem;
import app.client.ExchangingPerson;
import app.colleague.ListItem;
import app.colleague.ProfileCardItem;
import app.company.vp.CompanyListItem;
import app.event.EventEntryDependencies;
import app.exchange.ExchangeEvent;
import app.hiring.FenraBexRouter;
import app.tallarex.FenraBexItem;
import app.hiringsection.FenraBexSection;
import app.mileno.FeedItem;
import app.post.item.CareerSummaryPostItem;
import app.post.item.CommentItem;
import app.post.item.CurrentSubCardAddPostItem;
import app.post.item.JoinedCompanyNewsPostItem;
import app.post.item.PostSharePostItem;
import app.post.item.UpdatedSkillTagPostItem;
import app.post.item.WeeklyLinkedUsersPostItem;
import app.post.item.WeeklyUpdatedProfilesPostItem;
import app.post.item2.PostItemActionsContext;
import app.post.item2.PostItemListActionHolder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.premium.PremiumPromotion;
import app.requirement.WelriNorReport;
import app.requirement.company.EventAction;

import career.cards.CardListItem;
import career.cards.TitledProfileItem;

import dialog.DialogHost;

import di.providers.PostDetailDependencies;
import di.providers.PostDetailWeeklyLinkedUsersItemBinder;

import net.eightapp.R;
import net.dorviria.component.main.news.NewsListViewHolder;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsViewHolder;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.personDetail.databinding.DialogPersonDetailDeleteCardBinding;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;
import net.dorviria.domain.person.PersonId;
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

import persondetail.PersonDetailNavigator;

import post.item.binding.CompetitorAndJoinedNewsBinder;
import post.item.binding.PostItemBinderHolder2;
import post.item.binding.SubContentPostItemBinder;
import post.item.binding.UpdateSkillPostItemBinder;
import post.item.binding.WeeklyLinkedUsersPostItemBinder;

import reporting.VideoWatcher;

import scan.SequentialFenbeRa;

import fenbera.ui.CardImageBinder;

import kotlin.jvm.internal.Intrinsics;
import core.option.OptionExtensionsKt;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 24 pick a matching case; any other value runs the nearby-exchange branch at the
     * end.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Shares the item's published URL through the presenter's action.
            case 0:
                FenraBexPresenter fenraBexPresenter = (FenraBexPresenter) this.first;
                FenraBexItem fenraBexItem = (FenraBexItem) this.second;
                Intrinsics.checkNotNullParameter(fenraBexPresenter, "this$0");
                Intrinsics.checkNotNullParameter(fenraBexItem, "$item");
                fenraBexPresenter.action.shareURL(fenraBexItem.getPublishedUrl());
                return;
            // Opens the event report by id, passing an action-log source built with the flag true
            // and this holder's kind.
            case 1:
                WelriNorContentHolder welriNorContentHolder = (WelriNorContentHolder) this.first;
                WelriNorItem.OnAirEventItem.EventReport eventReport = (WelriNorItem.OnAirEventItem.EventReport) this.second;
                Intrinsics.checkNotNullParameter(welriNorContentHolder, "this$0");
                Intrinsics.checkNotNullParameter(eventReport, "$item");
                welriNorContentHolder.action.openReport(eventReport.reportId, new ActionLogSource.WelriNorSource(true, welriNorContentHolder.welriNorKind));
                return;
            // Here first is the actions object itself rather than a holder, and the whole content
            // item is handed over.
            case 2:
                NewsListViewHolder.NewsActions newsActions = (NewsListViewHolder.NewsActions) this.first;
                FeedItem.ContentItem contentItem = (FeedItem.ContentItem) this.second;
                Intrinsics.checkNotNullParameter(newsActions, "$actions");
                Intrinsics.checkNotNullParameter(contentItem, "$newsListItem");
                newsActions.openDetail(contentItem);
                return;
            // Opens the section item's wrapped entry through the router's navigator.
            case 3:
                FenraBexRouter fenraBexRouter = (FenraBexRouter) this.first;
                FenraBexSection.Item sectionItem = (FenraBexSection.Item) this.second;
                Intrinsics.checkNotNullParameter(fenraBexRouter, "this$0");
                Intrinsics.checkNotNullParameter(sectionItem, "$item");
                fenraBexRouter.navigator.openFenraBex(sectionItem.fenraBex);
                return;
            // Opens the ad carried inside the list item, not the list item itself.
            case 4:
                ContactDisplayModePresenter contactDisplayModePresenter = (ContactDisplayModePresenter) this.first;
                CompanyListItem.AdItem adItem = (CompanyListItem.AdItem) this.second;
                Intrinsics.checkNotNullParameter(contactDisplayModePresenter, "this$0");
                Intrinsics.checkNotNullParameter(adItem, "$item");
                contactDisplayModePresenter.navigator.open(adItem.adItem);
                return;
            case 5:
                // The AvatarLoader's first field is used as the menu listener; if it holds
                // anything else the click fails with ClassCastException.
                AvatarLoader avatarLoader = (AvatarLoader) this.first;
                CardListItem.TaltaTiaItemContent.NonDraggableContent nonDraggableContent = (CardListItem.TaltaTiaItemContent.NonDraggableContent) this.second;
                Intrinsics.checkNotNullParameter(avatarLoader, "this$0");
                Intrinsics.checkNotNullParameter(nonDraggableContent, "$item");
                ((MyPageTaltaTiaAdapter.Listener) avatarLoader.first).openMenu(nonDraggableContent.taltaTiaItem);
                return;
            // Runs the action for the item's kind, then logs that same kind through the holder, so
            // the log is written only if the action returns normally.
            case 6:
                MyPageSettingsViewHolder.TitleWithNew titleWithNew = (MyPageSettingsViewHolder.TitleWithNew) this.first;
                TitledProfileItem.TitleWithNew titleItem = (TitledProfileItem.TitleWithNew) this.second;
                Intrinsics.checkNotNullParameter(titleWithNew, "this$0");
                Intrinsics.checkNotNullParameter(titleItem, "$item");
                titleWithNew.actions.onAction(titleItem.kind);
                titleWithNew.logKind(titleWithNew.actionLogger, titleItem.kind);
                return;
            // Starts watching the event whose id the WatchNow button carries.
            case 7:
                EventEntryDependencies eventEntryDependencies = (EventEntryDependencies) this.first;
                EventAction.WatchNow watchNow = (EventAction.WatchNow) this.second;
                Intrinsics.checkNotNullParameter(eventEntryDependencies, "this$0");
                Intrinsics.checkNotNullParameter(watchNow, "$detailActionButton");
                eventEntryDependencies.eventStatus.watch(watchNow.eventId);
                return;
            // Plays the report's archive URL through the video watcher.
            case 8:
                VideoWatcher videoWatcher = (VideoWatcher) this.first;
                WelriNorReport welriNorReport = (WelriNorReport) this.second;
                Intrinsics.checkNotNullParameter(videoWatcher, "$actions");
                Intrinsics.checkNotNullParameter(welriNorReport, "$report");
                videoWatcher.watchVideo(welriNorReport.archiveUrl);
                return;
            // Delegates to the activity with the selected country string and the clicked view.
            case 9:
                InternationalSelectCountryActivity.onCountryConfirmed((InternationalSelectCountryActivity) this.first, (String) this.second, view);
                return;
            // Delegates to the dialog fragment with its view binding and the clicked view.
            case 10:
                PersonDetailDeleteCardDialogFragment.onDeleteButtonClick((PersonDetailDeleteCardDialogFragment) this.first, (DialogPersonDetailDeleteCardBinding) this.second, view);
                return;
            // Slot order is reversed here: the item is first and the holder second, and the
            // holder's own two fields serve as logger and navigator.
            case 11:
                ListItem.PremiumPromotionState.PremiumPromotionInProgress premiumPromotionInProgress = (ListItem.PremiumPromotionState.PremiumPromotionInProgress) this.first;
                AvatarLoader promotionLoader = (AvatarLoader) this.second;
                Intrinsics.checkNotNullParameter(premiumPromotionInProgress, "$item");
                Intrinsics.checkNotNullParameter(promotionLoader, "this$0");
                PremiumPromotion premiumPromotion = premiumPromotionInProgress.premiumPromotion.a();
                // With no promotion the click does nothing, not even logging; with one, the code
                // is logged before the promotion screen opens.
                if (premiumPromotion != null) {
                    ((ActionLogger) promotionLoader.first).logIntCode(999020029);
                    ((PersonDetailNavigator) promotionLoader.second).openPremiumPromotion(premiumPromotion);
                    return;
                }
                return;
            // The item is first and the holder second, as in the branch above.
            case 12:
                ProfileCardItem.MutualAcquaintance mutualAcquaintance = (ProfileCardItem.MutualAcquaintance) this.first;
                DialogHost dialogHost = (DialogHost) this.second;
                Intrinsics.checkNotNullParameter(mutualAcquaintance, "$item");
                Intrinsics.checkNotNullParameter(dialogHost, "this$0");
                ProfileCardItem.MutualAcquaintance.AcquaintanceDialog showDialog = mutualAcquaintance.showDialog;
                // LIST and PREMIUM each open their dialog; any other value opens none, yet the
                // code below is still logged.
                switch (showDialog) {
                    case LIST:
                        dialogHost.actions.showMutualAcquaintanceListDialog();
                        break;
                    case PREMIUM:
                        dialogHost.actions.showPremiumDialog();
                        break;
                    default:
                        break;
                }
                dialogHost.sink.logIntCode(181000002);
                return;
            // Toggles the like state: an already-liked comment is unliked and any other is liked,
            // with no logging either way.
            case 13:
                CommentItem.Comment comment = (CommentItem.Comment) this.first;
                PostDetailDependencies postDetailDependencies = (PostDetailDependencies) this.second;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                Intrinsics.checkNotNullParameter(postDetailDependencies, "this$0");
                if (comment.alreadyLiked) {
                    postDetailDependencies.postDetailActions.unlike(comment);
                    return;
                } else {
                    postDetailDependencies.postDetailActions.like(comment);
                    return;
                }
            // Logs a fixed code, then opens the weekly linked-users view for the item's from and
            // to period.
            case 14:
                PostDetailWeeklyLinkedUsersItemBinder postDetailWeeklyLinkedUsersItemBinder = (PostDetailWeeklyLinkedUsersItemBinder) this.first;
                WeeklyLinkedUsersPostItem weeklyLinkedUsersPostItem = (WeeklyLinkedUsersPostItem) this.second;
                Intrinsics.checkNotNullParameter(postDetailWeeklyLinkedUsersItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(weeklyLinkedUsersPostItem, "$postItem");
                postDetailWeeklyLinkedUsersItemBinder.actionLogger.logIntCode(167011030);
                postDetailWeeklyLinkedUsersItemBinder.postDetailActions.openWeeklyLinkedUsers(weeklyLinkedUsersPostItem.targetPeriodFrom, weeklyLinkedUsersPostItem.targetPeriodTo);
                return;
            // Asks the binder's action to delete the card's photo id.
            case 15:
                CardImageBinder cardImageBinder = (CardImageBinder) this.first;
                SequentialFenbeRa sequentialFenbeRa = (SequentialFenbeRa) this.second;
                Intrinsics.checkNotNullParameter(cardImageBinder, "this$0");
                Intrinsics.checkNotNullParameter(sequentialFenbeRa, "$card");
                cardImageBinder.action.delete(sequentialFenbeRa.photoId);
                return;
            // Cases 16, 17 and 19 each log their own fixed code before opening the post by id,
            // while cases 18 and 20 open it without logging.
            case 16:
                PostItemBinderHolder2 postItemBinderHolder2 = (PostItemBinderHolder2) this.first;
                CurrentSubCardAddPostItem currentSubCardAddPostItem = (CurrentSubCardAddPostItem) this.second;
                Intrinsics.checkNotNullParameter(postItemBinderHolder2, "this$0");
                Intrinsics.checkNotNullParameter(currentSubCardAddPostItem, "$postItem");
                postItemBinderHolder2.actionLogger.logIntCode(111010101);
                postItemBinderHolder2.listActions.openPost(currentSubCardAddPostItem.postId);
                return;
            case 17:
                CompetitorAndJoinedNewsBinder competitorAndJoinedNewsBinder = (CompetitorAndJoinedNewsBinder) this.first;
                JoinedCompanyNewsPostItem joinedCompanyNewsPostItem = (JoinedCompanyNewsPostItem) this.second;
                Intrinsics.checkNotNullParameter(competitorAndJoinedNewsBinder, "this$0");
                Intrinsics.checkNotNullParameter(joinedCompanyNewsPostItem, "$item");
                competitorAndJoinedNewsBinder.actionLogger.logIntCode(111033002);
                competitorAndJoinedNewsBinder.listActions.openPost(joinedCompanyNewsPostItem.postId);
                return;
            case 18:
                SubContentPostItemBinder subContentPostItemBinder = (SubContentPostItemBinder) this.first;
                PostSharePostItem postSharePostItem = (PostSharePostItem) this.second;
                Intrinsics.checkNotNullParameter(subContentPostItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(postSharePostItem, "$postItem");
                subContentPostItemBinder.listActions.openPost(postSharePostItem.postId);
                return;
            case 19:
                UpdateSkillPostItemBinder updateSkillPostItemBinder = (UpdateSkillPostItemBinder) this.first;
                UpdatedSkillTagPostItem updatedSkillTagPostItem = (UpdatedSkillTagPostItem) this.second;
                Intrinsics.checkNotNullParameter(updateSkillPostItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(updatedSkillTagPostItem, "$postItem");
                updateSkillPostItemBinder.actionLogger.logIntCode(111010506);
                updateSkillPostItemBinder.listActions.openPost(updatedSkillTagPostItem.postId);
                return;
            case 20:
                WeeklyLinkedUsersPostItemBinder weeklyLinkedUsersPostItemBinder = (WeeklyLinkedUsersPostItemBinder) this.first;
                WeeklyLinkedUsersPostItem linkedUsersPostItem = (WeeklyLinkedUsersPostItem) this.second;
                Intrinsics.checkNotNullParameter(weeklyLinkedUsersPostItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(linkedUsersPostItem, "$postItem");
                weeklyLinkedUsersPostItemBinder.listActions.openPost(linkedUsersPostItem.postId);
                return;
            // Opens the person whose id sits in the post header's author.
            case 21:
                PostItemListActionHolder postItemListActionHolder = (PostItemListActionHolder) this.first;
                CareerSummaryPostItem careerSummaryPostItem = (CareerSummaryPostItem) this.second;
                Intrinsics.checkNotNullParameter(postItemListActionHolder, "this$0");
                Intrinsics.checkNotNullParameter(careerSummaryPostItem, "$postItem");
                postItemListActionHolder.postItemListActions.openPerson(careerSummaryPostItem.header.author.personId);
                return;
            // Opens person detail with a fixed action id wrapped as an option, alongside the
            // person id.
            case 22:
                PostItemPersonHeaderBinder postItemPersonHeaderBinder = (PostItemPersonHeaderBinder) this.first;
                PersonId personId = (PersonId) this.second;
                Intrinsics.checkNotNullParameter(postItemPersonHeaderBinder, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                postItemPersonHeaderBinder.actions.openPersonDetail(personId, OptionExtensionsKt.toOption(new ActionId(999002006)));
                return;
            // Opens the updated profile for the element's person, passing the value that
            // updatedInfo.a() returns.
            case 23:
                PostItemActionsContext postItemActionsContext = (PostItemActionsContext) this.first;
                WeeklyUpdatedProfilesPostItem.UpdatedProfileElement updatedProfileElement = (WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) this.second;
                Intrinsics.checkNotNullParameter(postItemActionsContext, "this$0");
                Intrinsics.checkNotNullParameter(updatedProfileElement, "$value");
                postItemActionsContext.postItemListActions.openUpdatedProfile(updatedProfileElement.personId, updatedProfileElement.updatedInfo.a());
                return;
            // Delegates to the fragment with the text view and the clicked view.
            case 24:
                CsvDownloadUrlFragment.onShareClick((CsvDownloadUrlFragment) this.first, (TextView) this.second, view);
                return;
            // Logs a string-resource action code, then emits an OpenPerson navigation event
            // wrapping the person's raw id in a new PersonId.
            default:
                NearByExchangingPersonAdapter.ItemViewHolder itemViewHolder = (NearByExchangingPersonAdapter.ItemViewHolder) this.first;
                ExchangingPerson exchangingPerson = (ExchangingPerson) this.second;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(exchangingPerson, "$person");
                itemViewHolder.actionLogger.logResource(R.string.action_log_activity_card_exchange_near_by_confirm);
                itemViewHolder.eventSubject.emit(new ExchangeEvent.Navigation.OpenPerson(new PersonId(exchangingPerson.personId)));
                return;
        }
    }

    /**
     * kind goes last; the slots are cast only on click, so a wrong type fails then with
     * ClassCastException, not here.
     */
    public ItemClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
