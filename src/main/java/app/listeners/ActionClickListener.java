/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor stores
 * a receiver, a payload and an integer kind. onClick switches on kind, casts receiver and payload
 * to the types that branch expects, and makes one call through them. Most branches check both
 * values against null by name, sometimes write an action log entry, then pass an id or item to a
 * navigator, action handler or use case held by the receiver. Kind, receiver and payload must be
 * chosen together when the listener is built, because a mismatched pair throws ClassCastException
 * only when the view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingAdapter;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordDoneDialogFragment;

import app.action2.ActionId;
import app.feed.model.ActionLogSource;
import app.welrinor.content.WelriNorContentBuilder;
import app.syvabex.WelriNorItem;
import app.hiring.CompanyDetailRouter;
import connection.ZaldaVikViewItem;
import app.person2.ClickableEmail;
import app.requirement.company.EventAction;
import app.event.EventEntryDependencies;
import app.post.item2.PostItemActionsContext;
import app.post.item2.PostItemBinder;
import dialog.FollowHolder;
import home.HomeCardHolder;
import home.card.CardState;
import home.action.HomeNavigator;
import label.presenters.LabelPersonActions;
import app.messaging2.MessageSubscriptions;
import modules.ActivityModule;
import app.company.NoticeDraftState;
import onboarding.profile.PhotoPresenter;
import option.Maybe;
import persondetail.PersonDetailNavigator;
import post.item.binding.CompetitorAndJoinedNewsBinder;
import post.item.binding.PostItemBinderSet;
import post.item.binding.ServiceMessagePostBinder;
import post.item.binding.SharedLinkPostItemBinder;
import post.item.binding.UpdateSkillPostItemBinder;
import app.provider2.ArticleActionsBinder;
import app.provider2.PostDetailCardBinder;
import app.post.item.CompanySharedLinkOfRequirementPostItem;
import app.post.item.CurrentSubCardAddPostItem;
import app.post.item.FeedItem;
import app.post.item.JoinedCompanyNewsPostItem;
import app.post.item.PastCardAddPostItem;
import app.post.item.ServiceMessagePostItem;
import app.post.item.UpdatedSkillTagPostItem;
import app.post.item.WeeklyUpdatedProfilesPostItem;
import app.colleague.FollowState;
import app.colleague.ListItem;
import app.colleague.ProfileItem;
import scan.SequentialFenbeRa;
import fenbera.SequentialFenbeRaBinder;
import app.dispatch.UpdateFenbeRaUseCase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.label.select.LabelledPersonListItem;

