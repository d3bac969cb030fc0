/*
 * Packs seven unrelated callbacks into one Consumer, selected by kind: 0 through 5 each have a
 * case, and any other value runs the default. For every kind, target and argument hold two
 * captured objects whose types the branch assumes, and obj is the emitted value, so mismatched
 * types fail at the casts. The branches cover event-preview errors, friend-card tracking, stamp
 * previews, company header binding, premium promotion visibility, skill JSON saving and resetting
 * an exchanging person to idle.
 */
package app.ui.profile;

import io.reactivex.rxjava3.disposables.Disposable;

import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.list.ChatRoomView;
import app.chat.listeners.ClickHandler;
import app.client.ExchangingPerson;
import app.client.SmartExchangeRepository;
import app.company.vp.ThemeCover;
import app.contact.ContactListViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.text.Strings;
import app.core.text.TextTrimming;
import app.deeplink.LinkPatterns;
import app.factory.CompanyLogoBinder;
import app.image.glide.ImageLoadHelper;
import app.image.glide.ImageLoader2;
import app.model.StampImage;
import app.rx.functions.Consumer;
import app.tag.ui.SwitchClickListener;
import app.ui.clicks.ActionClickListener;
import app.view.ViewUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.chuross.library.ExpandableLayout;

import company.detail.CompanyDetailScope;
import company.detail.DescriptionExpander;
import company.detail.ViewHider;

import dorvavo.DorvaVo;


import eventpreview2.PreviewStatus;

import image.loadable.LoadableImage;

import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase;
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.domain.friendCardScan.OcrId;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.person.PersonId;

import person.query.PersonSkillQuery;

import scan.CardRegistrationInfo;

import galrilia.PersonSkillTagRepository;

