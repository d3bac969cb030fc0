/*
 * Routes clicks from many views through one View.OnClickListener. The stored receiver and payload
 * are cast to the types expected by the branch that kind selects. That branch then opens a screen,
 * writes an action log entry, edits text or calls a use case. Kinds 0 to 28 each have a branch,
 * and any other value runs the default branch. Kinds 5, 7, 10 and 11 pass the clicked view to
 * static handlers, and the other branches ignore it.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import net.eightapp.R;
import net.dorviria.common.ui.views.MentionableEditText;
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter;
import net.dorviria.component.main.domain.main.tutorial.TutorialInfo;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsViewHolder;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId;
import net.dorviria.domain.ad.GarnoRexData;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.onAir.EventId;

import app.actionlog.ActionLogger;
import app.feed.model.ActionLogSource;
import cardmenu.CardEditNavigator;
import cards.CardItem;
import career.cards.TitledProfileItem;
import app.syvabex.WelriNorItem;
import app.career.navigation.WelriNorNavigator;
import app.chat.list.ChatRoomView;
import app.company2.CompanyItemBinder;
import companylist.CompanyListBinder;
import connection.ZaldaVikViewItem;
import feedbinders.CardImageBinder;
import app.post.item2.PostCommentBinder;
import app.velroren.RecommendedFenraBexItem;
import app.requirement.ActionLogCategory;
import app.messaging.SubscriptionManager;
import app.navigation3.NavigationIntents;
import post.binder.NewsArticleAdapterBinder;
import persondetail.PersonDetailNavigator;
import postactions.PostItemActions;
import post.item.binding.CompetitorNewsPostItemBinder;
import post.item.binding.EventPostItemBinder2;
import post.item.binding.FenraBexPostItemBinder;
import post.item.binding.PersonPostItemBinder;
import post.item.binding.PostItemActionHolder;
import post.item.binding.RecommendedFenraBexPostItemBinder;
import post.item.binding.TrendNewsPostItemBinder;
import postdetail.PostDetailDependencies;
import di.providers.PostDetailSubscriptions;
import postlist.PastCardPostBinder;
import app.provider2.PostItemListBinder;
import app.provider2.UserIconBinder;
import app.post.item.CareerSummaryPostItem;
import app.post.item.CompetitorNewsPostItem;
import app.post.item.EventLikePostItem;
import app.post.item.FeedItem;
import app.post.item.PastCardAddPostItem;
import app.post.item.RequirementPostItem;
import app.post.item.TrendNewsPostItem;
import app.post.item.UserSharedLinkOfRequirementPostItem;
import app.post.item.WeeklyUpdatedProfilesPostItem;
import app.post.list.ArticleItemRenderer;
import app.colleague.ProfileItem;
import app.recommend.RecommendCardHandler;
import app.tallarex.RouteKind;
import scan.QuickFenbeRa;
import fenbera.ui.FenbeRaDetailBinder;
import app.chat4.InterestResponse;
import screens.CareerTabFragment2;
import support.KtHelpers;
import app.label.select.LabelledContent;
import app.chat.usecase.TemplateUseCase;
import app.dispatch5.TwoArgUseCase;

/** Shared click listener for many views; {@code kind} selects which handler runs. */
public final class MultiClickListener implements View.OnClickListener {
        /**
         * Selects the branch in onClick. Values 0 to 28 have their own branch, and any other value
         * opens a company page through the default branch.
         */
        public final int kind;
        public final Object receiver;
        public final Object payload;

        /**
         * Arguments come in the order receiver, payload, kind. Both objects must match the types
         * the chosen kind casts them to.
         */
        public MultiClickListener(Object receiver, Object payload, int kind) {this.kind = kind; this.receiver=receiver; this.payload=payload;}