/** Shared click listener for many views; {@code kind} selects which handler runs. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction. Values 0 to 23 each have
     * their own branch, and every other value runs the default branch.
     */
    public final int kind;
    /**
     * The object the branch acts through, such as a binder, presenter or navigator holder. Its
     * expected runtime type depends entirely on kind.
     */
    public final Object receiver;
    /**
     * The second value the branch needs, usually the clicked item or a bare id. Its expected
     * runtime type also depends on kind.
     */
    public final Object payload;

    /**
     * Arguments come in the order receiver, payload, kind, which differs from the field order.
     * Callers must pass the receiver and payload types that the chosen kind casts to.
     */
    public ActionClickListener(Object receiver, Object payload, int kind) {this.kind = kind; this.receiver=receiver; this.payload=payload;}

    /**
     * The clicked view is used only by kind 16 and the default branch, which hand it to static
     * handlers. The other branches work only from the stored fields.
     */
    @Override public final void onClick(View view){
        switch (kind) {
            case 0:
                // Kind 0 handles a mail contact action. Here the receiver is the item and the
                // payload is the binder, which is the reverse of most branches.
                ProfileItem.ActionItem.ContactAction.MailAction mailAction = (ProfileItem.ActionItem.ContactAction.MailAction) receiver;
                CardInfoBinder cardInfoBinder = (CardInfoBinder) payload;
                Intrinsics.checkNotNullParameter(mailAction, "$item");
                Intrinsics.checkNotNullParameter(cardInfoBinder, "this$0");
                // Security logging is optional. Each Maybe is unwrapped with getOrNull, and its
                // log call is skipped when the Maybe is empty. An item with neither value still
                // reaches openMailApp.
                ProfileItem.ActionItem.ContactAction.SecurityLogParams securityLogParams = mailAction.securityLogParams.getOrNull();
                if (securityLogParams != null) {
                    cardInfoBinder.securityLogger.logPersonView(securityLogParams.actionId, securityLogParams.personId);
                }
                ActionId actionId = mailAction.actionId.getOrNull();
                if (actionId != null) {
                    cardInfoBinder.securityLogger.logScreenView(actionId);
                }
                // The address comes from the item's ClickableEmail, and the title is built from it
                // using the binder's context.
                ContextHolder contextHolder = cardInfoBinder.contextHolder;
                ClickableEmail email = mailAction.email;
                contextHolder.openMailApp(email.address, email.buildOpenMailAppTitle(cardInfoBinder.context));
                break;
            case 1:
                // Kind 1 repeats the optional logging of kind 0 for a phone action. It then passes
                // false and the phone number to notifySelected instead of opening a mail app.
                ProfileItem.ActionItem.ContactAction.PhoneAction phoneAction = (ProfileItem.ActionItem.ContactAction.PhoneAction) receiver;
                CardInfoBinder phoneCardInfoBinder = (CardInfoBinder) payload;
                Intrinsics.checkNotNullParameter(phoneAction, "$item");
                Intrinsics.checkNotNullParameter(phoneCardInfoBinder, "this$0");
                ProfileItem.ActionItem.ContactAction.SecurityLogParams phoneSecurityLogParams = phoneAction.securityLogParams.getOrNull();
                if (phoneSecurityLogParams != null) {
                    phoneCardInfoBinder.securityLogger.logPersonView(phoneSecurityLogParams.actionId, phoneSecurityLogParams.personId);
                }
                ActionId phoneActionId = phoneAction.actionId.getOrNull();
                if (phoneActionId != null) {
                    phoneCardInfoBinder.securityLogger.logScreenView(phoneActionId);
                }
                phoneCardInfoBinder.contextHolder.notifySelected(false, phoneAction.phoneNumber);
                break;
            case 2:
                // Kind 2 passes the tag of a tag header item to onShowAllTapped on the list view's
                // actions.
                CardListView cardListView = (CardListView) receiver;
                ProfileItem.TagItem.TagHeaderItem tagHeaderItem = (ProfileItem.TagItem.TagHeaderItem) payload;
                Intrinsics.checkNotNullParameter(cardListView, "this$0");
                Intrinsics.checkNotNullParameter(tagHeaderItem, "$item");
                cardListView.actions.onShowAllTapped(tagHeaderItem.tag);
                break;
            case 3:
                // Kind 3 opens the person of a labelled list row, using only its personId.
                LabelPersonActions labelPersonActions = (LabelPersonActions) receiver;
                LabelledPersonListItem labelledPersonListItem = (LabelledPersonListItem) payload;
                Intrinsics.checkNotNullParameter(labelPersonActions, "this$0");
                Intrinsics.checkNotNullParameter(labelledPersonListItem, "$item");
                labelPersonActions.listener.openPerson(labelledPersonListItem.personId);
                break;
            case 4:
                // Kind 4 opens a pick-up event. The log source is built from the builder's
                // welriNorKind, so every event opened from one builder shares that source.
                WelriNorContentBuilder welriNorContentBuilder = (WelriNorContentBuilder) receiver;
                WelriNorItem.OnAirEventItem.PickUpEvent pickUpEvent = (WelriNorItem.OnAirEventItem.PickUpEvent) payload;
                Intrinsics.checkNotNullParameter(welriNorContentBuilder, "this$0");
                Intrinsics.checkNotNullParameter(pickUpEvent, "$item");
                welriNorContentBuilder.action.openEvent(pickUpEvent.eventId, new ActionLogSource.WelriNorActionLogSource(welriNorContentBuilder.welriNorKind));
                break;
            case 5:
                // Kind 5 opens the detail page of the company referenced by a notice's content.
                CompanyDetailRouter companyDetailRouter = (CompanyDetailRouter) receiver;
                NoticeDraftState.CompanyNoticeContent companyNoticeContent = (NoticeDraftState.CompanyNoticeContent) payload;
                Intrinsics.checkNotNullParameter(companyDetailRouter, "this$0");
                Intrinsics.checkNotNullParameter(companyNoticeContent, "$item");
                companyDetailRouter.navigator.openCompanyDetail(companyNoticeContent.companyId);
                break;
            case 6:
                // Kind 6 hands the whole visible card state to the navigator. The navigator field
                // must hold a HomeNavigator for the cast to succeed.
                HomeCardHolder homeCardHolder = (HomeCardHolder) receiver;
                CardState.CardVisible cardVisible = (CardState.CardVisible) payload;
                Intrinsics.checkNotNullParameter(homeCardHolder, "this$0");
                Intrinsics.checkNotNullParameter(cardVisible, "$item");
                ((HomeNavigator) homeCardHolder.navigator).handleCardStatus(cardVisible);
                break;
            case 7:
                // Kind 7 reports the selected item's id to the adapter action. Here the receiver
                // is the action itself rather than an adapter.
                ZaldaVikSettingAdapter.Action action = (ZaldaVikSettingAdapter.Action) receiver;
                ZaldaVikViewItem zaldaVikViewItem = (ZaldaVikViewItem) payload;
                int viewType = ZaldaVikSettingAdapter.ZaldaVikViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(zaldaVikViewItem, "$zaldaVik");
                action.onZaldaVikSelected(zaldaVikViewItem.id);
                break;
            case 8:
                // Kind 8 writes a fixed int code to the action log before opening the stream.
                // Because of this order, the log entry exists even if openStream throws.
                EventEntryDependencies eventEntryDependencies = (EventEntryDependencies) receiver;
                EventAction.WatchNow watchNow = (EventAction.WatchNow) payload;
                Intrinsics.checkNotNullParameter(eventEntryDependencies, "this$0");
                Intrinsics.checkNotNullParameter(watchNow, "$detailActionButton");
                eventEntryDependencies.actionLogger.logIntCode(990001014);
                eventEntryDependencies.eventCardInfo.openStream(watchNow.eventId);
                break;
            case 9:
                // Kind 9 uses the listener as receiver and the presenter as payload.
                PhotoPresenter.PhotoListener photoListener = (PhotoPresenter.PhotoListener) receiver;
                PhotoPresenter photoPresenter = (PhotoPresenter) payload;
                Intrinsics.checkNotNullParameter(photoListener, "$action");
                Intrinsics.checkNotNullParameter(photoPresenter, "this$0");
                // The headline text is read when the click happens, so the value passed to next is
                // whatever the field holds at that moment.
                photoListener.next(photoPresenter.headlineEdit.getText().toString());
                break;
            case 10:
                // Kind 10 opens card editing for the card whose premium promotion failed. The
                // module's navigator must be a PersonDetailNavigator.
                ActivityModule activityModule = (ActivityModule) receiver;
                ListItem.PremiumPromotionState.PremiumPromotionFailed premiumPromotionFailed = (ListItem.PremiumPromotionState.PremiumPromotionFailed) payload;
                Intrinsics.checkNotNullParameter(activityModule, "this$0");
                Intrinsics.checkNotNullParameter(premiumPromotionFailed, "$item");
                ((PersonDetailNavigator) activityModule.navigator).openCardEditScreen(premiumPromotionFailed.cardId);
                break;
            case 11:
                // Kind 11 unfollows a person. The state must be FollowState.Following, because
                // personId is read through that cast and any other state throws
                // ClassCastException.
                FollowHolder followHolder = (FollowHolder) receiver;
                FollowState followState = (FollowState) payload;
                Intrinsics.checkNotNullParameter(followHolder, "this$0");
                Intrinsics.checkNotNullParameter(followState, "$state");
                followHolder.followStore.unFollow(((FollowState.Following) followState).personId);
            break;
            case 12:
                // Kind 12 sends the message field's current text. An empty field is still passed
                // to send, as an empty string.
                MessageSubscriptions messageSubscriptions = (MessageSubscriptions) receiver;
                EditText inputMessage = (EditText) payload;
                Intrinsics.checkNotNullParameter(messageSubscriptions, "this$0");
                String inputString=inputMessage.getText().toString();
                messageSubscriptions.sender.send(inputString);
                break;
            case 13:
                // Kind 13 opens card detail and needs both the person id and the card id from the
                // post item.
                PostDetailCardBinder postDetailCardBinder = (PostDetailCardBinder) receiver;
                CurrentSubCardAddPostItem currentSubCardAddPostItem = (CurrentSubCardAddPostItem) payload;
                Intrinsics.checkNotNullParameter(postDetailCardBinder, "this$0");
                Intrinsics.checkNotNullParameter(currentSubCardAddPostItem, "$postItem");
                postDetailCardBinder.actions.openCardDetail(currentSubCardAddPostItem.personId, currentSubCardAddPostItem.cardId);
                break;
            case 14:
                // Kind 14 takes the CompanyId itself as payload, rather than an item that holds
                // one.
                ArticleActionsBinder articleActionsBinder = (ArticleActionsBinder) receiver;
                CompanyId companyId = (CompanyId) payload;
                Intrinsics.checkNotNullParameter(articleActionsBinder, "this$0");
                Intrinsics.checkNotNullParameter(companyId, "$companyId");
                articleActionsBinder.actions.openCompanyPage(companyId);
                break;
            case 15:
                // Kind 15 deletes a single scanned photo.
                SequentialFenbeRaBinder sequentialFenbeRaBinder=(SequentialFenbeRaBinder) receiver;
                SequentialFenbeRa sequentialFenbeRa=(SequentialFenbeRa) payload;
                Intrinsics.checkNotNullParameter(sequentialFenbeRaBinder, "this$0");
                Intrinsics.checkNotNullParameter(sequentialFenbeRa, "$card");

                // The use case takes a list of ids, so the one photoId is wrapped in a one-element
                // list. logDelete runs only after runOperationAsync has returned without throwing.
                sequentialFenbeRaBinder.useCase.runOperationAsync(
                        UpdateFenbeRaUseCase.OperationType.DELETE, sequentialFenbeRaBinder.cardScanType, CollectionsKt.listOf(sequentialFenbeRa.photoId));
                sequentialFenbeRaBinder.actionLogger.logDelete();
                break;
            case 16:
                // Kind 16 delegates to a static handler on the fragment, passing the Maybe payload
                // and the clicked view.
                UploadProfileCardSettingsFirstFragment.onNextClick((UploadProfileCardSettingsFirstFragment) receiver,
                        (Maybe) payload, view);
                break;
            case 17:
                // Kinds 17, 18, 19 and 23 each open post detail by the item's postId. They differ
                // only in the binder and item types they cast to.
                SharedLinkPostItemBinder sharedLinkPostItemBinder = (SharedLinkPostItemBinder) receiver;
                CompanySharedLinkOfRequirementPostItem companySharedLinkOfRequirementPostItem = (CompanySharedLinkOfRequirementPostItem) payload;
                Intrinsics.checkNotNullParameter(sharedLinkPostItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(companySharedLinkOfRequirementPostItem, "$postItem");
                sharedLinkPostItemBinder.listActions.openPostDetail(companySharedLinkOfRequirementPostItem.postId);
                break;
            case 18:
                CompetitorAndJoinedNewsBinder competitorAndJoinedNewsBinder = (CompetitorAndJoinedNewsBinder) receiver;
                JoinedCompanyNewsPostItem joinedCompanyNewsPostItem = (JoinedCompanyNewsPostItem) payload;
                Intrinsics.checkNotNullParameter(competitorAndJoinedNewsBinder, "this$0");
                Intrinsics.checkNotNullParameter(joinedCompanyNewsPostItem, "$item");
                competitorAndJoinedNewsBinder.listActions.openPostDetail(joinedCompanyNewsPostItem.postId);
                break;
            case 19:
                PostItemBinderSet postItemBinderSet = (PostItemBinderSet) receiver;
                PastCardAddPostItem pastCardAddPostItem = (PastCardAddPostItem) payload;
                Intrinsics.checkNotNullParameter(postItemBinderSet, "this$0");
                Intrinsics.checkNotNullParameter(pastCardAddPostItem, "$postItem");
                postItemBinderSet.listActions.openPostDetail(pastCardAddPostItem.postId);
                break;
            case 20:
                // Kind 20 passes both the service message id and its transition content to the
                // handler.
                ServiceMessagePostBinder serviceMessagePostBinder = (ServiceMessagePostBinder) receiver;
                ServiceMessagePostItem serviceMessagePostItem = (ServiceMessagePostItem) payload;
                Intrinsics.checkNotNullParameter(serviceMessagePostBinder, "this$0");
                Intrinsics.checkNotNullParameter(serviceMessagePostItem, "$postItem");
                serviceMessagePostBinder.actions.handleServiceMessage(serviceMessagePostItem.serviceMessageId, serviceMessagePostItem.transitionContent);
                break;
            case 21:
                // Kind 21 logs a fixed int code first and then opens post detail, the same
                // log-then-open order as kind 8.
                UpdateSkillPostItemBinder updateSkillPostItemBinder = (UpdateSkillPostItemBinder) receiver;
                UpdatedSkillTagPostItem updatedSkillTagPostItem = (UpdatedSkillTagPostItem) payload;
                Intrinsics.checkNotNullParameter(updateSkillPostItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(updatedSkillTagPostItem, "$postItem");
                updateSkillPostItemBinder.actionLogger.logIntCode(111010506);
                updateSkillPostItemBinder.listActions.openPostDetail(updatedSkillTagPostItem.postId);
                break;
            case 22:
                // Kind 22 requires the feed item to be a FeedItem.FlagItem, since it is cast to
                // that type before handleFlag is called.
                PostItemBinder postItemBinder=(PostItemBinder) receiver;
                FeedItem feedItem=(FeedItem) payload;
                Intrinsics.checkNotNullParameter(postItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(feedItem, "$postItem");
                postItemBinder.postItemActions.handleFlag((FeedItem.FlagItem) feedItem);
                break;
            case 23:
                PostItemActionsContext postItemActionsContext = (PostItemActionsContext) receiver;
                WeeklyUpdatedProfilesPostItem weeklyUpdatedProfilesPostItem = (WeeklyUpdatedProfilesPostItem) payload;
                Intrinsics.checkNotNullParameter(postItemActionsContext, "this$0");
                Intrinsics.checkNotNullParameter(weeklyUpdatedProfilesPostItem, "$postItem");
                postItemActionsContext.postItemListActions.openPostDetail(weeklyUpdatedProfilesPostItem.postId);
                break;
            default:
                // The default branch is reached for any kind outside 0 to 23. It delegates to a
                // static edit handler with the AlertDialog payload and the view.
                EditEducationalRecordDoneDialogFragment.onEditClick((EditEducationalRecordDoneDialogFragment) receiver,
                        (AlertDialog) payload, view);
        }}}
