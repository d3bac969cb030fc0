/*
 * Packs many small RxJava callbacks into one class that serves both as a Function and as a
 * Consumer, choosing the body by an integer index. The constructor stores the index and a receiver
 * object, and both stay fixed for the instance's life. apply and accept each switch on that index,
 * cast the receiver and the incoming item to the types that case expects, and run that one body.
 * The apply bodies return counts, flags, current values or unsubscribed request chains. The accept
 * bodies write responses into storage, update preferences or refresh views. A receiver whose type
 * does not match the index fails with a ClassCastException when the callback first runs.
 */
package app.dispatch4;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ConsumerDispatcher;
import app.callbacks3.InvitationPersonStore;
import app.callbacks3.NewsListSource;
import app.callbacks3.ReplaceNewsItemsTransaction;
import app.card.JsonHelper;
import app.cytatia.OnlineExchangeStatusListener;
import app.chat3.FailAllSendingMessages;
import app.chat3.MessageSendRepository;
import company2.ColleaguesCountStream;
import company2.MapperFunction;
import app.company6.ResponseMapper;
import app.contact.ContactListController;
import app.contacts.shared.OrderedItems;
import app.deeplink.DeviceCodeRequest;
import app.device.SmartDeviceRegistrar;
import app.dispatch.ScanCompletionUseCase;
import app.dispatch5.SingleUseCase;
import app.dispatch5.UseCase;
import helper.ApiProviders;
import app.feed.ads.FeedItemsWithAds;
import app.feed3.PostComposer;
import app.friendcard.PersonCount;
import app.core.types.ValueHolder;
import app.items.ItemList;
import app.jobs.StatusUpdateTask;
import app.jobs.SummaryLoadTask;
import app.list.CompanyPersonList;
import app.list.PersonStatusList;
import app.list.ThresholdList;
import app.mapping2.ApiRealmHolder;
import app.mapping2.ExchangeCodeUseCase;
import app.mapping2.SaveProfileTransaction;
import app.model5.RealmProvider;
import app.news.MappingFunction;
import app.person.detail2.PersonRepository;
import app.person4.PersonSearchSource;
import app.popular.CompanyContext;
import app.popular.DorbeFenLoader;
import app.postdraft.PostDraftStore;
import app.post.item.OGPInfo;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import app.relay.StateRelay;
import labeldata.ResultMapper;
import app.sharedpost.ContentSelector;
import app.sharedpost.CreatePostMenu;
import app.sharedpost.CreatePostView;
import app.account.SignInAndSyncUseCase;
import app.usecase.ContactPagingUseCase;
import app.values.ValueMapper;
import api.client.ApiProvider;
import api.client.CompanyApi;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import connection.ZaldaVikSaver;
import core.option.Option;
import core.option.Some;
import news.NewsPickUpRequirement;
import news.NewsPickUpState;
import news.PopularHiringState;
import cymenia.ProfilePolicyItemKey;
import cymenia.PublicityStatus;
import realm.CollectionChange;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;