    @Override public final void onClick(View view){
        switch (kind) {
            case 0:
                // Kind 0 opens a browser action's URL using the context of the binder's navigator,
                // which must be a ContextHolder.
                CompanyItemBinder companyItemBinder = (CompanyItemBinder) receiver;
                ProfileItem.ActionItem.ContactAction.BrowserAction browserAction = (ProfileItem.ActionItem.ContactAction.BrowserAction) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyItemBinder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browserAction, "$item");
                ContextHolder contextHolder = (ContextHolder) companyItemBinder.navigator;
                String url = browserAction.getUrl();
                // A cast of null succeeds, so this check is what stops a missing navigator before
                // its context is read.
                Objects.requireNonNull(contextHolder);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                net.dorviria.component.onair.ui.report.OpenUrlKt.openUrl(contextHolder.context, url);

                break;
            case 1:
                // Kind 1 uses the item as receiver and the binder as payload. When the item has no
                // company id, nothing happens. Otherwise the action is logged first and the
                // company detail activity is started after.
                ProfileItem.CompanyItem companyItem = (ProfileItem.CompanyItem) receiver;
                CompanyListBinder companyListBinder = (CompanyListBinder) payload;
                KtHelpers.requireParameter(companyItem, "$item");
                KtHelpers.requireParameter(companyListBinder, "this$0");
                CompanyId companyId = companyItem.companyId.getOrNull();
                if (companyId != null) {
                    KtHelpers.logAction((ActionLogger) companyListBinder.actionLogger, companyItem.actionId);

                    ContextHolder contextHolder2 = (ContextHolder) companyListBinder.contextHolder;
                    Objects.requireNonNull(contextHolder2);
                    // The intent is built from the host's context but started from the holder's
                    // own context.
                    Intent intent = NavigationIntents.CompanyIntents.Companion.openCompanyDetail(contextHolder2.host.hostContext(), companyId, null, 2, null);

                    contextHolder2.context.startActivity(intent);
                }
                break;
            case 2:
                // Kind 2 records the Interested response for the room. It then sets the message
                // box to the interested reply template, which overwrites anything already typed.
                TemplateUseCase templateUseCase = (TemplateUseCase) receiver;
                ChatRoomView chatRoomView = (ChatRoomView) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateUseCase, "$saveTemplateKindUseCase");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                templateUseCase.execute(chatRoomView.roomId,InterestResponse.Interested);
                chatRoomView.getMessageEditText().setText(R.string.scout_reply_template_message_interested);
                break;
            case 3:
                // Kind 3 requires the item to be a LabelledContent.Content, because it is cast to
                // that type before openTagDetail is called.
                MyTaggingItemAdapter myTaggingItemAdapter = (MyTaggingItemAdapter) receiver;
                LabelledContent labelledContent = (LabelledContent) payload;
                KtHelpers.requireParameter(myTaggingItemAdapter, "this$0");
                KtHelpers.requireParameter(labelledContent, "$item");
                myTaggingItemAdapter.clickListener.openTagDetail((LabelledContent.Content) labelledContent);
                break;
            case 4:
                // Kind 4 opens an on-air event. The fragment's navigator must be a
                // WelriNorNavigator, and its category, cast to ActionLogCategory, becomes the log
                // source.
                CareerTabFragment2 welriNorFragment = (CareerTabFragment2) receiver;
                WelriNorItem.OnAirEventItem.OnAirEvent onAirEvent = (WelriNorItem.OnAirEventItem.OnAirEvent) payload;
                KtHelpers.requireParameter(welriNorFragment, "this$0");
                KtHelpers.requireParameter(onAirEvent, "$item");
                WelriNorNavigator welriNorNavigator = (WelriNorNavigator) welriNorFragment.navigator;
                EventId eventId = onAirEvent.eventId;
                ActionLogCategory actionLogCategory = (ActionLogCategory) welriNorFragment.category;

