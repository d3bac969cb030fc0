/*
 * Routes many small RxJava and Android callbacks through one class: each instance holds an owner
 * object, a bound value and an integer kind. The Consumer, Function and SingleOnSubscribe methods
 * each switch on kind to choose a branch, then cast owner, bound and the incoming value to the
 * types that branch needs. The navigation listener and the two-argument accept ignore kind and
 * always run one fixed behaviour. Nothing is shared between instances, so each adapter must be
 * built with the kind that matches both the interface it is handed to and the types of its owner
 * and bound values.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import kotlin.NoWhenBranchMatchedException;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter$adapter$1;
import net.dorviria.component.main.ui.main.MainPagerAdapter;
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder;
import net.dorviria.component.starter_pack.ApplyStarterPackActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.friendCardScan.OcrId;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.news.NewsId;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase;

import app.dispatch2.ActionDispatcher;
import app.ui2.BottomTabController;
import app.birthdate.ActionCallable;
import androidx.activity.support.CallbackDispatcher;
import app.camera.CameraSideShootModeState;
import app.card.capture.CardCaptureOperations;
import app.actionlisteners.MultiActionClickListener;
import app.exchange.token.ExchangeRequest;
import cytatia.ExchangeResult;
import app.welrinor.data.WelriNorRepository;
import app.welrinor.data.SaveRequirements;
import app.clicklisteners.ClickDispatcher;
import chatclicks.ExtraClickDispatcher;
import app.clicklisteners.SecondaryClickDispatcher;
import chatclicks.ViewClickDispatcher;
import app.model.MessageRecord;
import app.model.ThreadRecord;
import app.chat2.ReadRoomSnapshot;
import app.chat2.RoomReadUpdate;
import app.chat3.FindMessageInRoom;
import app.chat3.ForwardRoomRepository;
import app.chat3.MessageSendRepository;
import app.chat.list.ChatRoomNames;
import app.chat.list.ChatRoomView;
import app.chat.FenraBexPreviewList;
import clicks.ActionClickListener;
import app.company3.CompanyFollowCommand;
import app.job.mapping.ConversationKt;
import app.job.mapping.ParticipantKt;
import app.cache.tasks.CountryCodeLookup;
import welrerio.exchange.ExchangeAction;
import exchange.ExchangeTokenResult;
import app.fenrabex.LoadFenraBexUseCase;
import app.velroren.FenraBexRepository;
import app.velroren.RecommendedFenraBexItem;
import hiringmessage.FenraBexMessageHandler;
import image.loadable.LoadableImage;
import app.image.glide.ImageLoadHelper;
import imageload.ImageLoader;
import app.items.ItemList;
import json.JsonNodeKt;
import app.factory.CompanyLogoBinder;
import app.chat4.MessageId;
import app.tab.navigation.TabClickListener;
import app.callbacks3.MarkNewsItemReadTransaction;
import app.callbacks3.NewsItemActionHandler;
import newsread.NewsReadCommand;
import onair.EventByIdReader;
import onair.RealmOnAirRepository;
import core.option.None;
import core.option.Option;
import core.option.Some;
import person.query.PersonSkillUpdateCommand;
import post.ThreadMapper;
import di.providers.PostDetailRecommendedFenraBexBinder;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import profileupload.UploadCallbacks;
import realm.CollectionChange;
import app.model5.RealmProvider;
import receive.CardReceiveUseCase;
import app.requirement.ActionLogCategory;
import rxutil.CardIdMapper;
import app.rx.dispatch.ObservableExtensions;
import rxutil.UnitMapper;
import rxutil.UploadResponseMapper;
import scan.CardRegistrationInfo;
import scan.FenbeRaImages;
import fenbera.ui.ImageStoreBinder;
import app.search2.SearchResultBadge;
import app.search.badge.PersonSearchTabBadgeController;
import app.mapping2.PersonDataLoader;
import app.mapping2.ProfileMapper;
import app.mapping2.SavePostTransaction;
import app.mapping2.SyncApiRealmHolder;
import app.mapping2.SyncMapper;
import app.mapping2.UserRefreshMapper;
import app.domain.usecase.ImageUploader;
import upload.ProfileCardUploader;
import app.view.CardImageLoader;
import views.RxContextExtensions;
import app.view.UiUtils;
import app.webview.WebViewEventSource;

/**
 * Shared implementation of several Rx and view callbacks; {@link #kind} selects the behaviour.
 */
