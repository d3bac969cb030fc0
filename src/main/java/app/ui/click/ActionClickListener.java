/*
 * Routes clicks from many screens through one listener class. Each instance is built with an int
 * type and two captured objects, and onClick casts those objects to the classes its case expects,
 * then calls into the owning presenter, adapter, binder or activity. Most cases forward one field
 * of the item to a navigation or action interface. The chat send case, the section header case and
 * the card image case branch on state first. The caller must pair each type with matching receiver
 * and argument objects, or the casts throw ClassCastException.
 */
package app.ui.click;

import app.actionlog.ActionLogger;

import app.ad.AdClickHandler;

import android.os.Bundle;
import android.view.View;

import cardoperation.CardOperation;

import career.TaltaTiaNavigator;

import app.model.StampImage;
import app.model.ThreadRecord;

import app.chat.list.ChatRoomView;

import app.chat.room2.RoomResult;

import chatsend.SendChatMessageAndStampUseCase;

import educationalrecord.EducationalRecordNavigator;

import app.feed.model.EventPersonEntry;
import app.feed.model.PersonDetailNavigator;

import eventmember.RawCardInfoBinder;

import app.clicks.FenraBexPresenter;

import app.tallarex.FenraBexItem;
import app.tallarex.RouteKind;

import java.util.Objects;

import app.label.select.CountedLabel;
import app.label.select.LabelledContent;

import career.cards.TitledProfileItem;

import net.eightapp.R;
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment;
import net.dorviria.component.chat.ui.room.StampAdapter;
import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;
import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter;
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter;
import net.dorviria.component.main.domain.main.tutorial.TutorialInfo;
import net.dorviria.component.main.news.NewsListViewHolder;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsViewHolder;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived;

import news.NewsItem;

import core.option.Option;

import persondetail.PersonDetailItem;

import app.post.item.CompanyPostItem;
import app.post.item.EducationalRecordUpdatePostItem;
import app.post.item.EventSharePostItem;
import app.post.item.NikkeiPostItem;
import post.Post;

import postactions.PostItemActions;

import post.item.binding.CompanyPostItemBinder;
import post.item.binding.NikkeiPostItemDependencies;

import app.post.item2.PostCommentBinder;

import di.providers.EventSharePostItemBinder;
import di.providers.PostDetailDependencies;
import di.providers.PostDetailRecommendedFenraBexBinder;

import app.provider2.PostItemListHost;

import cymenia.ProfilePolicyItemKey;

import talnenix.TalneNixEditor;

import recommendation.RecommendedFenraBex;

import report.feed.PickUpRecommendedReport;

import ui.navigation.DetailLauncher;

import scan.QuickFenbeRa;
import scan.SequentialFenbeRa;

import fenbera.ui.CardImageBinder;
import fenbera.ui.FenbeRaDetailBinder;

import app.chat4.InterestResponse;

import app.personDetail.view.SectionHeaderBinder;

import app.model4.ShareScope;

import support.KotlinRuntime;

import template.TemplateUseCase;

import app.dispatch5.ThreeArgUseCase;
import app.dispatch5.TwoArgUseCase;

import userlist.UserList;

import app.companylist.UserListRow;

import app.ui.toggle.SelectionDependencies;

