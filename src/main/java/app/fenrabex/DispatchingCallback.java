/*
 * Bundles many small reactive callbacks into one class: caseIndex picks a body, and first and
 * second hold the two values that body works with, such as a use case and the id it acts on. apply
 * acts as an RxJava Function and maps a stream value to a new Single or Observable. accept acts as
 * a Consumer and runs side effects such as binding views, logging, caching or saving. The same
 * index selects unrelated bodies in the two methods, so an instance must be built with the index
 * that matches the method its caller invokes. Instances also build each other: apply case 5
 * creates one with index 7, so the fetched contacts are cached through accept.
 */
package app.fenrabex;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.requirement.ActionLogCategory;
import api.client.ApiException;
import api.client.ApiProvider;
import api.client.TeamNetworkApi;
import app.billing.PurchaseListener;
import app.billing.PurchaseType;
import app.billing.SubscriptionStatus;
import cardimage.CardImageBinder;
import app.welrinor.data.WelriNorRepository;
import app.welrinor.data.SaveWelriNorEvents;
import app.chat3.MessageSendRepository;
import app.chat.list.ChatRoomView;
import app.chat2.RoomExistsQuery;
import app.chat2.StampSendUseCase;
import clicklisteners.ActionClickListener;
import app.clicklisteners.ClickDispatcher;
import app.clicks.FenraBexPresenter;
import app.clicks.ItemClickListener;
import app.view.CardImageLoader;
import app.view.ViewUtils;
import app.company3.CompanyUnfollowCommand;
import contract.ContractStatus;
import app.job.mapping.ConversationKt;
import app.deeplink.DateFormatter;
import grid.GridQuery;
import app.model.ThreadRecord;
import app.tallarex.FenraBexItem;
import app.tallarex.FenraBexTracker;
import app.tallarex.IncomeLabel;
import json.JacksonFunctions;
import listenerfunctions.ListenerCallback;
import app.listeners.ActionClickListener2;
import app.listeners.MultiClickListener;
import app.mapping2.CaseMapper;
import app.mapping2.SwitchMapper;
import app.client.NearbyClient;
import nearbysource.NearbyMessageSource;
import app.person5.PersonCacheDataSource;
import app.person4.PersonDetailLoader;
import app.person2.LinkRequestStatus;
import app.person.api.PersonSyncApi;
import premium.PremiumStatus;
import app.recommend.RecommendCardHandler;
import scan.CardRegistrationInfo;
import subscription.SubscriptionStatusChecker;
import uiclick.ViewActionClickListener;
import app.userstatus.LatestCardCandidate;

import com.android.billingclient.api.Purchase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Objects;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase;
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase;
import net.dorviria.common.ui.views.CompanyIconView;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.chat.ui.room.ChatRoomAdapter;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexBinderBindImagesClosure1x1;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl;
import net.dorviria.domain.person.PersonId;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Both interfaces are implemented without type arguments, so every incoming value arrives as
 * Object and each case casts it to the type that case expects.
 */
public final class DispatchingCallback implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function {

    // Selects which of the bundled callback bodies runs.
    public final int caseIndex;

    /**
     * Usually the object whose dependencies the chosen body uses, such as a use case, repository,
     * presenter or view; its real type depends on caseIndex and is only known inside the switch.
     */
    public final Object first;

    /**
     * The second value the body works with, such as an id, a purchase, a view or an adapter; like
     * first, it is cast per case and must match the type that index expects.
     */
    public final Object second;