// Each switch index selects which callback body this instance runs.
public final class SwitchingCallback implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed at construction. apply handles 0 to 8 and sends every other value, negatives included,
     * to its default body. accept handles 0 to 28 and sends every other value to its own default.
     * The same index therefore selects unrelated bodies in the two methods, so an instance is only
     * meaningful for the role its creator had in mind.
     */
    public final int $switching_field;
    /**
     * Object that every case reads its state from. Its runtime type must match the index or the
     * first cast throws. A null receiver fails the not-null parameter checks in the cases that run
     * them.
     */
    public final Object receiver;

    /**
     * Runs the mapping body for the index and returns a boxed Integer, a Boolean, a stored value
     * or an unsubscribed Single chain, depending on the case.
     */
    @Override
    public Object apply(Object argument) {
        int $this$where = this.$switching_field;
        // Per-call defaults for cases 5 to 8. Case 5 starts from false and only sets true. Cases 6
        // to 8 start from true and only set false, so each returns exactly one comparison result.
        boolean it = false;
        boolean hidden = true;
        switch ($this$where) {
            case 0: {
                CardDataSource this$0 = (CardDataSource) this.receiver;
                // The change payload is never read here. Each collection change only triggers a
                // fresh count.
                CollectionChange collectionChange = (CollectionChange) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                RealmProvider this_where = this$0.realmProvider;
                // An empty profile name skips the query and yields 0. For example, the name ""
                // returns 0 without touching the database.
                String name = this$0.accountProvider.getAccount(false).profile.name;
                if (name.length() != 0) {
                    // The query result is read as a Number and unboxed to int. A non-numeric
                    // result would throw a ClassCastException.
                    return ((Number) this_where.readQuery(new CheckAllInvitationPersonUseCase(name))).intValue();
                }
                return 0;
            }
            case 1: {
                ValueHolder this$02 = (ValueHolder) this.receiver;
                // Cases 1 to 3 ignore the incoming item. Each emission simply re-reads the
                // receiver's current value, turning a change signal into the latest value.
                kotlin.Unit unit = (kotlin.Unit) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                return this$02.getValue();
            }
            case 2: {
                ColleaguesCountStream this$03 = (ColleaguesCountStream) this.receiver;
                ItemList.Change change = (ItemList.Change) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                return this$03.getValue();
            }
            case 3: {
                PersonCount this$04 = (PersonCount) this.receiver;
                CardEvent event = (CardEvent) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                return this$04.getValue();
            }
            case 4: {
                DorbeFenLoader this$05 = (DorbeFenLoader) this.receiver;
                NewsPickUpRequirement newsPickUpRequirement = (NewsPickUpRequirement) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Publishes a success state that carries the requirement and a loading sub-state
                // before any network work starts. Observers can therefore show the requirement
                // while its content is still loading.
                StateRelay<NewsPickUpState> stateRelay = this$05.stateRelay;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newsPickUpRequirement, "newsPickUpRequirement");
                PopularHiringState.LoadingState loadingState = PopularHiringState.LoadingState.instance;
                stateRelay.accept(new NewsPickUpState.NewsPickUpSuccess(newsPickUpRequirement, loadingState));
                CompanyContext this_loadPickUpContent = this$05.companyContext;
                PublishedRequirementUrl url = newsPickUpRequirement.publishedRequirementUrl;
                // Throws a NullPointerException when the context is null, before the API is looked
                // up.
                Objects.requireNonNull(this_loadPickUpContent);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                // Two company ids are involved. The API instance is chosen by the context's
                // company id, while the request uses the company id and path taken from the
                // requirement's published URL.
                io.reactivex.rxjava3.core.Single call = ((CompanyApi) ApiProvider.getApi(this_loadPickUpContent.companyId, null, 1, null))
                        .getRequirement(url.companyId.value, url.path);
                ResponseMapper tag = ResponseMapper.MAPPER_29;
                Objects.requireNonNull(call);
                // Each wrapper below takes the previous stage as its source, so the stages run in
                // this order on subscription. Nothing is requested here. The assembled chain is
                // returned unsubscribed and only runs when the caller subscribes to it.
                io.reactivex.rxjava3.internal.operators.single.SingleMap mapped = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(call, tag);
                lc.p_2 titled = new lc.p_2<>(mapped, MappingFunction.TITLE_TO_UNIT, null);
                io.reactivex.rxjava3.internal.operators.single.SingleMap listMapped = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(titled, ResultMapper.LIST_MAPPER);
                lc.p_2 converted = new lc.p_2<>(listMapped, ValueMapper.CONVERT_21, null);
                // These stages capture the requirement and the loader, so the later steps can
                // combine the response with them.
                io.reactivex.rxjava3.internal.operators.single.SingleMap dispatched = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(converted, new ConsumerDispatcher(newsPickUpRequirement, 8));
                lc.h_2 flatMapped = new lc.h_2<>(dispatched, new ConsumerDispatcher(this$05, 2));
                return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(flatMapped, MapperFunction.INSTANCE);
            }
            case 5: {
                FeedItemsWithAds this$06 = (FeedItemsWithAds) this.receiver;
                ItemList.Change change = (ItemList.Change) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                // True only when the ad store holds at least one item. A size of 0 gives false.
                if (this$06.feedAdsStore.getSize() > 0) {
                    it = true;
                }
                return it;
            }
            case 6: {
                ThresholdList this$07 = (ThresholdList) this.receiver;
                ItemList.Change change = (ItemList.Change) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Returns whether the list has items. Size 3 gives true, and size 0 sets hidden to
                // false and returns false.
                if (this$07.getSize() <= 0) {
                    hidden = false;
                }
                return hidden;
            }
            case 7: {
                PersonStatusList this$08 = (PersonStatusList) this.receiver;
                ItemList.Change change = (ItemList.Change) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Same rule as case 6, but measured on the receiver's persons list rather than on
                // the receiver itself.
                if (this$08.persons.getSize() <= 0) {
                    hidden = false;
                }
                return hidden;
            }
            case 8: {
                CompanyPersonList this$09 = (CompanyPersonList) this.receiver;
                ItemList.Change change = (ItemList.Change) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Same rule again, measured on the receiver's own size.
                if (this$09.getSize() <= 0) {
                    hidden = false;
                }
                return hidden;
            }
            default: {
                // Every apply index other than 0 to 8 lands here. The incoming item must be the
                // device code string.
                SmartDeviceRegistrar this$010 = (SmartDeviceRegistrar) this.receiver;
                String deviceCode = (String) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Builds the request body as a nested JSON object, for example
                // {"smart_devices":{"device_code":"abc"}} for the code "abc". The inner node is
                // attached by reference, so the order of the two set calls does not change the
                // result.
                ObjectNode create = JsonNodeFactory.instance.objectNode();
                ObjectNode create2 = JsonNodeFactory.instance.objectNode();
                create2.set("device_code", JsonNodeFactory.instance.textNode(deviceCode));
                create.set("smart_devices", create2);
                // A new factory is created on every call, and the request is only described here.
                // The returned Single carries it out when subscribed.
                io.reactivex.rxjava3.core.Single call2 = this$010.httpClient.create(new SmartDeviceRegistrar.Factory()).execute(new DeviceCodeRequest(create));
                ResultMapper tag2 = ResultMapper.OBJECT_MAPPER;
                Objects.requireNonNull(call2);
                return new lc.q_2<>(call2, tag2);
            }
        }
    }

    /**
     * Runs the side-effect body for the index and returns nothing. Every index other than 0 to 28
     * falls to the default body at the end.
     */
    @Override
    public void accept(Object p0) {
        int $this$where = this.$switching_field;
        switch ($this$where) {
            case 0: {
                // Case 0 hands the whole received JSON node to a write transaction on the holder's
                // realm manager.
                ApiRealmHolder uResponse = (ApiRealmHolder) this.receiver;
                JsonNode ankenItem = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uResponse, "this$0");
                uResponse.realmManager.writeTransaction(new SaveProfileTransaction(ankenItem));
                return;
            }
            case 1: {
                MessageSendRepository this$0 = (MessageSendRepository) this.receiver;
                // The error's content is never inspected. Any failure marks all messages that are
                // still sending as failed, in one transaction.
                Throwable throwable = (Throwable) p0;
                Pattern pattern = MessageSendRepository.lineBreakPattern;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.database.writeTransaction(FailAllSendingMessages.INSTANCE);
                return;
            }
            case 2: {
                ScanCompletionUseCase this$02 = (ScanCompletionUseCase) this.receiver;
                kotlin.Unit unit = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppPreferences preferences = this$02.sharedPreferences;
                // The flag is written through its Kotlin property delegate, which takes the owning
                // object and the property's metadata. Each emission sets it to true, so repeats
                // are harmless.
                preferences.isTookPhotoOfBusinessCard.setValue(preferences, AppPreferences.$$delegatedProperties[16], true);
                return;
            }
            case 3: {
                SignInAndSyncUseCase this$03 = (SignInAndSyncUseCase) this.receiver;
                kotlin.Unit unit = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Starts a sync each time the sign-in step emits.
                this$03.syncService.sync(false, ApiProviders.INSTANCE);
                return;
            }
            case 4: {
                NewsListSource this$04 = (NewsListSource) this.receiver;
                List list = (List) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // Writes the received list through the transaction runner in one transaction, so a
                // failure does not leave it half applied.
                this$04.transactionRunner.writeTransaction(new ReplaceNewsItemsTransaction(list));
                return;
            }
            case 5: {
                InvitationPersonStore this$05 = (InvitationPersonStore) this.receiver;
                JsonNode unused = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The response body is ignored. Its arrival only triggers the stored use case.
                this$05.singleUseCase.execute();
                return;
            }
            case 6: {
                ExchangeCodeUseCase this$06 = (ExchangeCodeUseCase) this.receiver;
                OnlineCytaTiaStatus it = (OnlineCytaTiaStatus) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The extra field is cast to the listener type, so any other type stored there
                // throws here.
                OnlineExchangeStatusListener onlineExchangeStatusListener = (OnlineExchangeStatusListener) this$06.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                onlineExchangeStatusListener.onStatus(it);
                return;
            }
            case 7: {
                PersonSearchSource this$07 = (PersonSearchSource) this.receiver;
                JsonNode uResponse2 = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                PersonRepository personRepository = this$07.personRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uResponse2, "it");
                // Only the "person" child of the response is passed on to be saved as person
                // detail.
                personRepository.saveDetailFromJson(JsonHelper.getChild(uResponse2, "person"));
                return;
            }
            case 8: {
                SendProfileCardUseCase this$08 = (SendProfileCardUseCase) this.receiver;
                kotlin.Unit unit2 = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Reloads the preferences after a profile card has been sent.
                this$08.preferences.refresh();
                return;
            }
            case 9:
                // Cases 9, 11, 12, 14, 17, 19, 20, 21, 24 and 27 just forward the receiver and the
                // typed item to a static handler on the receiver's class.
                HiringRequirementsWebViewActivity.handleLoadResult((HiringRequirementsWebViewActivity) this.receiver, (UseCase.UseCaseEvent) p0);
                return;
            case 10: {
                ChatRoomFooterIconsPresenter this$09 = (ChatRoomFooterIconsPresenter) this.receiver;
                String template = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
                // An empty template shows the default template string resource instead. A
                // non-empty template is shown unchanged.
                this$09.getTemplateText().setText(template.length() == 0 ? this$09.context.getString(R.string.v8_activity_chat_room_template_message_default) : template);
                return;
            }
            case 11:
                FenraBexPositiveReactionDialogFragment.dismissFragment((FenraBexPositiveReactionDialogFragment) this.receiver, (UseCase.UseCaseEvent) p0);
                return;
            case 12:
                EightTeamAppealLandingPageFragment.onPromotionReloaded((EightTeamAppealLandingPageFragment) this.receiver, (UseCase.UseCaseEvent.Success) p0);
                return;
            case 13: {
                PostComposer this$012 = (PostComposer) this.receiver;
                OGPInfo ogpInfo = (OGPInfo) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$012, "this$0");
                PostDraftStore postDraftStore = this$012.postRepository;
                String url = ogpInfo.url;
                Objects.requireNonNull(postDraftStore);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                SharedPreferences preferences = postDraftStore.sharedPreferences;
                SharedKey createPost_url_history = SharedKey.SHARED_KEY_CREATE_POST_URL_HISTORY;
                // Reads the stored URL history under the key's enum name, and uses an empty set
                // when nothing has been stored yet.
                Set<String> history = preferences.getStringSet(createPost_url_history.name(), kotlin.collections.SetsKt.emptySet());
                sd.j_2.f0(history);
                // The result is written back under the same key name. apply commits the edit to
                // memory at once and saves it to disk in the background.
                postDraftStore.sharedPreferences.edit().putStringSet(createPost_url_history.name(), id.z_2.a1(history, url)).apply();
                return;
            }
            case 14:
                CreatePostActivity.finishAfterEdit((CreatePostActivity) this.receiver, (UseCase.UseCaseEvent) p0);
                return;
            case 15: {
                CreatePostMenu this$014 = (CreatePostMenu) this.receiver;
                kotlin.Unit unit3 = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$014, "this$0");
                // Notifies the listener first and then pushes false to hide the menu, so the click
                // is reported even though the menu closes.
                this$014.listener.onHiringUrlIconClick();
                this$014.menuVisibility.accept(Boolean.FALSE);
                return;
            }
            case 16: {
                CreatePostView this$015 = (CreatePostView) this.receiver;
                PostComposer.PostState it4 = (PostComposer.PostState) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$015, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it4, "it");
                PostComposer.PostState state = it4;
                // The tag area is only shown for a non-compact view in a resolved state whose link
                // info has tag candidates. Every other state falls through to the hide step below.
                if (!this$015.isCompact && (state instanceof PostComposer.PostState.ResolvedState)) {
                    PostComposer.PostState.ResolvedState unresolvedSharedPost = (PostComposer.PostState.ResolvedState) state;
                    if (!unresolvedSharedPost.getOgpInfo().tagCandidates.isEmpty()) {
                        this$015.getCompanyTagArea().setVisibility(0);
                        // Whether any company tag is selected decides both the text and its
                        // colour. With tags, the joined names appear in very dark gray. Without
                        // tags, the "not set" string appears in light gray.
                        boolean selectedTagAvailable = !unresolvedSharedPost.getSelectedCompanyTags().isEmpty();
                        String separator = this$015.context.getString(R.string.feed_create_post_company_tag_separation);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separator, "context.getString(R.stri\u2026t_company_tag_separation)");
                        String selectedTagString = this$015.context.getString(R.string.feed_create_post_not_set);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedTagString, "context.getString(R.stri…feed_create_post_not_set)");
                        String joinedTags = id.n_2.c0(unresolvedSharedPost.getSelectedCompanyTags(), separator, null, null, 0, null, ContentSelector.INSTANCE, 30);
                        // The text view is fetched through the holder once for the text and once
                        // for the colour. Both calls must resolve to the same view for the two
                        // updates to match.
                        Object tagsText = this$015.selectedTagsText.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tagsText, "<get-selectedTagsText>(...)");
                        ((TextView) tagsText).setText(selectedTagAvailable ? joinedTags : selectedTagString);
                        int colorRes = selectedTagAvailable ? R.color.very_dark_gray : R.color.light_gray;
                        Object coloredTagsText = this$015.selectedTagsText.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coloredTagsText, "<get-selectedTagsText>(...)");
                        ((TextView) coloredTagsText).setTextColor(ContextCompat.getColor(this$015.context, colorRes));
                        return;
                    }
                }
                // 8 is View.GONE, so the area takes up no layout space here, while the 0 used
                // above is View.VISIBLE.
                this$015.getCompanyTagArea().setVisibility(8);
                return;
            }
            case 17:
                CreatePostUrlEditActivity.setMenuEnabled((MenuItem) this.receiver, (Boolean) p0);
                return;
            case 18: {
                // Case 18 adapts a Kotlin one-argument function to a Consumer by passing each
                // string straight through to it.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.receiver;
                String p02 = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(p02);
                return;
            }
            case 19:
                ManageFollowingCompaniesActivity.onLoadStateChanged((ManageFollowingCompaniesActivity) this.receiver, (UseCase.UseCaseEvent) p0);
                return;
            case 20:
                InvitationPersonListActivity.updateSendCount((InvitationPersonListActivity) this.receiver, (Integer) p0);
                return;
            case 21:
                LabelAttachActivity.updateClearButtonVisibility((LabelAttachActivity) this.receiver, (String) p0);
                return;
            case 22: {
                ContactPagingUseCase this$019 = (ContactPagingUseCase) this.receiver;
                JsonNode it7 = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$019, "this$0");
                OrderedItems orderedItems = this$019.orderSource;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it7, "it");
                // Binds the JSON using the order currently held by the same source, so the
                // existing ordering is kept.
                orderedItems.bind(it7, this$019.orderSource.getOrder());
                return;
            }
            case 23:
                ((ImageView) this.receiver).setImageDrawable((Drawable) p0);
                return;
            case 24:
                PopularFenraBexDetailActivity.bindRequirement((PopularFenraBexDetailActivity) this.receiver, (Option) p0);
                return;
            case 25: {
                ContactListController this$021 = (ContactListController) this.receiver;
                List list2 = (List) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$021, "this$0");
                // Hands the new list to the adapter, which works out the update against the list
                // it currently holds.
                this$021.listAdapter.submitList(list2);
                return;
            }
            case 26: {
                // Only Error and Success stop the refresh spinner. Any other event kind, or a null
                // event, leaves the spinner as it is.
                if (((UseCase.UseCaseEvent) p0) instanceof UseCase.UseCaseEvent.Error) {
                    ((SwipeRefreshLayout) this.receiver).setRefreshing(false);
                    return;
                } else if (((UseCase.UseCaseEvent) p0) instanceof UseCase.UseCaseEvent.Success) {
                    ((SwipeRefreshLayout) this.receiver).setRefreshing(false);
                    return;
                }
                return;
            }
            case 27:
                WelrerioVirtualCardReceivedActivity.showErrorDialog((WelrerioVirtualCardReceivedActivity) this.receiver, (UseCase.UseCaseEvent.Error) p0);
                return;
            case 28: {
                // Case 28 reads a "policy" object that maps item names to numeric publicity codes,
                // and saves each known item with its status.
                SummaryLoadTask this$023 = (SummaryLoadTask) this.receiver;
                JsonNode item = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$023, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "it");
                // A response without "policy" saves nothing.
                JsonNode jsonNode = item.get("policy");
                if (jsonNode != null) {
                    Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
                    if (fields != null) {
                        while (fields.hasNext()) {
                            Map.Entry<String, JsonNode> kv = fields.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(kv, "(itemName, statusValue)");
                            String structName = kv.getKey();
                            JsonNode jsonNode2 = kv.getValue();
                            ProfilePolicyItemKey.Companion companion = ProfilePolicyItemKey.Companion;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(structName, "itemName");
                            Objects.requireNonNull(companion);
                            // Find the policy item whose JSON key matches this entry's name.
                            Iterator it8 = ProfilePolicyItemKey.myProfilePolicyItemKeys.iterator();
                            Object matchedKey = null;
                            while (it8.hasNext()) {
                                Object element = it8.next();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProfilePolicyItemKey) element).getMyProfilePolicyJsonKey(), structName)) {
                                    matchedKey = element;
                                    break;
                                }
                            }
                            // A name that matches no known policy key gives an empty Option, and
                            // that entry is skipped silently.
                            Option target = core.option.Option.of(matchedKey);
                            if (target instanceof Some) {
                                PublicityStatus.Companion publicityStatusCompanion = PublicityStatus.Companion;
                                // Jackson's asInt gives 0 for values that are not numeric, so such
                                // an entry is looked up as code 0.
                                int asInt = jsonNode2.asInt();
                                Objects.requireNonNull(publicityStatusCompanion);
                                PublicityStatus publicityStatus = null;
                                for (PublicityStatus candidate : PublicityStatus.values()) {
                                    if (candidate.getMyProfilePolicyJsonValue() == asInt) {
                                        publicityStatus = candidate;
                                        break;
                                    }
                                }
                                // A code with no matching status throws. For example, the code 5
                                // with no match raises "5 is unexpected value." Entries saved
                                // earlier in the loop stay saved, and the rest are not processed.
                                if (publicityStatus == null) {
                                    throw new IllegalArgumentException(asInt + " is unexpected value.");
                                }
                                // Saves the matched key with the status wrapped in an Option.
                                this$023.publicityStore.save((ProfilePolicyItemKey) ((Some) target).value, core.option.Option.of(publicityStatus));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every accept index other than 0 to 28 lands here. The whole JSON response is
                // passed to the receiver's saver.
                StatusUpdateTask this$024 = (StatusUpdateTask) this.receiver;
                JsonNode uResponse8 = (JsonNode) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$024, "this$0");
                ZaldaVikSaver zaldaVikSaver = this$024.metricsSource;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uResponse8, "it");
                zaldaVikSaver.save(uResponse8);
                return;
            }
        }
    }

    /**
     * The receiver comes first and the index second. Neither is validated here, so a mismatch only
     * shows up when the callback runs.
     */
    public SwitchingCallback(Object argument, int where) {
        this.$switching_field = where;
        this.receiver = argument;
    }
}