public final class SwitchingConsumer implements Consumer {
    /**
     * Fixed at construction; it alone decides how target, argument and the accepted value are
     * cast.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingConsumer(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DialogCallbacks dialogCallbacks = (DialogCallbacks) this.target;
                EventId eventId = (EventId) this.argument;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dialogCallbacks, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // Intrinsics.areEqual compares with equals, so only the EventNotFound singleton,
                // or a value equal to it, marks the event Deleted. Every other failure, a null
                // throwable included, is recorded as NetworkError.
                if (Intrinsics.areEqual(throwable, LoadEventDetailUseCase.EventNotFound.INSTANCE)) {
                    dialogCallbacks.previewStatusStore.setStatus(eventId, PreviewStatus.Deleted);
                } else {
                    dialogCallbacks.previewStatusStore.setStatus(eventId, PreviewStatus.NetworkError);
                }
                return;
            case 1:
                CardRegistrationInfo cardRegistrationInfo = (CardRegistrationInfo) this.target;
                SendFriendCardUseCase sendFriendCardUseCase = (SendFriendCardUseCase) this.argument;
                // The JSON value itself is not read; it only triggers tracking of the card's OCR
                // id.
                JsonNode jsonNode = (JsonNode) obj;
                Intrinsics.checkNotNullParameter(cardRegistrationInfo, "$info");
                Intrinsics.checkNotNullParameter(sendFriendCardUseCase, "this$0");
                OcrId ocrId = cardRegistrationInfo.ocrId;
                // Cards registered without an OCR id are skipped silently and nothing is tracked.
                if (ocrId != null) {
                    sendFriendCardUseCase.friendCardTracker.trackOcrId(ocrId);
                    return;
                }
                return;
            case 2:
                ChatRoomView chatRoomView = (ChatRoomView) this.target;
                ImageLoader2 imageLoader2 = (ImageLoader2) this.argument;
                StampImage stampImage = (StampImage) obj;
                Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                Intrinsics.checkNotNullParameter(imageLoader2, "$eightImageLoader");
                // The send button and the preview layout are shown first, visibility 0 being
                // View.VISIBLE, before the stamp's image URL is loaded into the preview image.
                chatRoomView.updateSendButtonVisibility(true);
                chatRoomView.getStampPreviewLayout().setVisibility(0);
                imageLoader2.loadWithPlaceholder((ImageView) chatRoomView.stampPreviewImage.getValue(), stampImage.getImageUrl(), 0, false);
                return;
            case 3:
                CompanyDetailScope companyDetailScope = (CompanyDetailScope) this.target;
                View view = (View) this.argument;
                DorvaVo dorvaVo = (DorvaVo) obj;
                Intrinsics.checkNotNullParameter(companyDetailScope, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // An EmptyDorvaVo leaves the header untouched, Contents binds every header view,
                // and any other subtype throws NoWhenBranchMatchedException.
                if (dorvaVo instanceof DorvaVo.EmptyDorvaVo) {
                    return;
                }
                if (dorvaVo instanceof DorvaVo.Contents) {
                    Intrinsics.checkNotNullExpressionValue(dorvaVo, "headerItem");
                    DorvaVo.Contents contents = (DorvaVo.Contents) dorvaVo;
                    ImageView themeView = (ImageView) view.findViewById(R.id.theme);
                    ThemeCover themeCover = contents.themeImage;
                    // A default cover uses the bundled curtain drawable and a URL cover is loaded
                    // through ImageLoadHelper; any other ThemeCover subtype leaves the theme image
                    // as it was.
                    if (themeCover instanceof ThemeCover.DefaultThemeCover) {
                        Objects.requireNonNull((ThemeCover.DefaultThemeCover) themeCover);
                        themeView.setImageResource(R.drawable.theme_curtain);
                    } else if (themeCover instanceof ThemeCover.UrlThemeCover) {
                        ImageLoader2 themeImageLoader = companyDetailScope.imageLoader;
                        // This cast only succeeds if the URL cover is also a LoadableImage.
                        LoadableImage themeImage = (LoadableImage) themeCover;
                        Intrinsics.checkNotNullExpressionValue(themeView, "this");
                        ImageLoadHelper.loadImage(themeImageLoader, themeImage, themeView);
                    }
                    // The logo is bound through the scope's logoBinder with the Contents logo
                    // icon, whichever theme branch ran.
                    ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                    CompanyLogoBinder companyLogoBinder = companyDetailScope.logoBinder;
                    Intrinsics.checkNotNullExpressionValue(imageView, "this");
                    companyLogoBinder.bindCompanyLogo(imageView, contents.logoIcon);
                    ((TextView) view.findViewById(R.id.name)).setText(contents.name);
                    TextView addressView = (TextView) view.findViewById(R.id.address);
                    // The same trimmed string is passed to the click listener below, so the shown
                    // address and the click action match.
                    String trimmedAddress = TextTrimming.trim(contents.address).toString();
                    addressView.setText(trimmedAddress);
                    // Visibility follows the text read back from the view after setText, hiding
                    // both the address and its icon when the trimmed address is empty.
                    CharSequence addressText = addressView.getText();
                    Intrinsics.checkNotNullExpressionValue(addressText, "this.text");
                    ViewUtils.setVisible(addressView, addressText.length() > 0);
                    View addressIcon = view.findViewById(R.id.address_icon);
                    Intrinsics.checkNotNullExpressionValue(addressIcon, "view.findViewById<ImageView>(R.id.address_icon)");
                    CharSequence addressIconText = addressView.getText();
                    Intrinsics.checkNotNullExpressionValue(addressIconText, "this.text");
                    ViewUtils.setVisible(addressIcon, addressIconText.length() > 0);
                    addressView.setOnClickListener(new ActionClickListener(companyDetailScope, trimmedAddress, 4));
                    TextView urlView = (TextView) view.findViewById(R.id.url);
                    urlView.setText(Strings.replace(Strings.replace(Strings.replace(contents.url, "https://", ""), "http://", ""), "www.", ""));
                    CharSequence urlText = urlView.getText();
                    Intrinsics.checkNotNullExpressionValue(urlText, "this.text");
                    ViewUtils.setVisible(urlView, urlText.length() > 0);
                    View urlIcon = view.findViewById(R.id.url_icon);
                    Intrinsics.checkNotNullExpressionValue(urlIcon, "view.findViewById<ImageView>(R.id.url_icon)");
                    CharSequence urlIconText = urlView.getText();
                    Intrinsics.checkNotNullExpressionValue(urlIconText, "this.text");
                    ViewUtils.setVisible(urlIcon, urlIconText.length() > 0);
                    // The click handler gets the whole Contents, not the shortened text shown in
                    // the view.
                    urlView.setOnClickListener(new ClickHandler(companyDetailScope, contents, 1));
                    String description = contents.description;
                    TextView collapsedDescription = (TextView) view.findViewById(R.id.collapsed_description);
                    TextView expandedDescription = (TextView) view.findViewById(R.id.expanded_description);
                    View readMore = view.findViewById(R.id.read_more);
                    ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandable_layout);
                    // Both description views receive the same text, so switching between them
                    // never changes the content.
                    Iterator iterator = CollectionsKt.listOf((Object[]) new TextView[]{collapsedDescription, expandedDescription}).iterator();
                    while (iterator.hasNext()) {
                        ((TextView) iterator.next()).setText(description);
                    }
                    Intrinsics.checkNotNullExpressionValue(collapsedDescription, "collapsedDescription");
                    // DescriptionExpander is hooked to the collapsed view through
                    // ViewUtils.observePreDraw and is given the read-more button, the expanded
                    // view and the layout.
                    ViewUtils.observePreDraw(collapsedDescription, new DescriptionExpander(readMore, expandedDescription, expandableLayout, collapsedDescription));
                    // Read-more toggles the expandable layout via SwitchClickListener kind 2, and
                    // the expand listener hands the collapsed description to ViewHider.
                    readMore.setOnClickListener(new SwitchClickListener(expandableLayout, readMore, 2));
                    expandableLayout.setOnExpandListener(new ViewHider(collapsedDescription));
                    LinkPatterns linkPatterns = LinkPatterns.INSTANCE;
                    // Links matching LinkPatterns.PATTERN are added to both views only after their
                    // text is set, since Linkify works on the text already present.
                    Linkify.addLinks(collapsedDescription, LinkPatterns.PATTERN, "");
                    Linkify.addLinks(expandedDescription, LinkPatterns.PATTERN, "");
                    return;
                }
                throw new NoWhenBranchMatchedException();
            case 4:
                View view2 = (View) this.target;
                ContactListViewModel contactListViewModel = (ContactListViewModel) this.argument;
                Boolean showPromotion = (Boolean) obj;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(contactListViewModel, "this$0");
                // The promotion view follows the emitted Boolean; a null value fails the not-null
                // check before any view changes.
                View premiumPromotion = view2.findViewById(R.id.premium_promotion);
                Intrinsics.checkNotNullExpressionValue(premiumPromotion, "view.findViewById<View>(R.id.premium_promotion)");
                Intrinsics.checkNotNullExpressionValue(showPromotion, "it");
                ViewUtils.setVisible(premiumPromotion, showPromotion);
                // Only a true value posts the fixed code to sortOrderStore; hiding the promotion
                // posts nothing.
                if (showPromotion.booleanValue()) {
                    contactListViewModel.sortOrderStore.post(999003015);
                    return;
                }
                return;
            case 5:
                PersonSkillQuery personSkillQuery = (PersonSkillQuery) this.target;
                PersonId personId = (PersonId) this.argument;
                JsonNode jsonNode2 = (JsonNode) obj;
                Intrinsics.checkNotNullParameter(personSkillQuery, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                // The emitted JSON is stored unchanged against the captured person id through
                // saveWelroLioJson.
                PersonSkillTagRepository personSkillTagRepository = personSkillQuery.skillTaggingsRepository;
                Intrinsics.checkNotNullExpressionValue(jsonNode2, "it");
                personSkillTagRepository.saveWelroLioJson(personId, jsonNode2);
                return;
            default:
                SmartExchangeRepository smartExchangeRepository = (SmartExchangeRepository) this.target;
                ExchangingPerson exchangingPerson = (ExchangingPerson) this.argument;
                // The Disposable is not used; receiving it only triggers the reset.
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(smartExchangeRepository, "this$0");
                Intrinsics.checkNotNullParameter(exchangingPerson, "$person");
                // Builds the idle version of the person first, then looks up the stored entry by
                // its id to decide whether a replacement is needed.
                ExchangingPerson withStatus = exchangingPerson.withStatus(ExchangingPerson.ExchangeStatus.IdleStatus.INSTANCE);
                ExchangingPerson findItem = smartExchangeRepository.findItem(withStatus.personId);
                // A missing entry is treated as a broken state and throws IllegalStateException.
                if (findItem == null) {
                    throw new IllegalStateException();
                }
                // If the stored entry already equals the idle copy, nothing changes; for example,
                // an idle person whose other fields match returns here.
                if (Intrinsics.areEqual(findItem, withStatus)) {
                    return;
                }
                ExchangingPerson.ExchangeStatus exchangeStatus = findItem.status;
                // Only Pending or Failed entries are replaced with the idle copy; for instance, a
                // Failed person becomes the same person with IdleStatus, and any other status
                // reaches the throw below.
                if (exchangeStatus instanceof ExchangingPerson.ExchangeStatus.PendingStatus ? true : exchangeStatus instanceof ExchangingPerson.ExchangeStatus.FailedStatus) {
                    smartExchangeRepository.replaceItem(findItem, withStatus);
                    return;
                }
                throw new IllegalStateException();
        }
    }
}
