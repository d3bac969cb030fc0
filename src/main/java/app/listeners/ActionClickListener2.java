/*
 * Routes view clicks to many screens from one OnClickListener class. The integer kind picked at
 * construction chooses a branch in onClick, and owner and extra are the two captured objects that
 * the branch casts to its expected types. Most branches pull a listener, navigator or actions
 * object out of owner and call it with an id or value read from extra, some after logging a fixed
 * action id first. Kinds 0 to 26 have their own branches, and every other value, negatives
 * included, opens a post by id. A kind paired with objects of other types fails with
 * ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.action2.ActionId;
import app.actionlog.ActionLogger;
import company.detail.CompanyHiringActions;
import company.page.CompanyPageItem;
import companypage.CompanyPageState;
import companypage.CompanyPageStateHolder;
import app.requirement.company.EventAction;
import eventdetail.EventDetailActionBinder;
import event.info.EventEntryInfo;
import callback3.ExchangeListenerHolder;
import app.tallarex.FenraBexItem;
import app.clicks.FenraBexPresenter;
import link.LinkInfo;
import mypage.MyProfileItem;
import mypage.SettingsItem;
import navigation.IntentFactory;
import core.option.Option;
import core.option.Some;
import app.post.list.PersonCardHolder;
import persondetail.PersonDetailNavigator;
import personheader.PersonDetailHolder;
import app.post.item.CareerSummaryPostItem;
import app.post.item.CompetitorNewsPostItem;
import app.post.item.FeedItem;
import app.post.item.NikkeiPostItem;
import app.post.item.PastCardAddPostItem;
import app.post.item.PostItem;
import post.PostItemPayload;
import app.post.item.TrendNewsPostItem;
import postactions.PostItemActions;
import post.item.binding.CareerSummaryPostItemBinder;
import post.item.binding.CompetitorNewsPostItemBinder;
import post.item.binding.TrendNewsPostItemBinder;
import postdetail.PostDetailHolder;
import app.provider2.PostItemImageBinder;
import app.post.item2.CardImageBinder;
import app.post.item2.PostActionsHolder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemViewHolder2;
import profile.FriendProfileItem;
import app.colleague.ProfileCardItem;
import app.colleague.ProfileItem;
import profileactions.CardImageListener;
import profileactions.EducationListener;
import profileedit.ProfileEditNavigator;
import app.recommend.RecommendCardHandler;
import scan.QuickFenbeRa;
import scan.ScanDetailItem;
import scan.ScanMode;
import scan.ScanVolume;
import app.upload.intent.CardScanActionLogger;
import fenbera.ui.FenbeRaDetailBinder;
import tag.TagValue;
import app.tag.ui.TagItemBinder;
import app.userstatus.UserStatus;
import util.Utils;

import net.dorviria.common.ui.dialogs.AuthorizationDialogs;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsViewHolder;
import net.dorviria.component.myPage.ui.settings.SelectCountryAdapter;
import net.dorviria.component.myPage.ui.settings.SelectCountryViewHolder;
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter;
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId;
import net.dorviria.domain.person.PersonId;

/**
 * All three fields are final and set only in the constructor, so one instance always performs the
 * same action on the same pair of objects.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {
    /**
     * Selects the branch of onClick and so also fixes how owner and extra are cast; it must be
     * chosen together with them.
     */
    public final int kind;

    /**
     * Usually the binder, holder, section or adapter that owns the listener to call; in kinds 13
     * and 25 the roles flip, so owner is the item and extra is the holder or binder.
     */
    public final Object owner;

    /**
     * The clicked item or value from which the branch reads ids, urls, images or actions.
     */
    public final Object extra;

    /**
     * The argument order is owner, extra, kind, which differs from the field order.
     */
    public ActionClickListener2(java.lang.Object owner, java.lang.Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 hands the item's front and back images, in that order, to the section's
                // listener cast to CardImageListener.
                CardSection section = (CardSection) this.owner;
                ProfileItem.TaltaTiaItem item = (ProfileItem.TaltaTiaItem) this.extra;
                ((CardImageListener) section.listener).showCardImage(item.frontImage, item.backImage);
                return;
            }
            case 1: {
                TagItemBinder binder = (TagItemBinder) this.owner;
                TagValue tag = (TagValue) this.extra;
                // Only the tag's id reaches the binder's listener.
                binder.listener.deleteTagTagging(tag.getId());
                return;
            }
            case 2:
                // Forwards the menu item and the view to a static handler on ChatRoomActivity,
                // with the activity itself passed as the first argument.
                ChatRoomActivity.onMenuItemClick((ChatRoomActivity) this.owner, (android.view.MenuItem) this.extra, view);
                return;
            case 3: {
                CardSection section = (CardSection) this.owner;
                CompanyPageItem.HiringItem item = (CompanyPageItem.HiringItem) this.extra;
                // The page state is read through getValue at click time, so the own-page check
                // reflects the current state. The event is logged only for a page that is not the
                // user's own, while the hiring detail opens in both cases.
                if (!((CompanyPageState) ((CompanyPageStateHolder) section.dependency).getValue()).isOwnPage) {
                    ((ActionLogger) section.logger).logEvent(999021012);
                }
                ((CompanyHiringActions) section.listener).openHiringDetail(item.hiring.id);
                return;
            }
            case 4: {
                FenraBexPresenter presenter = (FenraBexPresenter) this.owner;
                FenraBexItem item = (FenraBexItem) this.extra;
                presenter.listener.showCompanyPage(item.getCompanyId());
                return;
            }
            case 5: {
                RecommendCardHandler handler = (RecommendCardHandler) this.owner;
                RecommendCardId cardId = (RecommendCardId) this.extra;
                handler.listener.acceptLatestRecommendedCard(cardId);
                return;
            }
            case 6: {
                CardSection section = (CardSection) this.owner;
                MyProfileItem.ProfileEmptyItem item = (MyProfileItem.ProfileEmptyItem) this.extra;
                ((ActionLogger) section.logger).logAction(item.actionId);
                // Each empty item is logged with its own action id first, then matched against the
                // singleton Career, Education and SelfIntroduction instances. Career and
                // self-introduction go through the dependency cast to ProfileEditNavigator, while
                // education goes through the listener. Any other item is logged but opens nothing.
                if (Objects.equals(item, MyProfileItem.ProfileEmptyItem.Career.INSTANCE)) {
                    ((ProfileEditNavigator) section.dependency).openEditCareer();
                } else if (Objects.equals(item, MyProfileItem.ProfileEmptyItem.Education.INSTANCE)) {
                    ((EducationListener) section.listener).openEditEducationalRecord();
                } else if (Objects.equals(item, MyProfileItem.ProfileEmptyItem.SelfIntroduction.INSTANCE)) {
                    ((ProfileEditNavigator) section.dependency).openEditSelfIntroduction();
                }
                return;
            }
            case 7: {
                MyPageSettingsViewHolder.External holder = (MyPageSettingsViewHolder.External) this.owner;
                SettingsItem item = (SettingsItem.Link) this.extra;
                // Opens the url with the holder's own context first, and only then tells the
                // listener which url was clicked.
                holder.openExternalLink(holder.context, item.url);
                holder.listener.onLinkClick(item.url);
                return;
            }
            case 8: {
                SelectCountryViewHolder holder = (SelectCountryViewHolder) this.owner;
                SelectCountryAdapter.CountryItem countryItem = (SelectCountryAdapter.CountryItem) this.extra;
                holder.listener.selectCountry(countryItem);
                return;
            }
            case 9: {
                EventDetailActionBinder binder = (EventDetailActionBinder) this.owner;
                EventAction.LikeAndRemind detailActionButton = (EventAction.LikeAndRemind) this.extra;
                // Logs the fixed event before forwarding the button's action to the listener.
                binder.actionLogger.logEvent(990001014);
                binder.listener.onActionClick(detailActionButton.action);
                return;
            }
            case 10: {
                ExchangeListenerHolder holder = (ExchangeListenerHolder) this.owner;
                EventEntryInfo info = (EventEntryInfo) this.extra;
                holder.listener.exchangeAndEnter(info.eventId);
                return;
            }
            case 11: {
                PersonCardHolder holder = (PersonCardHolder) this.owner;
                FriendProfileItem.FriendCardHeader item = (FriendProfileItem.FriendCardHeader) this.extra;
                // The event is logged before navigation, and the page title comes from link.title,
                // which needs the holder's context.
                holder.actionLogger.logEvent(999020003);
                ProfileNavigator navigator = holder.navigator;
                LinkInfo link = item.link;
                navigator.openWebPage(link.url, link.title(holder.context));
                return;
            }
            case 12:
                // Like kind 2, this delegates to a static handler on the activity, here passing
                // the list taken from extra.
                ProfileCardDetailActivity.onCardImageClick((ProfileCardDetailActivity) this.owner, (List) this.extra, view);
                return;
            case 13: {
                ProfileCardItem.ProfileCardHeader item = (ProfileCardItem.ProfileCardHeader) this.owner;
                PersonDetailHolder holder = (PersonDetailHolder) this.extra;
                ProfileCardItem.LinkStatus linkStatus = item.linkStatus;
                // Each link state opens its own menu or screen; the hidden state does nothing.
                if (!(linkStatus instanceof ProfileCardItem.LinkStatus.Hidden)) {
                    if (Objects.equals(linkStatus, ProfileCardItem.LinkStatus.NotRequested.INSTANCE)) {
                        PersonDetailNavigator navigator = (PersonDetailNavigator) holder.navigator;
                        // Authorization is read from userStatus at click time. An unauthorized
                        // user gets the authorization-required dialog instead of the menu. The
                        // same gate guards the RequestSent and RequestReceived branches, while
                        // Linked skips it.
                        if (!((UserStatus) navigator.userStatus.getValue()).authorization.isAuthorized()) {
                            AuthorizationDialogs.showAuthorizationRequired(navigator.fragmentManager, "");
                        } else {
                            FragmentManager fragmentManager = navigator.fragmentManager;
                            PersonDetailOpenLinkRequestMenuFragment fragment = new PersonDetailOpenLinkRequestMenuFragment();
                            // The menu fragment is added with an empty tag and no container view,
                            // then committed; commit schedules the transaction rather than running
                            // it at once.
                            fragmentManager.beginTransaction().add(fragment, "").commit();
                        }
                    } else if (Objects.equals(linkStatus, ProfileCardItem.LinkStatus.Linked.INSTANCE)) {
                        ((ActionLogger) holder.logger).logEvent(999020005);
                        // Linked logs its event, then builds a person intent from the raw person
                        // id value and starts it from the navigator's activity.
                        PersonDetailNavigator navigator = (PersonDetailNavigator) holder.navigator;
                        PersonId personId = item.personId;
                        Intent intent = IntentFactory.PersonIntents.DefaultImpls.personIntent$default(navigator.intentProvider.personIntents(), personId.value, 0, null, 6, null);
                        navigator.activity.startActivity(intent);
                    } else if (Objects.equals(linkStatus, ProfileCardItem.LinkStatus.RequestSent.INSTANCE)) {
                        PersonDetailNavigator navigator = (PersonDetailNavigator) holder.navigator;
                        if (!((UserStatus) navigator.userStatus.getValue()).authorization.isAuthorized()) {
                            AuthorizationDialogs.showAuthorizationRequired(navigator.fragmentManager, "");
                        } else {
                            FragmentManager fragmentManager = navigator.fragmentManager;
                            // This is the same gate as NotRequested, but it adds the sent-request
                            // menu instead.
                            fragmentManager.beginTransaction().add(new PersonDetailSentLinkRequestMenuFragment(), "").commit();
                        }
                    } else {
                        // Hidden and the three singleton statuses are handled above, so only
                        // RequestReceived may pass; any other status throws
                        // NoWhenBranchMatchedException.
                        if (!(linkStatus instanceof ProfileCardItem.LinkStatus.RequestReceived)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PersonDetailNavigator navigator = (PersonDetailNavigator) holder.navigator;
                        // The request's message is read before the authorization check and goes to
                        // the received-request dialog only when the user is authorized.
                        String message = ((ProfileCardItem.LinkStatus.RequestReceived) linkStatus).message;
                        if (!((UserStatus) navigator.userStatus.getValue()).authorization.isAuthorized()) {
                            AuthorizationDialogs.showAuthorizationRequired(navigator.fragmentManager, "");
                        } else {
                            LinkRequestReceivedDialogFragment.Companion.show(navigator.fragmentManager, message);
                        }
                    }
                }
                return;
            }
            case 14: {
                PostItemImageBinder binder = (PostItemImageBinder) this.owner;
                PostItemPayload postItem = (PostItemPayload) this.extra;
                // Opens the author by the id found at content.author.id of the payload.
                binder.listener.openAuthor(postItem.content.author.id);
                return;
            }
            case 15: {
                PostDetailHolder holder = (PostDetailHolder) this.owner;
                PastCardAddPostItem postItem = (PastCardAddPostItem) this.extra;
                // Opens person detail with both the person id and the card id of the past-card
                // item.
                holder.postItemActions.openPersonDetail(postItem.personId, postItem.cardId);
                return;
            }
            case 16: {
                QuickFenbeRa card = (QuickFenbeRa) this.owner;
                FenbeRaDetailBinder binder = (FenbeRaDetailBinder) this.extra;
                ScanVolume volume = card.volume;
                // UNDER_21 and OVER_21 each log their own event, and other volumes log nothing. A
                // null volume throws NullPointerException from the switch before openDetail, which
                // otherwise runs with the card's id and volume.
                switch (volume) {
                    case UNDER_21:
                        binder.actionLogger.logEvent(999007003);
                        break;
                    case OVER_21:
                        binder.actionLogger.logEvent(999007004);
                        break;
                    default:
                        break;
                }
                binder.listener.openDetail(card.id, card.volume);
                return;
            }
            case 17: {
                FenbeRaDetailItemAdapter adapter = (FenbeRaDetailItemAdapter) this.owner;
                ScanDetailItem.Promotion entry = (ScanDetailItem.Promotion) this.extra;
                CardScanActionLogger scanActionLogger = adapter.scanActionLogger;
                ScanMode mode = scanActionLogger.mode;
                int actionId;
                // QUICK and QUICK_INTERNATIONAL share one action id and SEQUENTIAL has another.
                // Any other mode throws, so neither the log nor the promotion call happens.
                switch (mode) {
                    case QUICK:
                    case QUICK_INTERNATIONAL:
                        actionId = 999008003;
                        break;
                    case SEQUENTIAL:
                        actionId = 999010003;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The event goes through the logger held by the scan action logger, before the
                // listener is called.
                scanActionLogger.logger.logEvent(actionId);
                // The entry must be the Premium subtype, and its type is what the listener
                // receives.
                adapter.listener.premiumPromotion(((ScanDetailItem.Promotion.Premium) entry).type);
                return;
            }
            case 18: {
                CareerSummaryPostItemBinder binder = (CareerSummaryPostItemBinder) this.owner;
                CareerSummaryPostItem postItem = (CareerSummaryPostItem) this.extra;
                // Kinds 18, 19, 20 and 24 all open a post by the item's postId; only kind 19 logs
                // an event first.
                binder.postItemActions.openPost(postItem.postId);
                return;
            }
            case 19: {
                CompetitorNewsPostItemBinder binder = (CompetitorNewsPostItemBinder) this.owner;
                CompetitorNewsPostItem postItem = (CompetitorNewsPostItem) this.extra;
                binder.actionLogger.logEvent(111030002);
                binder.postItemActions.openPost(postItem.postId);
                return;
            }
            case 20: {
                TrendNewsPostItemBinder binder = (TrendNewsPostItemBinder) this.owner;
                TrendNewsPostItem postItem = (TrendNewsPostItem) this.extra;
                binder.postItemActions.openPost(postItem.postId);
                return;
            }
            case 21: {
                CardImageBinder binder = (CardImageBinder) this.owner;
                FeedItem.PersonFeedItem postItem = (FeedItem.PersonFeedItem) this.extra;
                binder.postItemActions.openPersonDetail(postItem.getPersonId(), postItem.getCardId());
                return;
            }
            case 22: {
                PostCommentBinder binder = (PostCommentBinder) this.owner;
                FeedItem.Publisher publisher = (FeedItem.Publisher) this.extra;
                // The publisher must be the Person subtype. The fixed action id is wrapped in an
                // Option by Utils.toOption and passed along with the person id.
                binder.postItemActions.openPublisher(((FeedItem.Publisher.Person) publisher).personId, Utils.toOption(new ActionId(999002008)));
                return;
            }
            case 23: {
                PostActionsHolder holder = (PostActionsHolder) this.owner;
                PostItem postItem = (PostItem) this.extra;
                holder.postItemActions.openPersonDetail(postItem.personId, postItem.cardId);
                return;
            }
            case 24: {
                PostItemViewHolder2 holder = (PostItemViewHolder2) this.owner;
                NikkeiPostItem postItem = (NikkeiPostItem) this.extra;
                holder.postItemActions.openPost(postItem.postId);
                return;
            }
            case 25: {
                FeedItem postItem = (FeedItem) this.owner;
                PostItemBinder binder = (PostItemBinder) this.extra;
                // Here owner is the item and extra is the binder, and the item must implement
                // Linkable.
                FeedItem.Linkable linkable = (FeedItem.Linkable) postItem;
                Option<String> linkUrl = linkable.getLinkUrl();
                // Only posts that carry a link react to the click.
                if (linkUrl instanceof Some) {
                    // Logging happens only once a link is present, so a post without a link
                    // records nothing.
                    binder.actionLogger.logEvent(999022001);
                    binder.postItemActions.openLinkPost(linkable);
                }
                return;
            }
            case 26: {
                PostItemBinder2 binder = (PostItemBinder2) this.owner;
                FeedItem.Banner postItem = (FeedItem.Banner) this.extra;
                // The banner is handed to showDetail cast as an Announcement.
                binder.postItemActions.showDetail((FeedItem.Announcement) postItem);
                return;
            }
            default: {
                // Any kind not matched above lands here. Owner is the actions object itself, and
                // extra must be a PostContent item whose post id is opened.
                PostItemActions postItemListActions = (PostItemActions) this.owner;
                FeedItem postItem = (FeedItem) this.extra;
                postItemListActions.openPost(((FeedItem.PostContent) postItem).getPostId());
                return;
            }
        }
    }
}