                welriNorNavigator.openEvent(eventId, new ActionLogSource.WelriNorActionLogSource(actionLogCategory));
                break;
            case 5:
                // Kind 5 delegates to a static apply handler with the ad data and the view.
                LeadGenerationOptionApplyActivity.onApplyClick((LeadGenerationOptionApplyActivity) receiver, (GarnoRexData) payload, view);
            break;
            case 6:
                // Kind 6 rejects the latest recommended card with the given id.
                RecommendCardHandler recommendCardHandler = (RecommendCardHandler) receiver;
                RecommendCardId recommendCardId = (RecommendCardId) payload;
                KtHelpers.requireParameter(recommendCardHandler, "this$0");
                KtHelpers.requireParameter(recommendCardId, "$cardId");
                recommendCardHandler.listener.rejectLatestRecommendedCard(recommendCardId);
                break;
            case 7:
                // Kind 7 delegates to a static tutorial handler with the tutorial info and the
                // view.
                EightTutorialFragment.onTutorialClick((EightTutorialFragment) receiver, (TutorialInfo) payload, view);
                break;
            case 8:
                // Kind 8 logs a fixed int code through the store before opening card editing.
                CardEditNavigator cardEditNavigator = (CardEditNavigator) receiver;
                CardItem.CardEditButton cardEditButton = (CardItem.CardEditButton) payload;
                KtHelpers.requireParameter(cardEditNavigator, "this$0");
                KtHelpers.requireParameter(cardEditButton, "$item");
                cardEditNavigator.store.logIntCode(999005111);
                cardEditNavigator.actions.openCardEdit(cardEditButton.cardId);
                break;
            case 9:
                // Kind 9 takes the view holder's Title as receiver and the profile item's Title as
                // payload. The kind is logged before it is selected.
                MyPageSettingsViewHolder.Title title = (MyPageSettingsViewHolder.Title) receiver;
                TitledProfileItem.Title title2=(TitledProfileItem.Title) payload;
                int viewType = MyPageSettingsViewHolder.Title.VIEW_TYPE;
                KtHelpers.requireParameter(title, "this$0");
                KtHelpers.requireParameter(title2, "$item");
                title.logKind(title.actionLogger, title2.kind);
                title.actions.select(title2.kind);
                break;
            case 10:
                // Kind 10 delegates to a static handler on the selector fragment.
                ZaldaVikSettingSelectorFragment.onZaldaVikClick((ZaldaVikSettingSelectorFragment) receiver,
                        (ZaldaVikViewItem) payload, view);
                break;
            case 11:
                // Kind 11 is reversed relative to kind 10: the receiver is the EditingCardInfo and
                // the payload is the activity.
                EditCardInfoActivity.onSelectCompanyClick((EditingCardInfo) receiver, (EditCardInfoActivity) payload, view);
                break;
            case 12:
                // Kind 12 requires the renderer's imload field to be an ActionLogger and its
                // actions field to be a PersonDetailNavigator. It logs a fixed int code and then
                // opens the premium promotion.
                ArticleItemRenderer articleItemRenderer = (ArticleItemRenderer) receiver;
                ProfileItem.ActionItem.PremiumInputAction premiumInputAction = (ProfileItem.ActionItem.PremiumInputAction) payload;
                KtHelpers.requireParameter(articleItemRenderer, "this$0");
                KtHelpers.requireParameter(premiumInputAction, "$item");
                ((ActionLogger) articleItemRenderer.imload).logIntCode(999020030);