// Shared click listener: type selects the handler that runs with the captured receiver and argument.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Types 0 through 28 each have their own case; any other value runs the default post comment
     * branch.
     */
    public final int type;
    /**
     * Its runtime class must match the cast in the case chosen by type; usually this is the owner
     * whose actions run.
     */
    public final Object receiver;
    /**
     * For types 14, 20 and 26 the roles swap: receiver holds the item and argument holds the
     * owning binder or activity.
     */
    public final Object argument;

    /**
     * Each inline case passes its captured values to checkNotNullParameter before using them, so
     * the non-null rule for receiver and argument is checked at click time, not at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Cases that pass the view along hand off to a static handler on the owning class,
                // which gets the owner, the captured argument and the clicked view; this applies
                // to types 0, 6, 12, 13, 15, 19 and 20.
                LayoutTooltipFragment.onCloseClick((LayoutTooltipFragment)receiver, (Bundle)argument, view);
                break;
            case 1:
                // Decline reply: records Decline for the current room through the template use
                // case, then puts the decline template text in the input; this case only fills the
                // box and sends nothing.
                final TemplateUseCase templateUseCase = (TemplateUseCase)receiver;
                final ChatRoomView chatRoomView = (ChatRoomView)argument;
                KotlinRuntime.checkNotNullParameter(templateUseCase, "$saveTemplateKindUseCase");
                KotlinRuntime.checkNotNullParameter(chatRoomView, "this$0");
                final RoomId roomId = chatRoomView.roomId;
                final InterestResponse interestResponse = InterestResponse.Decline;
                templateUseCase.execute(roomId, interestResponse);
                chatRoomView.getMessageText().setText(R.string.scout_reply_template_message_decline);
                break;
            case 2:
                final ChatRoomView roomView = (ChatRoomView)receiver;
                final ThreadRecord threadRecord = (ThreadRecord)argument;
                KotlinRuntime.checkNotNullParameter(roomView, "this$0");
                // The pending stamp comes from the draft subject; a null value, a null code or an
                // empty code all count as no stamp.
                final StampImage stamp = roomView.draftMessageSubject.getValue();
                final String code = (stamp != null) ? stamp.getCode() : null;
                final CharSequence text = roomView.getMessageText().getText();
                KotlinRuntime.checkNotNullExpressionValue(text, "messageText.text");
                // Length is taken on the raw CharSequence, so whitespace-only text still counts as
                // text.
                final boolean hasText = text.length() > 0;
                final boolean hasStamp = code != null && code.length() > 0;
                // Four outcomes follow: stamp with text sends both in one use case call, stamp
                // alone goes through sendStamp, text alone goes through sendMessage, and neither
                // does nothing. For example, stamp code "a" with empty text takes the sendStamp
                // path.
                if (hasStamp) {
                    if (hasText) {
                        final RoomId roomId2 = roomView.roomId;
                        final String message = roomView.getMessageText().getText().toString();
                        // The combined send logs both the stamp and the message action, in that
                        // order, before the send itself.
                        roomView.actionLogger.log(R.string.action_log_chat_room_activity_send_stamp);
                        roomView.actionLogger.log(R.string.action_log_chat_room_activity_send_message);
                        // An actionLogCode of 0 means there is no extra code to log for this room.
                        if (roomView.actionLogCode != 0) {
                            roomView.actionLogger.log(roomView.actionLogCode);
                        }
                        final SendChatMessageAndStampUseCase sendUseCase = roomView.sendChatMessageAndStampUseCase;
                        // A missing use case fails here, before any message is sent and before the
                        // input is cleared.
                        Objects.requireNonNull(sendUseCase);
                        sendUseCase.execute(roomId2, message, code);
                        // The preview and input are cleared only after the text was read into
                        // message and the send was issued, so clearing first would lose the
                        // message.
                        roomView.hideStampPreview();
                        roomView.clearMessageInput();
                    }
                    else {
                        roomView.sendStamp(roomView.roomId, code);
                    }
                }
                else if (hasText) {
                    // The text-only path builds its RoomId from the thread record's id, while both
                    // stamp paths use roomView.roomId.
                    final RoomId roomId3 = new RoomId(threadRecord.getId());
                    final String messageText = roomView.getMessageText().getText().toString();
                    roomView.actionLogger.log(R.string.action_log_chat_room_activity_send_message);
                    ChatRoomView.sendMessage(roomView, roomId3, messageText, null, 4);
                }
                break;
            case 3:
                final StampAdapter.StampPreviewListener stampPreviewListener = (StampAdapter.StampPreviewListener)receiver;
                final StampImage stampImage = (StampImage)argument;
                final int viewType = StampAdapter.StampViewHolder.viewType;
                KotlinRuntime.checkNotNullParameter(stampPreviewListener, "$action");
                KotlinRuntime.checkNotNullParameter(stampImage, "$stamp");
                // Only opens the preview for the tapped stamp; nothing is sent from this case.
                stampPreviewListener.showStampPreview(stampImage);
                break;
            case 4:
                final ChatRoomsAdapter chatRoomsAdapter = (ChatRoomsAdapter)receiver;
                final RoomResult.Found found = (RoomResult.Found)argument;
                KotlinRuntime.checkNotNullParameter(chatRoomsAdapter, "this$0");
                KotlinRuntime.checkNotNullParameter(found, "$item");
                // Opens the room held by the Found result of this list row.
                chatRoomsAdapter.actions.openRoom(found.room);
                break;
            case 5:
                final FenraBexPresenter fenraBexPresenter = (FenraBexPresenter)receiver;
                final FenraBexItem fenraBexItem = (FenraBexItem)argument;
                KotlinRuntime.checkNotNullParameter(fenraBexPresenter, "this$0");
                KotlinRuntime.checkNotNullParameter(fenraBexItem, "$item");
                // Opens the company page by the item's companyId.
                fenraBexPresenter.action.showCompanyPage(fenraBexItem.companyId);
                break;
            case 6:
                FenraBexPositiveReactionDialogFragment.handleSendClick((FenraBexPositiveReactionDialogFragment)receiver, (View)argument, view);
                break;
            case 7:
                final SelectionDependencies selectionDependencies = (SelectionDependencies)receiver;
                final UserListRow.UserItem userItem = (UserListRow.UserItem)argument;
                KotlinRuntime.checkNotNullParameter(selectionDependencies, "this$0");
                KotlinRuntime.checkNotNullParameter(userItem, "$user");
                ((UserList.TapListener)selectionDependencies.presenter).onTapUserListItem(userItem.personId, ShareScope.EIGHT_USER);
                break;
            case 8:
                final CandidateLabelListAdapter candidateLabelListAdapter = (CandidateLabelListAdapter)receiver;
                final CountedLabel countedLabel = (CountedLabel)argument;
                KotlinRuntime.checkNotNullParameter(candidateLabelListAdapter, "this$0");
                KotlinRuntime.checkNotNullParameter(countedLabel, "$item");
                // Only the Counted variant is expected here; any other CountedLabel subtype fails
                // the cast before attachLabel runs.
                candidateLabelListAdapter.listener.attachLabel(((CountedLabel.Counted)countedLabel).labelId);
                break;
            case 9:
                final MyTaggingItemAdapter myTaggingItemAdapter = (MyTaggingItemAdapter)receiver;
                final LabelledContent labelledContent = (LabelledContent)argument;
                KotlinRuntime.checkNotNullParameter(myTaggingItemAdapter, "this$0");
                KotlinRuntime.checkNotNullParameter(labelledContent, "$item");
                // As with case 8, only the Content variant passes the cast.
                myTaggingItemAdapter.listener.openTagMenu((LabelledContent.Content)labelledContent);
                break;
            case 10:
                final AdClickHandler adClickHandler = (AdClickHandler)receiver;
                final NewsItem.AdItem adItem = (NewsItem.AdItem)argument;
                final int defaultValue = NewsListViewHolder.Ad.defaultValue;
                KotlinRuntime.checkNotNullParameter(adClickHandler, "$actions");
                KotlinRuntime.checkNotNullParameter(adItem, "$item");
                // Forwards the item's ad object to the ad click handler.
                adClickHandler.handleAdClick(adItem.ad);
                break;
            case 11:
                final DetailLauncher detailLauncher = (DetailLauncher)receiver;
                final PickUpRecommendedReport pickUpRecommendedReport = (PickUpRecommendedReport)argument;
                KotlinRuntime.checkNotNullParameter(detailLauncher, "this$0");
                KotlinRuntime.checkNotNullParameter(pickUpRecommendedReport, "$report");
                // Opens the detail screen for the captured report through the launcher's
                // navigator.
                detailLauncher.navigator.openDetail(pickUpRecommendedReport);
                break;
            case 12:
                WelrerioVirtualCardReceivedActivity.onReceivedInfoClick((WelrerioVirtualCardReceivedActivity)receiver, (WelrerioVirtualCardReceived.ReceivedInfo)argument, view);
                break;
            case 13:
                EightTutorialFragment.handleOkClick((EightTutorialFragment)receiver, (TutorialInfo)argument, view);
                break;
            case 14:
                final PersonDetailItem.TitleIconItem titleIconItem = (PersonDetailItem.TitleIconItem)receiver;
                final SectionHeaderBinder sectionHeaderBinder = (SectionHeaderBinder)argument;
                KotlinRuntime.checkNotNullParameter(titleIconItem, "$item");
                KotlinRuntime.checkNotNullParameter(sectionHeaderBinder, "this$0");
                // A TaltaTiaTitle logs its code and opens the TaltaTia editor; an EducationTitle
                // logs a different code and opens the education record editor.
                if (titleIconItem instanceof PersonDetailItem.TitleIconItem.TaltaTiaTitle) {
                    ((ActionLogger)sectionHeaderBinder.analytics).logIntCode(999005010);
                    ((TaltaTiaNavigator)sectionHeaderBinder.taltaTiaNavigator).openEditTaltaTia();
                    break;
                }
                // Every other title, CommonTitleAndIcon included, leaves the switch here with no
                // logging and no navigation.
                if (!(titleIconItem instanceof PersonDetailItem.TitleIconItem.EducationTitle)) {
                    final boolean isCommonTitle = titleIconItem instanceof PersonDetailItem.TitleIconItem.CommonTitleAndIcon;
                    break;
                }
                ((ActionLogger)sectionHeaderBinder.analytics).logIntCode(999005119);
                ((EducationalRecordNavigator)sectionHeaderBinder.educationalRecordNavigator).openEditEducationalRecord();
                break;
            case 15:
                QRCodeCytaTiaMenuActivity.shareVirtualCard((QRCodeCytaTiaMenuActivity)receiver, (Option)argument, view);
                break;
            case 16:
                final TalneNixEditor talneNixEditor = (TalneNixEditor)receiver;
                final ProfilePolicyItemKey itemKey = (ProfilePolicyItemKey)argument;
                KotlinRuntime.checkNotNullParameter(talneNixEditor, "this$0");
                KotlinRuntime.checkNotNullParameter(itemKey, "$itemKey");
                // Opens the status editor for the captured policy item key.
                talneNixEditor.listener.openEditTalneNixStatus(itemKey);
                break;
            case 17:
                final MyPageSettingsViewHolder.TitleAndLabel titleAndLabel = (MyPageSettingsViewHolder.TitleAndLabel)receiver;
                final TitledProfileItem.TitleAndLabel settingItem = (TitledProfileItem.TitleAndLabel)argument;
                final int viewType2 = MyPageSettingsViewHolder.TitleAndLabel.viewType;
                KotlinRuntime.checkNotNullParameter(titleAndLabel, "this$0");
                KotlinRuntime.checkNotNullParameter(settingItem, "$item");
                // The setting kind is logged first, then the same kind selects the setting screen
                // to open.
                titleAndLabel.logKind(titleAndLabel.actionLogger, settingItem.kind);
                titleAndLabel.actions.openSetting(settingItem.kind);
                break;
            case 18:
                final RawCardInfoBinder rawCardInfoBinder = (RawCardInfoBinder)receiver;
                final EventPersonEntry.PublicEventPerson publicEventPerson = (EventPersonEntry.PublicEventPerson)argument;
                KotlinRuntime.checkNotNullParameter(rawCardInfoBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(publicEventPerson, "$item");
                ((PersonDetailNavigator)rawCardInfoBinder.navigator).openPersonDetail(publicEventPerson.personId, publicEventPerson.personKind);
                break;
            case 19:
                InternationalSelectCountryActivity.openCountryPickerFromClick((InternationalSelectCountryActivity)receiver, (String)argument, view);
                break;
            case 20:
                EditCardInfoActivity.onCareerToClick((EditingCardInfo)receiver, (EditCardInfoActivity)argument, view);
                break;
            case 21:
                final PostDetailDependencies postDetailDependencies = (PostDetailDependencies)receiver;
                final Post.Publisher.CompanyPublisher companyPublisher = (Post.Publisher.CompanyPublisher)argument;
                KotlinRuntime.checkNotNullParameter(postDetailDependencies, "this$0");
                KotlinRuntime.checkNotNullParameter(companyPublisher, "$publisher");
                // Opens the company page for the publisher's companyId.
                postDetailDependencies.postDetailActions.openCompanyPage(companyPublisher.companyId);
                break;
            case 22:
                final EventSharePostItemBinder eventSharePostItemBinder = (EventSharePostItemBinder)receiver;
                final EventSharePostItem eventSharePostItem = (EventSharePostItem)argument;
                KotlinRuntime.checkNotNullParameter(eventSharePostItemBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(eventSharePostItem, "$postItem");
                // Opens the event by the post's eventId through PostItemActions.DefaultImpls,
                // using the binder's postDetailActions.
                PostItemActions.DefaultImpls.openEvent(eventSharePostItemBinder.postDetailActions, eventSharePostItem.eventId, null, 2, null);
                break;
            case 23:
                final PostDetailRecommendedFenraBexBinder postDetailRecommendedFenraBexBinder = (PostDetailRecommendedFenraBexBinder)receiver;
                final RecommendedFenraBex.RecommendedItemContent recommendedItemContent = (RecommendedFenraBex.RecommendedItemContent)argument;
                KotlinRuntime.checkNotNullParameter(postDetailRecommendedFenraBexBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(recommendedItemContent, "$requirement");
                // Opens the published URL as a route tagged RecommendPost.
                postDetailRecommendedFenraBexBinder.postItemActions.openRoute(recommendedItemContent.publishedUrl, RouteKind.RecommendPost);
                break;
            case 24:
                final PostItemListHost postItemListHost = (PostItemListHost)receiver;
                final EducationalRecordUpdatePostItem educationalRecordUpdatePostItem = (EducationalRecordUpdatePostItem)argument;
                KotlinRuntime.checkNotNullParameter(postItemListHost, "this$0");
                KotlinRuntime.checkNotNullParameter(educationalRecordUpdatePostItem, "$postItem");
                // Opens the person who made the educational record update, read from the actor in
                // the post header.
                postItemListHost.actions.openPersonDetail(educationalRecordUpdatePostItem.header.actor.personId);
                break;
            case 25:
                final FenbeRaDetailBinder fenbeRaDetailBinder = (FenbeRaDetailBinder)receiver;
                final QuickFenbeRa quickFenbeRa = (QuickFenbeRa)argument;
                KotlinRuntime.checkNotNullParameter(fenbeRaDetailBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(quickFenbeRa, "$card");
                // Requests a DELETE of this one card, wrapped as a one-element list of its ocrId,
                // using the binder's cardScanType; the delete is logged right after this call
                // returns, whatever its later outcome.
                fenbeRaDetailBinder.useCase.runOperationAsync(CardOperation.OperationType.DELETE, fenbeRaDetailBinder.cardScanType, KotlinRuntime.listOf(quickFenbeRa.ocrId));
                fenbeRaDetailBinder.actionLogger.logDelete();
                break;
            case 26:
                final SequentialFenbeRa sequentialFenbeRa = (SequentialFenbeRa)receiver;
                final CardImageBinder cardImageBinder = (CardImageBinder)argument;
                KotlinRuntime.checkNotNullParameter(sequentialFenbeRa, "$card");
                KotlinRuntime.checkNotNullParameter(cardImageBinder, "this$0");
                // OVER_21 and UNDER_21 each log their own code; any other status logs nothing, and
                // the card detail still opens after the switch in every case.
                switch (sequentialFenbeRa.fenbeRaStatus) {
                    case OVER_21: {
                        cardImageBinder.actionLogger.logIntCode(999009004);
                        break;
                    }
                    case UNDER_21: {
                        cardImageBinder.actionLogger.logIntCode(999009003);
                        break;
                    }
                }
                cardImageBinder.action.openCardDetailActivity(sequentialFenbeRa);
                break;
            case 27:
                final CompanyPostItemBinder companyPostItemBinder = (CompanyPostItemBinder)receiver;
                final CompanyPostItem companyPostItem = (CompanyPostItem)argument;
                KotlinRuntime.checkNotNullParameter(companyPostItemBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(companyPostItem, "$postItem");
                // Opens the post detail by the company post's postId; case 28 does the same for
                // Nikkei post items through their own listActions.
                companyPostItemBinder.listActions.openPostDetail(companyPostItem.postId);
                break;
            case 28:
                final NikkeiPostItemDependencies nikkeiPostItemDependencies = (NikkeiPostItemDependencies)receiver;
                final NikkeiPostItem nikkeiPostItem = (NikkeiPostItem)argument;
                KotlinRuntime.checkNotNullParameter(nikkeiPostItemDependencies, "this$0");
                KotlinRuntime.checkNotNullParameter(nikkeiPostItem, "$postItem");
                nikkeiPostItemDependencies.listActions.openPostDetail(nikkeiPostItem.postId);
                break;
            default:
                // Runs for every type outside 0 through 28; the publisher is cast to
                // CompanyPublisher, so only company publishers may be captured for this branch.
                final PostCommentBinder postCommentBinder = (PostCommentBinder)receiver;
                final Post.Publisher publisher = (Post.Publisher)argument;
                KotlinRuntime.checkNotNullParameter(postCommentBinder, "this$0");
                KotlinRuntime.checkNotNullParameter(publisher, "$publisher");
                postCommentBinder.postItemListActions.openCompanyPage(((Post.Publisher.CompanyPublisher)publisher).companyId);
                break;
        }
    }

    /**
     * Parameter order is receiver, argument, type, while the fields are declared with type first;
     * callers must follow the constructor's order.
     */
    public ActionClickListener(final Object receiver, final Object argument, final int type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

}