public final class CallbackAdapter
        implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.core.SingleOnSubscribe, BottomNavigationView.OnNavigationItemSelectedListener, io.reactivex.rxjava3.functions.BiConsumer {
    /**
     * Chooses the branch in accept(Object), apply and subscribe. Kinds 0 to 11 are named in
     * accept, 0 to 8 in apply and 0 to 2 in subscribe, and any other value falls to each method's
     * default branch. A kind paired with the wrong owner or bound types fails with
     * ClassCastException when the callback runs.
     */
    public final int kind;

    /**
     * The object whose repositories, stores or views a branch works on. The Kotlin null checks
     * below report it as "this$0" or as a captured name when it is null.
     */
    public final Object owner;

    /**
     * The extra value a branch needs besides the callback argument, such as an id, a view, a
     * context or a path string.
     */
    public final Object bound;

    /**
     * Generic constructor. The caller must pick a kind whose branch casts owner and bound to the
     * types actually passed.
     */
    public CallbackAdapter(Object owner, Object bound, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bound = bound;
    }

    /**
     * Fixes kind at 4, which in apply selects the profile-card upload branch that reads bound as
     * an optional local image path and owner as the send use case.
     */
    public CallbackAdapter(String bound, SendProfileCardUseCase owner) {
        this.kind = 4;
        this.bound = bound;
        this.owner = owner;
    }

    /**
     * Consumer entry point. The emitted value arrives as outer, and each branch casts it to the
     * type its stream produces, such as a JsonNode, kotlin.Unit, a list, a record or an event.
     */
    @Override
    public void accept(Object outer) {
        // Shared holder that case 5 fills with a message kind and case 7 fills with a badge view.
        // Because it starts as null, an empty preview list or a missing tab leads to the default
        // hint or to an early return.
        Object result = null;
        // 8 is the integer value of View.GONE. Case 9 passes it as the hidden visibility of the
        // reverse button.
        int nn = 8;
        // 0 is the integer value of View.VISIBLE. Case 5 uses it for the toolbar subtitle of
        // private rooms.
        int oi = 0;
        switch (kind) {
            // The parsed JSON value is not read; the emission only signals that the request
            // finished, after which the completion handler is told the OCR id.
            case 0: {
                    LoadInvitationCandidatePersonsUseCase useCase =
                            (LoadInvitationCandidatePersonsUseCase) owner;
                    OcrId id = (OcrId) bound;
                    JsonNode imageId = (JsonNode) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$ocrId");
                    useCase.completionHandler.onCompleted(id);
                    return;
                }
            // After the friend card is sent, the locally kept photo for that registration is
            // removed by its photo id, and the response body is ignored.
            case 1: {
                    SendFriendCardUseCase sendFriendCardUseCase = (SendFriendCardUseCase) owner;
                    CardRegistrationInfo info = (CardRegistrationInfo) bound;
                    JsonNode response = (JsonNode) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFriendCardUseCase, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$info");
                    sendFriendCardUseCase.photoRepository.remove(info.getPhotoId());
                    return;
                }
            // Stores the loaded JSON against the requirement id, so the repository copy reflects
            // the latest server response.
            case 2: {
                    LoadFenraBexUseCase useCase = (LoadFenraBexUseCase) owner;
                    FenraBexId requirementId = (FenraBexId) bound;
                    JsonNode node = (JsonNode) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requirementId, "$fenraBexId");
                    FenraBexRepository repository = useCase.companyRepository;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                    repository.updateRequirement(requirementId, node);
                    return;
                }
            // The emission is only a trigger. The error message captured in the failed exchange
            // result is turned into a ShowError action for the token store.
            case 3: {
                    CardReceiveUseCase cardReceiveUseCase = (CardReceiveUseCase) owner;
                    ExchangeTokenResult.Failed failed = (ExchangeTokenResult.Failed) bound;
                    kotlin.Unit unit = (kotlin.Unit) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardReceiveUseCase, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failed, "$result");
                    cardReceiveUseCase.tokenStore.dispatch(new ExchangeAction.ShowError(failed.message));
                    return;
                }
            // Refreshes the stamp pager and then rebuilds every tab's custom view.
            // notifyDataSetChanged runs first so the tab layout already reflects the new page set
            // before its tabs are collected.
            case 4: {
                    PagerAdapter returnD = (ChatRoomFooterIconsPresenter$adapter$1) owner;
                    ChatRoomFooterIconsPresenter returnB = (ChatRoomFooterIconsPresenter) bound;
                    ItemList.Change returnC = (ItemList.Change) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(returnD, "$adapter");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(returnB, "this$0");
                    returnD.notifyDataSetChanged();
                    // Collects tabs for indices 0 up to but not including the tab count. Null
                    // slots are skipped, so with 3 tabs the loop gathers at most 3.
                    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, returnB.getStampTabLayout().getTabCount());
                    ArrayList tabs = new ArrayList();
                    kotlin.collections.IntIterator iterator = range.iterator();
                    while (iterator.hasNext()) {
                        int nextInt = iterator.nextInt();
                        TabLayout.Tab tab = returnB.getStampTabLayout().getTabAt(nextInt);
                        if (tab != null) {
                            tabs.add(tab);
                        }
                    }
                    // i counts positions in the collected list, not raw tab indices, and the same
                    // index is used to pick the matching entry from the stamp package store.
                    int i = 0;
                    for (Object value : tabs) {
                        int ii = i + 1;
                        // Guards against the int counter wrapping past Integer.MAX_VALUE;
                        // throwIndexOverflow throws before a negative index could be used.
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TabLayout.Tab tab2 = (TabLayout.Tab) value;
                        // The image URL of the stamp package at the same position becomes the tab
                        // icon source.
                        String currentStampPackageId = returnB.stampPackagesStore.get(i).getImageUrl();
                        tab2.setCustomView(R.layout.list_item_stamp_tab);
                        View customView = tab2.getCustomView();
                        // The custom view may be missing, or its image id may resolve to a
                        // non-ImageView. In either case untuple is null and no image is loaded for
                        // that tab.
                        View imageView = customView != null ? customView.findViewById(R.id.list_item_stamp_tab_image) : null;
                        ImageView untuple =
                                imageView instanceof ImageView ? (ImageView) imageView : null;
                        if (untuple != null) {
                            returnB.eightImageLoader.load(untuple,
                                    currentStampPackageId, 0, false);
                        }
                        i = ii;
                    }
                    return;
                }
            // Binds the chat room screen once the room record arrives: click listeners for send,
            // thumbs-up and stamp preview, the room title, then type-specific toolbar parts and
            // finally the input hint.
            case 5: {
                    ChatRoomView chatRoomView = (ChatRoomView) owner;
                    FenraBexPreviewList previewStore = (FenraBexPreviewList) bound;
                    ThreadRecord thread = (ThreadRecord) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewStore, "$chatMessagesAndPreviewStore");
                    ((TextView) chatRoomView.sendButton.getValue())
                            .setOnClickListener(new ActionClickListener(chatRoomView, thread, 2));
                    chatRoomView.getThumbsUpIcon().setOnClickListener(new SecondaryClickDispatcher(chatRoomView, 4));
                    ((ImageView) chatRoomView.stampPreviewImage.getValue())
                            .setOnClickListener(new ViewClickDispatcher(chatRoomView, 1));
                    ((View) chatRoomView.stampPreviewClose.getValue())
                            .setOnClickListener(new ExtraClickDispatcher(chatRoomView, 4));
                    TextView roomTitle = (TextView) chatRoomView.roomTitle.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thread, "room");
                    roomTitle.setText(ChatRoomNames.getTitle(thread, chatRoomView.context));
                    // The layout depends on the conversation type. UNKNOWN is rejected with
                    // IllegalStateException, and a value outside the listed cases raises
                    // NoWhenBranchMatchedException.
                    switch (ConversationKt.getType(thread)) {
                        case UNKNOWN:
                            throw new IllegalStateException();
                        // Group rooms hide the subtitle, make the title area clickable, and show a
                        // visitor count formatted with the member count; for example, 5 members
                        // fills the string's placeholder with 5.
                        case GROUP: {
                            chatRoomView.getToolBarSubtitle().setVisibility(View.GONE);
                            ((View) chatRoomView.toolBarTitleArea.getValue())
                                    .setOnClickListener(new ClickDispatcher(chatRoomView, 5));
                            ((TextView) chatRoomView.visitorCount.getValue()).setText(chatRoomView.context.getString(
                                    R.string.v8_activity_chat_room_visitor_count, thread.getMembers().size()));
                            break;
                        }
                        // One-to-one and corporate rooms show the partner's display name as
                        // subtitle and hide the visitor count and the edit icon.
                        case PRIVATE:
                        case CORPORATION:
                            chatRoomView.getToolBarSubtitle().setText(ParticipantKt.getDisplayName(ConversationKt
                                    .getPartner(thread)));
                            // The subtitle stays visible (oi, 0) for private rooms and is hidden
                            // for corporate ones, even though its text was just set.
                            chatRoomView.getToolBarSubtitle().setVisibility(
                                    ConversationKt.getType(thread).isCorporation()
                                            ? View.GONE : oi);
                            ((TextView) chatRoomView.visitorCount.getValue()).setVisibility(View.GONE);
                            ((ImageView) chatRoomView.editIconImage.getValue()).setVisibility(View.GONE);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only the last preview entry matters. Its first element is the message
                    // record, and its kind decides which input hint to show.
                    kotlin.Pair lastPair = (kotlin.Pair) kotlin.collections.CollectionsKt.lastOrNull(previewStore);
                    if (lastPair != null) {
                        MessageRecord messageRecord = (MessageRecord) lastPair.getFirst();
                        if (messageRecord != null) {
                            result = MessageRecord.RecordKind.Companion.fromRawValue(messageRecord.getType());
                        }
                    }
                    // If the latest message is a linked message, the first-message hint is shown.
                    // An empty list, a null record or any other kind falls to the regular hint.
                    if (result == MessageRecord.RecordKind.LINKED_MESSAGE) {
                        chatRoomView.getMessageText().setHint(chatRoomView.context.getString(R.string.v8_activity_chat_room_hint_first_message_string));
                    } else {
                        chatRoomView.getMessageText().setHint(chatRoomView.context.getString(R.string.v8_activity_chat_room_hint_string));
                    }
                    return;
                }
            // Rebuilds the recommended-requirement rows from scratch on each emission. All
            // existing child views are removed first so rows from an earlier list do not pile up.
            case 6: {
                    PostDetailRecommendedFenraBexPostItemViewHolder viewHolder =
                            (PostDetailRecommendedFenraBexPostItemViewHolder) owner;
                    PostDetailRecommendedFenraBexBinder requirementBinder =
                            (PostDetailRecommendedFenraBexBinder) bound;
                    Iterable requirementList =
                            (List) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requirementBinder, "this$0");
                    viewHolder.getItemList().removeAllViews();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requirementList, "it");
                    // One row is inflated per item. Rows whose content is None are still added,
                    // but with no text, image or click listener.
                    for (RecommendedFenraBexItem item : (Iterable<RecommendedFenraBexItem>) requirementList) {
                        View view = UiUtils.inflate(viewHolder.getItemList(), R.layout.post_detail_item_recommended_hiring_requirement, false);
                        Option<RecommendedFenraBexItem.RecommendedItemContent> content =
                                item.content;
                        // Only Some content fills the reason, company name, title, logo and image
                        // and makes the row clickable.
                        if (content instanceof Some) {
                            RecommendedFenraBexItem.RecommendedItemContent itemContent =
                                    (RecommendedFenraBexItem.RecommendedItemContent) ((Some) content).value;
                            ((TextView) view.findViewById(R.id.reason)).setText(itemContent.message);
                            ((TextView) view.findViewById(R.id.company_name)).setText(itemContent.companyName);
                            ((TextView) view.findViewById(R.id.title)).setText(itemContent.title);
                            CompanyLogoBinder binder = requirementBinder.companyLogoBinder;
                            View imageView = view.findViewById(R.id.company_icon);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.company_icon)");
                            binder.bindCompanyLogo((ImageView) imageView, itemContent.companyLogoIcon);
                            ImageView view0 = (ImageView) view.findViewById(R.id.image);
                            // Any image request held in the view's tag is cleared before a new
                            // load starts. The new response is stored back in the tag so a later
                            // bind can clear it in turn.
                            Object tag = view0.getTag();
                            ImageLoader.ImageResponse previousRequest = tag instanceof ImageLoader.ImageResponse
                                    ? (ImageLoader.ImageResponse) tag : null;
                            if (previousRequest != null) {
                                previousRequest.clear();
                            }
                            // When there is no image, a fixed placeholder drawable is shown
                            // instead of starting a load.
                            LoadableImage orNull = itemContent.image.getOrNull();
                            if (orNull == null) {
                                view0.setImageResource(R.drawable.pa_hiring_no_image);
                            } else {
                                view0.setTag(ImageLoadHelper.load(requirementBinder.imageLoader,
                                        orNull, view0, null, null));
                            }
                            // The click listener is built with kind 23, the requirement binder and
                            // this item's content.
                            view.setOnClickListener(new ActionClickListener(requirementBinder,
                                    itemContent, 23));
                        } else {
                            kotlin.jvm.internal.Intrinsics.areEqual(content, None.NONE);
                        }
                        viewHolder.getItemList().addView(view);
                    }
                    return;
                }
            // Updates the count badge on the last tab. Its index is pagerAdapter.getCount() - 1,
            // so with 4 pages the badge is on tab 3.
            case 7: {
                    TabLayout tabLayout = (TabLayout) owner;
                    PersonSearchTabBadgeController searcher2 = (PersonSearchTabBadgeController) bound;
                    SearchResultBadge managerFactory = (SearchResultBadge) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabLayout, "$tabLayout");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searcher2, "this$0");
                    TabLayout.Tab tab = tabLayout.getTabAt(
                            searcher2.pagerAdapter.getCount() - 1);
                    if (tab != null) {
                        View countView = tab.getCustomView();
                        if (countView != null) {
                            result = countView.findViewById(R.id.count_badge);
                        }
                    }
                    // A missing tab, custom view or badge view leaves result null, and the method
                    // returns without binding.
                    TextView managerFactory1 = (TextView) result;
                    if (managerFactory1 == null) {
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(managerFactory, "it");
                    searcher2.bindBadge(managerFactory1, managerFactory);
                    return;
                }
            // Title events from the web view are handed to the activity's handler along with the
            // web view itself.
            case 8:
                ApplyStarterPackActivity.onTitleChanged(
                        (ApplyStarterPackActivity) owner,
                        (WebView)bound, (WebViewEventSource.WebViewEvent.TitleReceived)outer
                );
                return;
            // Shows a scanned card's images inside rootView: the front image always, the back
            // image only when present.
            case 9: {
                    ImageStoreBinder binder = (ImageStoreBinder) owner;
                    View fenbeRaImages = (View) bound;
                    FenbeRaImages fenbeRaImages_2 = (FenbeRaImages) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fenbeRaImages, "$rootView");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fenbeRaImages_2, "it");
                    final View imageContainer = fenbeRaImages.findViewById(R.id.image_container);
                    ImageView frontImageView =
                            (ImageView) fenbeRaImages.findViewById(R.id.front_image);
                    ImageView backImageView =
                            (ImageView) fenbeRaImages.findViewById(R.id.back_image);
                    View reverseButton =
                            fenbeRaImages.findViewById(R.id.reverse_button);
                    CardImageLoader frontLoader = binder.getImageLoader();
                    CardImage frontImage = fenbeRaImages_2.getFrontImage();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frontImageView, "frontImageView");
                    CardImageLoader.load(frontLoader, frontImage, frontImageView);
                    Option<CardImage> backImages = fenbeRaImages_2.getBackImage();
                    // The back image is loaded only when getBackImage holds Some. With None, the
                    // back image view is left untouched.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(backImages, None.NONE) && backImages instanceof Some) {
                        CardImageLoader backLoader = binder.getImageLoader();
                        CardImage backImage = (CardImage) ((Some) backImages).getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backImageView, "backImageView");
                        CardImageLoader.load(backLoader, backImage, backImageView);
                    }
                    // The reverse button is visible whenever a back image exists and hidden (nn,
                    // View.GONE) otherwise. Its listener gets the front view, back view and
                    // container so it can work on both sides.
                    Option<CardImage> backImagesForButton = fenbeRaImages_2.getBackImage();
                    Objects.requireNonNull(backImagesForButton);
                    reverseButton.setVisibility(!(backImagesForButton instanceof None) ? View.VISIBLE : nn);
                    reverseButton.setOnClickListener(new MultiActionClickListener(frontImageView, backImageView, imageContainer,
                            2));
                    return;
                }
            // Writes the "personalized_requirements" child of the response in a write transaction
            // tagged with the captured log category. The rest of the JSON is not stored.
            case 10: {
                    WelriNorRepository realmManager = (WelriNorRepository) owner;
                    ActionLogCategory forwardMarker = (ActionLogCategory) bound;
                    JsonNode kind7 = (JsonNode) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmManager, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardMarker, "$kind");
                    RealmProvider positionToId = realmManager.realmManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(kind7, "it");
                    JsonNode jsonNode = JsonNodeKt.child(kind7, "personalized_requirements");
                    positionToId.writeTransaction(new SaveRequirements(forwardMarker, jsonNode));
                    return;
                }
            // The event only signals that a title arrived. The text is read from
            // webView.getTitle() instead of from the event.
            case 11: {
                    TextView textView = (TextView) owner;
                    WebView webView = (WebView) bound;
                    WebViewEventSource.WebViewEvent.TitleReceived testDispatcher =
                            (WebViewEventSource.WebViewEvent.TitleReceived) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$titleText");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "$webView");
                    textView.setText(webView.getTitle());
                    return;
                }
            // Every kind outside 0 to 11 lands here. It records the requirement id from the load
            // result under the message id.
            default: {
                    FenraBexMessageHandler receiver = (FenraBexMessageHandler) owner;
                    MessageId messageId = (MessageId) bound;
                    LoadFenraBexWithUrlUseCase.Result loadResult =
                            (LoadFenraBexWithUrlUseCase.Result) outer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    receiver.requirementStore.put(messageId, loadResult.fenraBexId);
                    return;
                }
        }
    }

    /**
     * Function entry point. Each branch maps the upstream value to a new value or a new Rx source;
     * several ignore the input and use it only as a trigger.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Saves the post JSON first and only then looks the post up by id. The lookup runs on
            // the same realm manager, so it sees the post that was just written.
            case 0: {
                    SyncApiRealmHolder returnD = (SyncApiRealmHolder) owner;
                    String targetId = (String) bound;
                    JsonNode jsonNode = (JsonNode) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(returnD, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetId, "$postId");
                    returnD.realmManager.writeTransaction(new SavePostTransaction(jsonNode));
                    return ThreadMapper.findPostById(returnD.realmManager, targetId);
                }
            // The Unit input is a trigger; the result is a Single of the room with the captured
            // id.
            case 1: {
                    ForwardRoomRepository forwardFrom = (ForwardRoomRepository) owner;
                    RoomId messageId = (RoomId) bound;
                    kotlin.Unit ciphers = (kotlin.Unit) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardFrom, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageId, "$roomId");
                    return forwardFrom.roomRepository.getSingle(messageId);
                }
            // If the room already has a message, both paged loads (true and false) run and are
            // zipped through a combiner into one Single. Otherwise a Single of Unit completes at
            // once without loading.
            case 2: {
                    MessageSendRepository attachments = (MessageSendRepository) owner;
                    RoomId roomId = (RoomId) bound;
                    kotlin.Unit it = (kotlin.Unit) input;
                    Pattern pattern = MessageSendRepository.lineBreakPattern;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachments, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
                    return attachments.database.read(new FindMessageInRoom(roomId))
                            .booleanValue() ? io.reactivex.rxjava3.core.Single.zip(attachments.pagedRepository.load(true),
                            attachments.pagedRepository.load(false), androidx.constraintlayout.core.state.MultiFunction.UNIT_COMBINER)
                            : io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
                }
            // Follows the captured company id once the trigger arrives and returns what the event
            // logger's follow call returns.
            case 3: {
                    CompanyFollowCommand watching = (CompanyFollowCommand) owner;
                    CompanyId const_patch = (CompanyId) bound;
                    kotlin.Unit watch = (kotlin.Unit) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watching, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(const_patch, "$companyId");
                    return watching.eventLogger.follow(const_patch);
                }
            // Input is the card id. The result is a Single that emits that id, either after
            // uploading the image at the bound path or right away.
            case 4: {
                    String managerFactory = (String) bound;
                    SendProfileCardUseCase unit1 = (SendProfileCardUseCase) owner;
                    Long pattern = (Long) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit1, "this$0");
                    io.reactivex.rxjava3.core.Single single;
                    // Upload the card image only when a local path was given; otherwise pass the card id on.
                    if (managerFactory != null && !kotlin.text.StringsKt.isBlank(managerFactory)) {
                        ProfileCardUploader uploader = unit1.fileStore;
                        Context context = unit1.context;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "cardId");
                        long cardId = pattern;
                        Objects.requireNonNull(uploader);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        // The upload API is built from the context and the uploader's settings for
                        // each call, and then uploads the image for the given card id and path.
                        io.reactivex.rxjava3.core.Observable upload = uploader.apiFactory
                                .create(new ProfileCardUploader.ApiConfig(context, uploader.settings))
                                .uploadImage(cardId, managerFactory);
                        UploadResponseMapper responseMapper = UploadResponseMapper.INSTANCE;
                        Objects.requireNonNull(upload);
                        // Pipeline order: map the upload response, run the upload callbacks on
                        // each emission with empty error and completion handlers, apply
                        // schedulers, map to Unit, then map back to the card id.
                        ObservableMap mapped = new ObservableMap<>(upload, responseMapper);
                        UploadCallbacks callbacks = new UploadCallbacks(uploader, 3);
                        io.reactivex.rxjava3.functions.Consumer defaultHandler = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
                        io.reactivex.rxjava3.functions.Action defaultAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                        io.reactivex.rxjava3.core.Observable scheduled = ObservableExtensions.applySchedulers(
                                new io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach<>(mapped, callbacks, defaultHandler, defaultAction, defaultAction));
                        UnitMapper unitMapper = UnitMapper.INSTANCE;
                        ObservableMap toUnit = new ObservableMap<>(scheduled, unitMapper);
                        // Restores the original card id after the upload, so both branches emit
                        // the same value. singleOrError fails the Single if the upload stream ends
                        // empty or emits more than one item.
                        CardIdMapper cardIdMapper = new CardIdMapper(pattern, 9);
                        single = new ObservableMap<>(toUnit, cardIdMapper).singleOrError();
                    } else {
                        // A null, empty or whitespace-only path, for example "  ", skips the
                        // upload and passes the card id on unchanged.
                        single = io.reactivex.rxjava3.core.Single.just(pattern);
                    }
                    return single;
                }
            // Reads the room snapshot flag first and passes it to the message load. That load is
            // then zipped with the unread-count Single for the same room.
            case 5: {
                    RoomReadUpdate hidden = (RoomReadUpdate) owner;
                    RoomId object = (RoomId) bound;
                    kotlin.Unit unit = (kotlin.Unit) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hidden, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "$roomId");
                    boolean moveTo = hidden.roomStore.read(new ReadRoomSnapshot(object))
                            .booleanValue();
                    return io.reactivex.rxjava3.core.Single.zip(hidden.unreadStore.getSingle(object),
                            hidden.messageStore.load(moveTo),
                            androidx.constraintlayout.core.state.c_2.y);
                }
            // Refreshes the person's skills when triggered and returns whatever the skill
            // repository's refresh call returns.
            case 6: {
                    PersonSkillUpdateCommand managerFactory_1 = (PersonSkillUpdateCommand) owner;
                    PersonId personId = (PersonId) bound;
                    kotlin.Unit unit = (kotlin.Unit) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managerFactory_1, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personId, "$personId");
                    return managerFactory_1.skillRepository.refresh(personId);
                }
            // Any collection change triggers a fresh read of the event with the captured id. The
            // change details themselves are not inspected.
            case 7: {
                    RealmOnAirRepository realmOnAirRepository = (RealmOnAirRepository) owner;
                    EventId eventId = (EventId) bound;
                    CollectionChange it = (CollectionChange) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmOnAirRepository, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "$eventId");
                    return realmOnAirRepository.realmManager.read(new EventByIdReader(eventId));
                }
            // Chooses the follow-up stream by exchange status. Both branches load a person and
            // then map the result through a dispatcher that also carries the exchange result.
            case 8: {
                    ExchangeRequest request = (ExchangeRequest) owner;
                    Context context = (Context) bound;
                    ExchangeResult exchangeResult = (ExchangeResult) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                    ObservableMap mapped;
                    switch (exchangeResult.status) {
                        // New and repeated exchanges load the publisher's person record through
                        // the people use case.
                        case EXCHANGED_NOW:
                        case ALREADY_EXCHANGED: {
                                io.reactivex.rxjava3.core.Observable person = request.peopleUseCase.loadPerson(context, exchangeResult.publisherPersonId);
                                CallbackDispatcher dispatcher = new CallbackDispatcher(exchangeResult, 22);
                                mapped = new ObservableMap<>(person, dispatcher);
                                break;
                            }
                        // Saved-as-friend results need friendCardPersonId. A null value throws
                        // IllegalStateException before any loading starts.
                        case SAVED_AS_FRIEND: {
                                Number hailo = exchangeResult.friendCardPersonId;
                                if (hailo == null) {
                                    throw new IllegalStateException();
                                }
                                long firstName = hailo.longValue();
                                PersonDataLoader loader = request.peopleUseCase;
                                Objects.requireNonNull(loader);
                                // Loads the friend card, then runs a refresh and a profile mapping
                                // for the same person id. The stream gets schedulers and a
                                // progress indicator bound to the captured context.
                                io.reactivex.rxjava3.core.Single friendCard = loader.loadFriendCardUseCase.execute(firstName);
                                SyncMapper syncMapper = SyncMapper.INSTANCE;
                                io.reactivex.rxjava3.core.Observable observable = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(friendCard, syncMapper).w();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "loadFriendCardUseCase.bu\u2026p { Unit }.toObservable()");
                                io.reactivex.rxjava3.core.Observable refreshed = observable.q(new UserRefreshMapper(loader, firstName));
                                ProfileMapper profileMapper = new ProfileMapper(loader, firstName);
                                io.reactivex.rxjava3.core.Observable withContext = RxContextExtensions.withProgress(
                                        ObservableExtensions.applySchedulers(new ObservableMap<>(refreshed, profileMapper)), context);
                                ActionDispatcher dispatcher = new ActionDispatcher(exchangeResult, 25);
                                mapped = new ObservableMap<>(withContext, dispatcher);
                                break;
                            }
                        // Any status other than the three above raises
                        // NoWhenBranchMatchedException.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return mapped;
                }
            // Any kind outside 0 to 8 lands here. The news action is wrapped in fromCallable, so
            // it runs only when the returned Single is subscribed, once per subscription.
            default: {
                    NewsReadCommand testPick = (NewsReadCommand) owner;
                    NewsId pick = (NewsId) bound;
                    kotlin.Unit value = (kotlin.Unit) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testPick, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pick, "$newsId");
                    ActionCallable node = new ActionCallable(testPick,
                            pick, 6);
                    return io.reactivex.rxjava3.core.Single.fromCallable(node);
                }
        }
    }

    /**
     * Bottom navigation listener; kind is not consulted. onTabClicked runs for every item before
     * the camera check.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        BottomTabController port = (BottomTabController) owner;
        ViewPager callbacks3 = (ViewPager) bound;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(port, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbacks3, "$viewPager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        port.onTabClicked(menuItem.getItemId());
        // The camera item opens the camera and returns false, so BottomNavigationView does not
        // mark it as selected and the pager does not move.
        if (menuItem.getItemId() == R.id.bottomtab_camera) {
            port.iconBinder.openCamera();
            return false;
        } else {
            // Maps the menu item id to a main tab and then to its pager position. Both the
            // fragment lookup and the page switch use that position.
            int position = MainPagerAdapter.MainTab.Companion.fromItemId(menuItem.getItemId())
                    .position();
            Fragment count = port.pagerAdapter.getItem(position);
            // Only fragments that implement TabClickListener are told about the tab change; any
            // other fragment is skipped.
            TabClickListener v = count instanceof TabClickListener ? (TabClickListener) count : null;
            if (v != null) {
                v.onDifferentTabFromPreviousClick();
            }
            // Jumps to the page without smooth scrolling, then returns true so the item shows as
            // selected.
            callbacks3.setCurrentItem(position, false);
            return true;
        }
    }

    /**
     * SingleOnSubscribe entry point. Each branch does its work synchronously on subscription and
     * emits exactly one success value at the end. If the work throws, onSuccess is never reached.
     */
    @Override
    public void subscribe(final io.reactivex.rxjava3.core.SingleEmitter observer) {
        switch (kind) {
            // Saves the country code to the cache store and then succeeds with Unit.
            case 0: {
                    CountryCodeLookup lookup = (CountryCodeLookup) owner;
                    String countryCode = (String) bound;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lookup, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "$countryCode");
                    lookup.cacheStore.saveCountryCode(countryCode);
                    kotlin.Unit unit =
                            kotlin.Unit.INSTANCE;
                    ((io.reactivex.rxjava3.core.SingleEmitter) observer).onSuccess(unit);
                    return;
                }
            // Runs the mark-as-read transaction for the news id before signalling success with
            // Unit.
            case 1: {
                    NewsItemActionHandler newsItemActionHandler = (NewsItemActionHandler) owner;
                    NewsId newsId = (NewsId) bound;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsItemActionHandler, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsId, "$newsId");
                    newsItemActionHandler.transactionRunner.run(new MarkNewsItemReadTransaction(
                            newsId));
                    kotlin.Unit unit =
                            kotlin.Unit.INSTANCE;
                    ((io.reactivex.rxjava3.core.SingleEmitter) observer).onSuccess(unit);
                    return;
                }
            // Builds a multipart form body for the image at the URI's path and emits the body
            // without sending it.
            case 2: {
                    ImageUploader message = (ImageUploader) owner;
                    Uri jsonObject = (Uri) bound;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "$uri");
                    // Only the path component of the URI is used, so the URI must point to a local
                    // file.
                    File file = new File(jsonObject.getPath());
                    okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                    builder.setType(okhttp3.MultipartBody.FORM);
                    String fileName = file.getName();
                    okhttp3.MediaType buffer = okhttp3.MediaType.parse("image/jpeg");
                    // The form part name is fixed, the file name is the last path segment (a path
                    // ending in card.jpg gives card.jpg), and the content type is always
                    // image/jpeg.
                    builder.addFormDataPart("photo[data_multipart]", fileName, okhttp3.RequestBody.create(buffer, file));
                    okhttp3.MultipartBody item = builder.build();
                    ((io.reactivex.rxjava3.core.SingleEmitter) observer).onSuccess(item);
                    return;
                }
            // Any kind outside 0 to 2 lands here. The side-shoot state is stored as JSON under a
            // preference key chosen by capture mode.
            default: {
                    CardCaptureOperations.CaptureSideOperation channel = (CardCaptureOperations.CaptureSideOperation) owner;
                    CameraSideShootModeState trace = (CameraSideShootModeState) bound;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trace, "$arg");
                    // Manual capture and sequential scan each have their own key, so the two modes
                    // keep separate saved states.
                    switch (channel.captureMode) {
                        case ManualCapture: {
                                AppPreferences capturedFrame = channel.sharedPreferences;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(capturedFrame, "<this>");
                                String capture_card = capturedFrame.toJson(trace, CameraSideShootModeState.class);
                                capturedFrame.putString(SharedKey.SHARED_KEY_MANUAL_CAPTURE_SIDE_SHOOT_MODE_STATE, capture_card);
                                break;
                            }
                        case SequentialScan: {
                                AppPreferences photos = channel.sharedPreferences;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photos, "<this>");
                                String frontImage = photos.toJson(trace, CameraSideShootModeState.class);
                                photos.putString(SharedKey.SHARED_KEY_SEQUENTIAL_SCAN_SIDE_SHOOT_MODE_STATE, frontImage);
                                break;
                            }
                        // Any other capture mode raises NoWhenBranchMatchedException, and nothing
                        // is emitted.
                        default: throw new NoWhenBranchMatchedException();
                    }
                    kotlin.Unit unit =
                            kotlin.Unit.INSTANCE;
                    ((io.reactivex.rxjava3.core.SingleEmitter) observer).onSuccess(unit);
                    return;
                }
        }
    }

    /**
     * BiConsumer entry point; kind is not consulted. The loaded photo path and the throwable are
     * passed to the fragment's handler unchanged, together with the bound view.
     */
    @Override
    public void accept(Object profileCard, Object context) {
        UploadProfileCardSettingsFirstFragment.onPhotoPathLoaded(
                (UploadProfileCardSettingsFirstFragment) owner, (View) bound,
                (String) profileCard, (Throwable) context);
    }
}