    /**
     * No check ties the index to the types of first and second; a wrong combination only fails
     * later, as a ClassCastException inside apply or accept.
     */
    public DispatchingCallback(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps one stream value to the next stage; several cases ignore value and build a new Single
     * from first and second alone.
     */
    @Override
    public Object apply(Object value) {
        // Fields are copied into locals once, so every branch reads the same snapshot.
        int caseIndex = this.caseIndex;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                // Ignores value and returns the room repository's Single for the captured room id.
                return ((MessageSendRepository) first).roomRepository.getSingle((RoomId) second);
            case 1:
                // Ignores value and returns whatever the event logger produces for logging the
                // unfollow of the captured company.
                return ((CompanyUnfollowCommand) first).eventLogger.logUnfollow((CompanyId) second);
            case 2:
                SendFriendCardUseCase sendFriendCardUseCase = (SendFriendCardUseCase) first;
                CardRegistrationInfo info = (CardRegistrationInfo) second;
                // Here value is the error from the upstream call, so this case acts as an
                // error-recovery function that returns a new failing Single.
                Throwable throwable = (Throwable) value;
                // These null checks throw at once if a captured value is null, before any
                // repository work is done.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFriendCardUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$info");
                // Only an ApiException with status 409 is translated; any other status or any
                // other exception type falls through and is passed on unchanged.
                if ((throwable instanceof ApiException) && ((ApiException) throwable).statusCode == 409) {
                    // The stored photo is deleted before the AlreadyRegisteredError is emitted, so
                    // a 409 both cleans up and reports that the card was already registered.
                    sendFriendCardUseCase.photoRepository.deletePhoto(info.photoId);
                    return Single.error(new SendFriendCardUseCase.AlreadyRegisteredError());
                }
                return Single.error(throwable);
            case 3:
                PostContractGoogleContractsUseCase contractsUseCase = (PostContractGoogleContractsUseCase) first;
                Purchase purchase = (Purchase) second;
                Throwable failure = (Throwable) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contractsUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "$purchase");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "throwable");
                // The purchase is consumed before the error is inspected, so it is consumed for
                // every failure, including ones that are not ApiExceptions.
                contractsUseCase.billingRepository.consume(purchase);
                if (failure instanceof ApiException) {
                    ApiException apiException = (ApiException) failure;
                    // Each status and message pair maps to one failure reason; for example, a 400
                    // with "invalid_purchase_data" becomes INVALID_PURCHASE_DATA, while a 400 with
                    // any other message keeps the original ApiException.
                    if (apiException.hasStatusAndMessage(404, "unknown_code")) {
                        failure = new PostContractGoogleContractsUseCase.PostContractGoogleContactsError(PostContractGoogleContractsUseCase.PostContractGoogleContactsError.PostContractFailureReason.UNKNOWN_CODE);
                    } else if (apiException.hasStatusAndMessage(400, "already_contracted_by_another_user")) {
                        failure = new PostContractGoogleContractsUseCase.PostContractGoogleContactsError(PostContractGoogleContractsUseCase.PostContractGoogleContactsError.PostContractFailureReason.ALREADY_CONTRACTED_BY_ANOTHER_USER);
                    } else if (apiException.hasStatusAndMessage(400, "invalid_purchase_data")) {
                        failure = new PostContractGoogleContractsUseCase.PostContractGoogleContactsError(PostContractGoogleContractsUseCase.PostContractGoogleContactsError.PostContractFailureReason.INVALID_PURCHASE_DATA);
                    }
                }
                // Whether translated or not, the failure is re-emitted as an error, so callers
                // never see a success from this branch.
                return Single.error(failure);
            // Stamp sending: when the room exists, the two visibility updates are zipped with true
            // first and false second. When it does not, the result is a single value of kotlin.Unit.INSTANCE.
            case 4:
                StampSendUseCase stampSendUseCase = (StampSendUseCase) first;
                RoomId targetRoomId = (RoomId) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampSendUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetRoomId, "$roomId");
                if (stampSendUseCase.userStore.query(new RoomExistsQuery(targetRoomId)).booleanValue()) {
                    return io.reactivex.rxjava3.core.Single.zip(stampSendUseCase.messageStore.updateSendButtonVisibility(true), stampSendUseCase.messageStore.updateSendButtonVisibility(false), androidx.constraintlayout.core.state.g_2.B);
                }
                return Single.just(kotlin.Unit.INSTANCE);
            case 5:
                PersonCacheDataSource personCacheDataSource = (PersonCacheDataSource) first;
                PersonId personId = (PersonId) second;
                // value carries the team-membership flag, and it decides between a local status
                // lookup and a network fetch.
                Boolean isEightTeamMember = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personCacheDataSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personId, "$personId");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isEightTeamMember, "isEightTeamMember");
                if (!isEightTeamMember.booleanValue()) {
                    // Non-members skip the network; fromCallable defers the
                    // SubscriptionStatusChecker work until subscription and emits its result.
                    return io.reactivex.rxjava3.core.Single.fromCallable(new SubscriptionStatusChecker(personCacheDataSource, personId, 6));
                }
                // Members fetch shared contacts from the team network API, using the session's
                // team id and the raw value of the person id.
                Single<JsonNode> sharedContacts = ((TeamNetworkApi) ApiProvider.getTeamNetworkApi$default(personCacheDataSource.store, null, 1, null)).getSharedContacts(personCacheDataSource.sessionProvider.get().teamId, personId.value);
                // Built with index 7 because it is used as a Consumer below, where accept case 7
                // writes the fetched JSON to the profile.
                DispatchingCallback dispatchingCallback = new DispatchingCallback(personCacheDataSource, personId, 7);
                // Throws NullPointerException right away if the API returned no Single, before the
                // chain is assembled.
                Objects.requireNonNull(sharedContacts);
                // doOnSuccess caches the raw JSON before map turns it into the result, and
                // onErrorReturn replaces any fetch failure with the value computed by
                // SwitchMapper, so this Single does not fail on a fetch error.
                return sharedContacts.doOnSuccess(dispatchingCallback).map(CaseMapper.jsonToEmptySix).onErrorReturn(new SwitchMapper(personCacheDataSource, personId, 1));
            case 6:
                // Delegates to the fragment's static handler with the captured photo Uri; value is
                // only cast to kotlin.Unit and passed through.
                return TakeMemoDraftPhotoFragment.onPhotoCaptured((TakeMemoDraftPhotoFragment) first, (Uri) second, (kotlin.Unit) value);
            // Default covers every other index; as built here it subscribes to nearby messages.
            // The source is wrapped with a per-listener callback. The GridQuery action runs on
            // dispose, taking the client and the listener, and io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer() is passed as the no-op
            // hook.
            default:
                // default matches every index other than 0 through 6, so an index meant for
                // accept, such as 7, ends up here and fails on these casts unless first and second
                // are a listener and a NearbyClient.
                NearbyClient.NearbyMessageListener listener = (NearbyClient.NearbyMessageListener) first;
                NearbyClient nearbyClient = (NearbyClient) second;
                com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) value;
                NearbyClient.NearbyLogger nearbyLogger = NearbyClient.logger;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearbyClient, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "client");
                // One NearbyMessageSource is built per call to apply, with the current listener
                // and client passed in.
                Observable messages = new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(new NearbyMessageSource(nearbyClient, listener, client)).q(new ListenerCallback(listener, 23));
                GridQuery disposeAction = new GridQuery(client, listener, 8);
                io.reactivex.rxjava3.functions.Consumer emptyAction = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
                return new kc.l_2<>(messages, emptyAction, disposeAction);
        }
    }

    /**
     * Runs a side effect for each emitted value; the switch mirrors apply's, but the bodies behind
     * each index are different.
     */
    @Override
    public void accept(Object value) {
        int caseIndex = this.caseIndex;
        // Shared across cases but read only by case 2, where it starts true and is cleared when
        // the contract JSON has no usable product name.
        boolean hasProductName = true;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                LoadFenraBexWithUrlInteractor interactor = (LoadFenraBexWithUrlInteractor) first;
                PublishedRequirementUrl url = (PublishedRequirementUrl) second;
                // The JSON is passed to the tracker as it arrives, without being parsed.
                JsonNode requirementNode = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
                FenraBexTracker fenraBexTracker = interactor.store;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requirementNode, "it");
                // The published URL's id goes along with the node, so the logged event is tied to
                // the requirement page that was loaded.
                fenraBexTracker.logWithPayload(requirementNode, url.id);
                return;
            case 1:
                PersonDetailLoader personDetailLoader = (PersonDetailLoader) first;
                PersonId personId = (PersonId) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personDetailLoader, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personId, "$personId");
                // Ignores value; on each emission it resets the link request state for the
                // captured person to NONE.
                personDetailLoader.getPersonDetailRepository().requestLink(personId, LinkRequestStatus.NONE);
                return;
            case 2:
                PostContractGoogleContractsUseCase contractsUseCase = (PostContractGoogleContractsUseCase) first;
                Purchase purchase = (Purchase) second;
                JsonNode contractNode = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contractsUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "$purchase");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contractNode, "it");
                // Used only to check whether this purchase is in the monthly purchase history when
                // the server reply has no product name.
                String originalJson = purchase.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                // optString reads product_name inside the google_contract object; a missing field
                // yields null, which is treated the same as a blank name.
                String productName = JacksonFunctions.optString(contractNode.get("google_contract"), "product_name");
                // isBlank is true for an empty name and for one made only of whitespace, such as "
                // ".
                if (productName == null || kotlin.text.StringsKt.isBlank(productName)) {
                    hasProductName = false;
                }
                // With a product name, the status comes from the server JSON; without one, a
                // temporary premium status is built locally, labelled month when monthlyPurchases
                // contains this purchase's originalJson and year otherwise, with the last two
                // fields empty.
                ContractStatus contractStatus = hasProductName ? ContractStatus.fromJson(contractsUseCase.context, contractNode) : ContractStatus.create(contractsUseCase.context, PurchaseType.GOOGLE, SubscriptionStatus.TMP_PREMIUM, contractsUseCase.purchaseHistory.monthlyPurchases.contains(originalJson) ? contractsUseCase.context.getString(R.string.v8_premium_type_month) : contractsUseCase.context.getString(R.string.v8_premium_type_year), "", "");
                PurchaseListener contractRepository = contractsUseCase.contractRepository;
                PremiumStatus premiumStatus = contractStatus.toPremiumStatus();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(premiumStatus, "contractStatus.toPremiumStatus()");
                // The contract status is converted to a PremiumStatus and handed to
                // contractRepository through its onError method, on both paths above.
                contractRepository.onError(premiumStatus);
                return;
            case 3:
                ChatRoomView chatRoomView = (ChatRoomView) first;
                ChatRoomAdapter adapter = (ChatRoomAdapter) second;
                // The emitted integer is compared with 1 only for corporation rooms.
                Integer status = (Integer) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // Non-corporation rooms always scroll to the last message; for example, a room
                // with 20 items scrolls to position 19.
                if (ConversationKt.kindOf(chatRoomView.roomStore.getValue()) != ThreadRecord.ThreadKind.CORPORATION) {
                    // With an empty adapter the position passed here is -1.
                    chatRoomView.getMessageList().scrollToPosition(adapter.getItemCount() - 1);
                    return;
                } else if (status == null || status.intValue() != 1) {
                    chatRoomView.getMessageList().scrollToPosition(adapter.getItemCount() - 1);
                    return;
                } else {
                    return;
                }
            case 4:
                FenraBexPresenter presenter = (FenraBexPresenter) first;
                View view = (View) second;
                FenraBexItem item = (FenraBexItem) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "it");
                // The image URL list drives the pager, its page indicators and whether either is
                // shown.
                List<String> list = item.requirementImageUrls;
                ViewPager viewPager = (ViewPager) view.findViewById(R.id.hiring_requirement_header_image_view_pager);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.hiring_requirement_header_image_view_pager_selector_layout);
                // An empty list hides both the pager and the indicator row through
                // presenter.toVisibility(false), and the whole image block below is skipped.
                boolean isEmpty = list.isEmpty();
                viewPager.setVisibility(presenter.toVisibility(!isEmpty));
                linearLayout.setVisibility(presenter.toVisibility(!isEmpty));
                if (!isEmpty) {
                    // Each bind goes back to the first page, so a new item never opens on an old
                    // page index.
                    viewPager.setCurrentItem(0);
                    FenraBexImagePagerAdapter imagePagerAdapter = presenter.imagePagerAdapter;
                    Objects.requireNonNull(imagePagerAdapter);
                    // The adapter is updated and notified only when the new list differs from its
                    // current one by equals, which avoids needless redraws when the same URLs are
                    // bound again.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(list, imagePagerAdapter.imageUrls)) {
                        imagePagerAdapter.imageUrls = list;
                        imagePagerAdapter.notifyDataSetChanged();
                    }
                    // The shared adapter is attached again on every bind.
                    viewPager.setAdapter(presenter.imagePagerAdapter);
                    // Earlier page listeners are cleared so only the one added on this bind
                    // remains.
                    viewPager.clearOnPageChangeListeners();
                    // The page listener gets the indicator row, so page changes can update the
                    // dots built below.
                    viewPager.addOnPageChangeListener(new FenraBexBinderBindImagesClosure1x1(linearLayout));
                    // Old dots are removed first; without this, each bind would add another set
                    // next to the old one.
                    linearLayout.removeAllViews();
                    // Dots are drawn only for two or more images; for example, three URLs give
                    // three dots, the first blue and the other two light gray, while a single
                    // image hides the row.
                    if (list.size() > 1) {
                        // 0 is View.VISIBLE; it overrides the visibility set from toVisibility
                        // when there are several images.
                        linearLayout.setVisibility(0);
                        int index = 0;
                        for (String imageUrl : list) {
                            int nextIndex = index + 1;
                            // index can only go negative if the count overflows past
                            // Integer.MAX_VALUE, and that case throws instead of adding a dot.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ImageView imageView = new ImageView(linearLayout.getContext());
                            imageView.setImageResource(index == 0 ? R.drawable.indicator_blue : R.drawable.indicator_light_gray);
                            // -2 is LayoutParams.WRAP_CONTENT for both width and height, so each
                            // dot takes its drawable's size.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            // Adds 10 pixels on the left and right of each dot to space them
                            // apart.
                            layoutParams.setMargins(10, 0, 10, 0);
                            imageView.setLayoutParams(layoutParams);
                            linearLayout.addView(imageView);
                            index = nextIndex;
                        }
                    } else {
                        // 8 is View.GONE, so a single image takes no room for indicators.
                        linearLayout.setVisibility(8);
                    }
                }
                ((TextView) view.findViewById(R.id.hiring_requirement_header_title)).setText(item.title);
                CompanyIconView companyIconView = (CompanyIconView) view.findViewById(R.id.hiring_requirement_header_logo);
                // The header logo and the company detail container below get separate click
                // listeners, both built from the presenter and the current item.
                companyIconView.setOnClickListener(new ViewActionClickListener(presenter, item, 5));
                // Falls back to the icon_company_noimg drawable for the logo; the same call is
                // repeated for the company detail logo further down.
                presenter.requirementStore.loadImage(companyIconView, item.logoImageUrl, R.drawable.icon_company_noimg, true);
                ((TextView) view.findViewById(R.id.hiring_requirement_header_company_name)).setText(item.companyName);
                IncomeLabel incomeLabel = item.minMaxAnnualIncome;
                // The label is null when the item has no income range, and that null both clears
                // the text and hides the income group below.
                String label = incomeLabel != null ? incomeLabel.toLabel(view.getContext()) : null;
                ((TextView) view.findViewById(R.id.hiring_requirement_header_income_value)).setText(label);
                View incomeGroup = view.findViewById(R.id.hiring_requirement_header_income_group);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(incomeGroup, "view.findViewById<Group>…ment_header_income_group)");
                // Shows the income group only when a label was produced.
                ViewUtils.setVisibleIf(incomeGroup, label != null);
                TextView latestUpdateView = (TextView) view.findViewById(R.id.hiring_requirement_header_latest_update_at);
                // The formatted latest-update date is inserted into the
                // job_requirement_header_latest_updated string as its only format argument.
                latestUpdateView.setText(view.getContext().getString(R.string.job_requirement_header_latest_updated, new Object[]{DateFormatter.format(item.latestUpdatedAt, view.getContext())}));
                View jobDescriptionView = view.findViewById(R.id.hiring_requirement_entrance_job_description);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jobDescriptionView, "view.findViewById<View>(…entrance_job_description)");
                // Free-text sections go through bindTextItem, while the structured job description
                // rows below go through bindJobDescriptionItem; each call gets a heading string
                // and the item's value.
                presenter.bindTextItem(jobDescriptionView, R.string.job_requirement_page_job_description, item.jobDescription);
                View experienceView = view.findViewById(R.id.hiring_requirement_entrance_experience);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(experienceView, "view.findViewById<View>(…ment_entrance_experience)");
                presenter.bindTextItem(experienceView, R.string.job_requirement_page_experience, item.experience);
                View personalityView = view.findViewById(R.id.hiring_requirement_entrance_personality);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(personalityView, "view.findViewById<View>(…ent_entrance_personality)");
                presenter.bindTextItem(personalityView, R.string.job_requirement_page_personality, item.personality);
                View incomeView = view.findViewById(R.id.hiring_requirement_job_description_income);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(incomeView, "view.findViewById<View>(…t_job_description_income)");
                presenter.bindJobDescriptionItem(incomeView, R.string.job_requirement_page_income, item.annualIncome);
                View employmentTypeView = view.findViewById(R.id.hiring_requirement_job_description_employment_type);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(employmentTypeView, "view.findViewById<View>(…cription_employment_type)");
                presenter.bindJobDescriptionItem(employmentTypeView, R.string.job_requirement_page_employment_type, item.employmentType);
                View locationView = view.findViewById(R.id.hiring_requirement_job_description_location);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationView, "view.findViewById<View>(…job_description_location)");
                presenter.bindJobDescriptionItem(locationView, R.string.job_requirement_page_location, item.location);
                View workHoursView = view.findViewById(R.id.hiring_requirement_job_description_work_hours);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workHoursView, "view.findViewById<View>(…b_description_work_hours)");
                presenter.bindJobDescriptionItem(workHoursView, R.string.job_requirement_page_work_hours, item.workHours);
                View laborConditionsView = view.findViewById(R.id.hiring_requirement_job_description_labor_conditions);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(laborConditionsView, "view.findViewById<View>(…ription_labor_conditions)");
                presenter.bindJobDescriptionItem(laborConditionsView, R.string.job_requirement_page_labor_conditions, item.laborConditions);
                View vacationView = view.findViewById(R.id.hiring_requirement_job_description_vacation);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vacationView, "view.findViewById<View>(…job_description_vacation)");
                presenter.bindJobDescriptionItem(vacationView, R.string.job_requirement_page_vacation, item.vacation);
                View selectionProcessView = view.findViewById(R.id.process_of_selection);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectionProcessView, "view.findViewById<View>(R.id.process_of_selection)");
                presenter.bindTextItem(selectionProcessView, R.string.job_requirement_page_process_of_selection, item.processOfSelection);
                // Clicking the company detail container calls the presenter through
                // ActionClickListener2, built with the item and 4.
                view.findViewById(R.id.company_detail_container).setOnClickListener(new ActionClickListener2(presenter, item, 4));
                presenter.requirementStore.loadImage((ImageView) view.findViewById(R.id.hiring_requirement_company_detail_logo), item.logoImageUrl, R.drawable.icon_company_noimg, true);
                ((TextView) view.findViewById(R.id.hiring_requirement_company_detail_name)).setText(item.companyName);
                ((TextView) view.findViewById(R.id.hiring_requirement_company_detail_address)).setText(item.companyAddress);
                ((TextView) view.findViewById(R.id.hiring_requirement_company_detail_description)).setText(item.companyDescription);
                View buttonDescriptionView = view.findViewById(R.id.button_description_text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonDescriptionView, "view.findViewById<TextVi….button_description_text)");
                // The description text under the button is shown only for items owned by the
                // user's joined company.
                ViewUtils.setVisibleIf(buttonDescriptionView, item.isOwnedByJoinedCompany);
                TextView interestButton = (TextView) view.findViewById(R.id.hiring_requirement_interest_button);
                // A finished entry disables the button; that branch changes only the text and sets
                // no click listener.
                interestButton.setEnabled(!item.isEntryFinished);
                if (item.isEntryFinished) {
                    interestButton.setText(R.string.job_requirement_page_apply_button_disabled);
                } else if (item.isOwnedByJoinedCompany) {
                    interestButton.setText(R.string.job_ad_details_share_button);
                    interestButton.setOnClickListener(new ItemClickListener(presenter, item, 0));
                } else {
                    interestButton.setText(R.string.job_requirement_page_apply_button);
                    interestButton.setOnClickListener(new ActionClickListener(presenter, 5));
                }
                View relatedEmployeesSection = view.findViewById(R.id.related_employees_section);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relatedEmployeesSection, "sectionView");
                // The related employees section is hidden when the list is empty, but the list is
                // still submitted to the adapter below either way.
                ViewUtils.setVisibleIf(relatedEmployeesSection, !item.relatedEmployees.isEmpty());
                ((TextView) relatedEmployeesSection.findViewById(R.id.view_all)).setOnClickListener(new ClickDispatcher(presenter, 7));
                // submitList runs on every bind, so the adapter always shows the current item's
                // employees.
                presenter.employeesAdapter.submitList(item.relatedEmployees);
                return;
            case 5:
                RecommendCardHandler recommendCardHandler = (RecommendCardHandler) first;
                View cardView = (View) second;
                // Each emitted candidate fills the recommendation card view that was captured when
                // this callback was built.
                LatestCardCandidate candidate = (LatestCardCandidate) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommendCardHandler, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardView, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(candidate, "it");
                DorviRiaView dorviRiaView = (DorviRiaView) cardView.findViewById(R.id.image);
                CardImageLoader cardImageLoader = recommendCardHandler.recommendRepository;
                String cardImageUrl = candidate.imageUrl;
                // A blank image URL, including one made only of whitespace, becomes NoImage
                // instead of a URL image.
                CardImage cardImage = kotlin.text.StringsKt.isBlank(cardImageUrl) ? CardImage.NoImage.INSTANCE : new CardImage.Url(cardImageUrl);
                CardImageBinder.bind(cardImageLoader, cardImage, dorviRiaView);
                ((TextView) cardView.findViewById(R.id.company_name)).setText(candidate.companyName);
                ((TextView) cardView.findViewById(R.id.title)).setText(candidate.title);
                ((TextView) cardView.findViewById(R.id.department)).setText(candidate.department);
                // The candidate id must be a decimal number; Long.parseLong throws
                // NumberFormatException for anything else, before any button listener is set.
                RecommendCardId recommendCardId = new RecommendCardId(Long.parseLong(candidate.id));
                // The yes and no buttons get different listener types with different indexes, but
                // both carry the same card id.
                cardView.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener2(recommendCardHandler, recommendCardId, 5));
                ((TextView) cardView.findViewById(R.id.no_button)).setOnClickListener(new MultiClickListener(recommendCardHandler, recommendCardId, 6));
                return;
            case 6:
                // Delegates to the fragment's static handler with the captured view and the
                // emitted notification flag.
                HomeFragment.onNotificationStateChanged((View) first, (HomeFragment) second, (Boolean) value);
                return;
            case 7:
                PersonCacheDataSource personCacheDataSource = (PersonCacheDataSource) first;
                PersonId cachedPersonId = (PersonId) second;
                // This is the shared-contacts JSON passed in by the doOnSuccess set up in apply
                // case 5.
                JsonNode profileNode = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personCacheDataSource, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cachedPersonId, "$personId");
                PersonSyncApi personSyncApi = personCacheDataSource.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileNode, "it");
                // Writes the fetched JSON to the profile for the same person id that apply case 5
                // captured.
                personSyncApi.updateProfile(cachedPersonId, profileNode);
                return;
            default:
                // Reached for index 8 and above, or any index not listed, so first and second must
                // be a WelriNorRepository and an ActionLogCategory.
                WelriNorRepository welriNorRepository = (WelriNorRepository) first;
                ActionLogCategory kind = (ActionLogCategory) second;
                JsonNode eventsNode = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welriNorRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "$kind");
                // The events are saved inside a realm write transaction, tagged with the captured
                // category; the JSON node is passed through unchecked and may be null.
                welriNorRepository.realmManager.writeTransaction(new SaveWelriNorEvents(kind, eventsNode));
                return;
        }
    }
}