                ((PersonDetailNavigator) articleItemRenderer.actions).openPremiumPromotion(premiumInputAction.premiumPromotion);
                break;
            case 13:
                // Kind 13 sends the TextView's text as read at click time. An empty field is
                // passed to send as an empty string.
                TextView textView = (TextView) receiver;
                SubscriptionManager subscriptionManager = (SubscriptionManager) payload;
                KtHelpers.requireParameter(subscriptionManager, "this$0");
                String inputMessage = textView.getText().toString();
                subscriptionManager.messageSender.send(inputMessage);
                break;
            case 14:
                // Kind 14 logs the mention tap, puts "@" into the comment field, and then emits
                // TRUE.
                PostDetailSubscriptions postDetailSubscriptions = (PostDetailSubscriptions) receiver;
                MentionableEditText mentionableEditText = (MentionableEditText) payload;
                KtHelpers.requireParameter(postDetailSubscriptions, "this$0");
                KtHelpers.requireParameter(mentionableEditText, "$commentEditText");
                postDetailSubscriptions.imageStore.logStringResource(R.string.actionlog_feed_tap_mention_button_in_comment);
                // The selection's start and end can come in either order.
                int selectionStart = mentionableEditText.getSelectionStart();
                int selectionEnd = mentionableEditText.getSelectionEnd();
                // Inserts "@" at the cursor, or replaces the selected text with it.
                if (selectionStart == selectionEnd) {
                    // beginBatchEdit and endBatchEdit wrap the change so the editor treats it as
                    // one edit. For example, with "hi" and the cursor at 2, the text becomes
                    // "hi@".
                    mentionableEditText.beginBatchEdit();
                    Editable text = mentionableEditText.getText();
                    KtHelpers.requireValue(text);
                    text.insert(selectionStart, "@");
                    mentionableEditText.endBatchEdit();
                } else {
                    // For example, with "hello" selected from 4 back to 1, the range 1 to 4 is
                    // replaced, giving "h@o".
                    mentionableEditText.beginBatchEdit();
                    Editable text2 = mentionableEditText.getText();
                    KtHelpers.requireValue(text2);
                    // The bounds are ordered first, so a selection made backwards is
                    // handled too.
                    text2.replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), "@");
                    mentionableEditText.endBatchEdit();
                }

                // Emitted after the batch edit closes, whichever branch ran.
                postDetailSubscriptions.personActions.emit(Boolean.TRUE);
                break;
            case 15:
                // Kind 15 opens the company page of a company publisher.
                PostDetailDependencies postDetailDependencies = (PostDetailDependencies) receiver;
                FeedItem.Publisher.CompanyPublisher companyPublisher = (FeedItem.Publisher.CompanyPublisher) payload;
                KtHelpers.requireParameter(postDetailDependencies, "this$0");
                KtHelpers.requireParameter(companyPublisher, "$publisher");
                postDetailDependencies.postDetailActions.openCompanyPage(companyPublisher.companyId);
                break;
            case 16:
                // Kinds 16 and 17 both open the person named in the post item's header, through
                // header.person.id.
                PostItemListBinder postItemListBinder = (PostItemListBinder) receiver;
                CareerSummaryPostItem careerSummaryPostItem = (CareerSummaryPostItem) payload;

                KtHelpers.requireParameter(postItemListBinder, "this$0");
                KtHelpers.requireParameter(careerSummaryPostItem, "$postItem");
                postItemListBinder.actions.openPerson(careerSummaryPostItem.header.person.id);
                break;
            case 17:
                PastCardPostBinder pastCardPostBinder = (PastCardPostBinder) receiver;
                PastCardAddPostItem pastCardAddPostItem = (PastCardAddPostItem) payload;
                KtHelpers.requireParameter(pastCardPostBinder, "this$0");
                KtHelpers.requireParameter(pastCardAddPostItem, "$postItem");
                pastCardPostBinder.actions.openPerson(pastCardAddPostItem.header.person.id);
                break;
            case 18:
                // Kind 18 opens card detail using the element's person id and the card id from its
                // updated info.
                UserIconBinder userIconBinder=(UserIconBinder) receiver;
                WeeklyUpdatedProfilesPostItem.UpdatedProfileElement updatedProfileElement=(WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) payload;
                KtHelpers.requireParameter(userIconBinder, "this$0");
                KtHelpers.requireParameter(updatedProfileElement, "$value");
                userIconBinder.actions.openCardDetail(updatedProfileElement.getPersonId(), updatedProfileElement.getUpdatedInfo().getCardId());
                break;
            case 19:
                // Kind 19 deletes the quick scan by its ocrId.
                FenbeRaDetailBinder fenbeRaDetailBinder = (FenbeRaDetailBinder) receiver;
                QuickFenbeRa quickFenbeRa = (QuickFenbeRa) payload;
                KtHelpers.requireParameter(fenbeRaDetailBinder, "this$0");
                KtHelpers.requireParameter(quickFenbeRa, "$card");
                fenbeRaDetailBinder.actions.delete(quickFenbeRa.ocrId);
                break;
            case 20:
                // Kinds 20, 25 and 26 open post detail by postId. Only kind 25 logs a fixed int
                // code first.
                CompetitorNewsPostItemBinder listItemBinder;
                listItemBinder = (CompetitorNewsPostItemBinder) receiver;
                CompetitorNewsPostItem competitorNewsPostItem = (CompetitorNewsPostItem) payload;

                KtHelpers.requireParameter(listItemBinder, "this$0");
                KtHelpers.requireParameter(competitorNewsPostItem, "$postItem");
                listItemBinder.listActions.openPostDetail(competitorNewsPostItem.postId);
                break;
            case 21:
                // Kind 21 logs a fixed int code and then opens the event through
                // PostItemActions.DefaultImpls, passing only the event id and no log source.
                EventPostItemBinder2 eventPostItemBinder = (EventPostItemBinder2) receiver;
                EventLikePostItem eventLikePostItem = (EventLikePostItem) payload;

                KtHelpers.requireParameter(eventPostItemBinder, "this$0");
                KtHelpers.requireParameter(eventLikePostItem, "$postItem");
                eventPostItemBinder.actionLogger.logIntCode(111037001);
                PostItemActions.DefaultImpls.openEvent(eventPostItemBinder.listActions, eventLikePostItem.eventId, null, 2, null);
                break;
            case 22:
                // Kind 22 opens the requirement using the post's published URL and its post type.
                FenraBexPostItemBinder fenraBexPostItemBinder = (FenraBexPostItemBinder) receiver;
                RequirementPostItem requirementPostItem = (RequirementPostItem) payload;
                KtHelpers.requireParameter(fenraBexPostItemBinder, "this$0");
                KtHelpers.requireParameter(requirementPostItem, "$postItem");
                fenraBexPostItemBinder.postItemActions.openRequirement(requirementPostItem.getPublishedUrl(), requirementPostItem.getPostType());
                break;
            case 23:
                // Kind 23 takes the EventId itself as payload.
                PostItemActionHolder postItemActionHolder = (PostItemActionHolder) receiver;
                EventId eventId2 = (EventId) payload;
                KtHelpers.requireParameter(postItemActionHolder, "this$0");
                KtHelpers.requireParameter(eventId2, "$eventId");
                postItemActionHolder.postItemActions.showEvent(eventId2);
                break;
            case 24:
                // Kind 24 opens the recommended requirement, always with RouteKind.RecommendPost
                // as the route.
                RecommendedFenraBexPostItemBinder recommendedFenraBexPostItemBinder = (RecommendedFenraBexPostItemBinder) receiver;
                RecommendedFenraBexItem.RecommendedItemContent recommendedItemContent = (RecommendedFenraBexItem.RecommendedItemContent) payload;
                KtHelpers.requireParameter(recommendedFenraBexPostItemBinder, "this$0");
                KtHelpers.requireParameter(recommendedItemContent, "$requirement");
                recommendedFenraBexPostItemBinder.actions.openRequirement(recommendedItemContent.publishedUrl, RouteKind.RecommendPost);
                break;
            case 25:
                TrendNewsPostItemBinder trendNewsPostItemBinder = (TrendNewsPostItemBinder) receiver;
                TrendNewsPostItem trendNewsPostItem = (TrendNewsPostItem) payload;
                KtHelpers.requireParameter(trendNewsPostItemBinder, "this$0");
                KtHelpers.requireParameter(trendNewsPostItem, "$postItem");
                trendNewsPostItemBinder.actionLogger.logIntCode(111034002);
                trendNewsPostItemBinder.listActions.openPostDetail(trendNewsPostItem.postId);
                break;
            case 26:
                PersonPostItemBinder personPostItemBinder = (PersonPostItemBinder) receiver;
                UserSharedLinkOfRequirementPostItem userSharedLinkOfRequirementPostItem = (UserSharedLinkOfRequirementPostItem) payload;
                KtHelpers.requireParameter(personPostItemBinder, "this$0");
                KtHelpers.requireParameter(userSharedLinkOfRequirementPostItem, "$postItem");
                personPostItemBinder.listActions.openPostDetail(userSharedLinkOfRequirementPostItem.postId);
                break;
            case 27:
                // Kind 27 opens the article by its URL.
                NewsArticleAdapterBinder newsArticleAdapterBinder = (NewsArticleAdapterBinder) receiver;
                CompetitorNewsPostItem.Article article = (CompetitorNewsPostItem.Article) payload;
                KtHelpers.requireParameter(newsArticleAdapterBinder, "this$0");
                KtHelpers.requireParameter(article, "$article");
                newsArticleAdapterBinder.postItemActions.openArticle(article.url);
                break;
            case 28:
                // Kind 28 requires the payload to be a FeedItem.CardPostItem, even though the
                // local is typed as the wider PersonFeedItem.
                CardImageBinder cardImageBinder=(CardImageBinder) receiver;
                FeedItem.PersonFeedItem personFeedItem=(FeedItem.CardPostItem) payload;
                KtHelpers.requireParameter(cardImageBinder, "this$0");
                KtHelpers.requireParameter(personFeedItem, "$postItem");
                cardImageBinder.actions.openPerson(
                        personFeedItem.getHeader().person.id);
                break;
            default:
                // The default branch requires the publisher to be a CompanyPublisher, because it
                // is cast to that type to read companyId.
                PostCommentBinder postCommentBinder=(PostCommentBinder) receiver;
                FeedItem.Publisher publisher2=(FeedItem.Publisher) payload;
                KtHelpers.requireParameter(postCommentBinder, "this$0");
                KtHelpers.requireParameter(publisher2, "$publisher");
                postCommentBinder.postItemListActions.openCompanyPage(((FeedItem.Publisher.CompanyPublisher) publisher2).companyId);
                break;
        }
    }}
