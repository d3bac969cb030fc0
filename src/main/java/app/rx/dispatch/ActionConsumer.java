/*
 * Lets many unrelated RxJava subscriptions share one Consumer class. Each instance pairs a target
 * object with an integer kind. On each value, accept casts both the target and the value to the
 * types that kind expects, then acts on them. Some kinds persist server JSON or lists through a
 * repository or transaction runner held by the target, some change a view, and others pass the
 * value to a static handler on an activity or fragment. Kind and target are fixed at construction,
 * so the caller must supply a target of the type its kind casts to, or the first value throws
 * ClassCastException.
 */
package app.rx.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fasterxml.jackson.databind.JsonNode;

import app.account.SignInAndSyncUseCase;
import app.ad2.PlacedAd;
import app.ads.AdRequirementUseCase;
import app.cache.tasks.CardListProvider;
import app.cache.tasks.ItemsSaveTransaction;
import app.dispatch.ContactSyncUseCase;
import app.chat2.ClearSendingMessages;
import app.chat2.RenameRoomUseCase;
import app.chat2.SaveRoomListJson;
import app.chat2.StampSendUseCase;
import app.chat.list.ChatRoomView;
import compose.CreatePostModel;
import app.company3.SwitchDispatcher;
import app.postdraft.PostDraftStore;
import welrerio.exchange.ExchangeAction;
import exchange.VirtualCardResult;
import hiring.HiringRequirementStore;
import app.fenrabex.RecommendedFenraBexPostUseCase;
import app.model.PersonRecord;
import label.presenters.ListActivityDisposer;
import locale.LocaleUtils;
import app.feed.mention.PostMessageUpdater;
import app.feed.mention.PostNodeWriter;
import net.eightapp.R;
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.mention.MentionableMessage;
import app.callbacks3.NewsSyncTask;
import app.callbacks3.ReplaceServiceMessagesTransaction;
import ocr.DeleteAllOcrTransaction;
import app.usecase.CurrentPersonUseCase;
import postsend.PostMessageCallable;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import app.company4.RoomReactionSender;
import recommendation.CollaboratablePeopleRecommendationRepository;
import app.chat4.JsonNodeCallback;
import app.chat4.PreviewVisibility;
import app.sharedpost.CreatePostView;
import sharedpost.PostComposer;
import appreset.BackgroundSyncScheduler;
import app.tasks.StatusFetchTask;
import app.dispatch5.UseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/** Forwards each consumed value to the action selected by {@code kind}. */
public final class ActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Read afresh on every accept call; it decides both how target is cast and what is done with
     * the emitted value.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the kind, e.g. an AdRequirementUseCase
     * for kind 1 or a Toolbar for kind 28.
     */
    public final Object target;

    /**
     * The argument order is target first, kind second; nothing is validated here, so a mismatched
     * pair only fails when accept first runs.
     */
    public ActionConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // Shared flag used by kinds 2, 8 and 23; it starts true on every call, and each of those
        // branches clears it when its own test fails.
        boolean condition = true;
        // Every branch returns right after its action, so one value never triggers two branches;
        // the value's type is checked only by the casts.
        switch (kind) {
            // Takes a String tag target and a Throwable value; after the tag check it returns
            // without rethrowing, so the error stops here.
            case 0:
                String tag = (String) this.target;
                Throwable error = (Throwable) obj;
                // Each Intrinsics check in this method throws as soon as its argument is null, so
                // a null target or value stops its branch at that point.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "$tag");
                if (error != null) {
                    error.getMessage();
                    return;
                }
                return;
            // Saves the placed ads one at a time in list order; an empty list saves nothing, and
            // an exception from save ends the loop, leaving the earlier ads saved.
            case 1:
                AdRequirementUseCase adRequirementUseCase = (AdRequirementUseCase) this.target;
                Iterable list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adRequirementUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "ads");
                Iterator adIterator = list.iterator();
                while (adIterator.hasNext()) {
                    adRequirementUseCase.adRepository.save((PlacedAd) adIterator.next());
                }
                return;
            // Turns the countries JSON into PersonRecord rows, saves them all in one
            // ItemsSaveTransaction, and then picks a default country code only if none is stored
            // yet.
            case 2:
                CardListProvider cardListProvider = (CardListProvider) this.target;
                JsonNode countriesJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardListProvider, "this$0");
                // JsonNode.get returns null for a missing key, which the next check turns into an
                // immediate failure before anything is saved.
                Iterable countries = countriesJson.get("eight_countries");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countries, "json.get(\"eight_countries\")");
                // Only presizes the list: the capacity is the size when the argument is a
                // java.util.Collection, otherwise 10.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(countries, 10));
                for (JsonNode countryNode : (Iterable<JsonNode>) countries) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countryNode, "it");
                    PersonRecord record = new PersonRecord();
                    record.code = app.card.JsonNodeExtensionsKt.getString(countryNode, "code");
                    record.name = app.card.JsonNodeExtensionsKt.getString(countryNode, "name");
                    // The time_zones node is kept as its raw JSON text, e.g. an array becomes the
                    // string ["Asia/Tokyo"], and is interpreted again in the lookup below; a
                    // missing key makes this toString call throw.
                    String timeZones = countryNode.get("time_zones").toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeZones, "json.get(\"time_zones\").toString()");
                    record.timeZones = timeZones;
                    arrayList.add(record);
                }
                // All records are written before the preference check, so the saved list is
                // refreshed even when a country code is already stored.
                cardListProvider.networkProvider.execute(new ItemsSaveTransaction(arrayList));
                AppPreferences appPreferences = cardListProvider.cacheStore;
                Objects.requireNonNull(appPreferences);
                // The empty default stands for "nothing stored"; any non-empty stored code clears
                // condition and skips the selection entirely.
                if (appPreferences.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, "").length() != 0) {
                    condition = false;
                }
                if (condition) {
                    // No country stored yet: pick the first country whose time zones include the device's
                    String timeZoneId = TimeZone.getDefault().getID();
                    // obj is reused as the search result: it ends as the first record whose zones
                    // contain the device ID, or null once the iterator is exhausted.
                    Iterator countryIterator = arrayList.iterator();
                    while (true) {
                        if (!countryIterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = countryIterator.next();
                        PersonRecord personRecord = (PersonRecord) obj;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeZoneId, "timeZoneId");
                        // The record's time-zone text and String[].class go to the clock member,
                        // and the result is then used as an array of zone IDs.
                        Object zones = cardListProvider.clock.b(personRecord.getTimeZones(), String[].class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zones, "gson.fromJson(this.timeZ…rray<String>::class.java)");
                        // Exact string match, e.g. a device zone of "Asia/Kolkata" matches only a
                        // record listing that same ID; the first match in list order wins.
                        boolean contains = id.f_2.q0((Object[]) zones).contains(timeZoneId);
                        if (contains) {
                            break;
                        }
                    }
                    PersonRecord personRecord2 = (PersonRecord) obj;
                    String countryCode = personRecord2 != null ? personRecord2.getCode() : null;
                    // Reached when no record matched, the list was empty, or the match had no
                    // code; a Japan locale then stores "JP" and any other locale stores "IN".
                    if (countryCode == null) {
                        countryCode = LocaleUtils.isJapan(cardListProvider.context) ? "JP" : "IN";
                    }
                    appPreferences.setCountryCode(countryCode);
                    return;
                }
                return;
            // Clears local contact data in a fixed sequence: friend card photos, all OCR rows via
            // one transaction, then the local and remote contact sources and the friend, label and
            // settings repositories; an exception in one step skips the rest. The Unit value only
            // triggers the work.
            case 3:
                ContactSyncUseCase contactSyncUseCase = (ContactSyncUseCase) this.target;
                kotlin.Unit contactUnit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactSyncUseCase, "this$0");
                contactSyncUseCase.getPersonDao().deletePhotosByCardKind(Card.CardKind.Friend);
                contactSyncUseCase.getContactRepository().transactionRunner.execute(DeleteAllOcrTransaction.INSTANCE);
                contactSyncUseCase.getContactLocalSource().reset();
                contactSyncUseCase.getContactRemoteSource().clear();
                contactSyncUseCase.getFriendRepository().clear();
                contactSyncUseCase.getLabelRepository().clear();
                contactSyncUseCase.getSettingsRepository().clear();
                return;
            // Hands the post JSON unchanged to the target's repository for saving.
            case 4:
                RecommendedFenraBexPostUseCase recommendedFenraBexPostUseCase = (RecommendedFenraBexPostUseCase) this.target;
                JsonNode postJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommendedFenraBexPostUseCase, "this$0");
                HiringRequirementStore fenraBexStore = recommendedFenraBexPostUseCase.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(postJson, "it");
                fenraBexStore.save(postJson);
                return;
            case 5:
                SignInAndSyncUseCase signInAndSyncUseCase = (SignInAndSyncUseCase) this.target;
                kotlin.Unit signInUnit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signInAndSyncUseCase, "this$0");
                // The stored number comes from the fcm_notification_version integer resource, so
                // it reflects the version built into the app; the emitted Unit carries no data.
                signInAndSyncUseCase.userRepository.saveNotificationVersion(signInAndSyncUseCase.context.getResources().getInteger(R.integer.fcm_notification_version));
                return;
            case 6:
                NewsSyncTask newsSyncTask = (NewsSyncTask) this.target;
                List messages = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsSyncTask, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messages, "it");
                // Replaces the stored service messages with the emitted list inside one
                // transaction.
                newsSyncTask.transactionRunner.execute(new ReplaceServiceMessagesTransaction(messages));
                return;
            case 7:
                EditMyIconFragment.onPhotoSetResult((EditMyIconFragment) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 8:
                BackgroundSyncSchedulerCallbacks backgroundSyncSchedulerCallbacks = (BackgroundSyncSchedulerCallbacks) this.target;
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundSyncSchedulerCallbacks, "this$0");
                // Both pair members are unboxed into primitives, so a null in s or t throws here.
                boolean syncImmediately = (Boolean) pair.s;
                boolean enabled = (Boolean) pair.t;
                // When enabled, a true s schedules a sync with delay 0, while a false s schedules
                // at syncIntervalMillis only if no timer exists yet; either way FALSE is then
                // pushed to resumedSubject. When disabled, the timer is cancelled and nothing is
                // pushed.
                if (enabled) {
                    if (syncImmediately) {
                        backgroundSyncSchedulerCallbacks.context.scheduleSync(0L);
                    } else if (!syncImmediately) {
                        BackgroundSyncScheduler backgroundSyncScheduler = backgroundSyncSchedulerCallbacks.context;
                        // An existing timer is left alone, so a repeated enabled emission with a
                        // false s makes no second scheduleSync call.
                        if (backgroundSyncScheduler.syncTimer != null) {
                            condition = false;
                        }
                        if (condition) {
                            backgroundSyncScheduler.scheduleSync(backgroundSyncScheduler.syncIntervalMillis);
                        }
                    }
                    backgroundSyncSchedulerCallbacks.resumedSubject.accept(Boolean.FALSE);
                    return;
                }
                if (!enabled) {
                    backgroundSyncSchedulerCallbacks.context.cancelTimer();
                    return;
                }
                return;
            case 9:
                ChatRoomActivity.finishOnEvent((ChatRoomActivity) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 10:
                ChatRoomView chatRoomView = (ChatRoomView) this.target;
                PreviewVisibility previewVisibility = (PreviewVisibility) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                // -1 stands for "no mapping", so a null visibility falls through to the final
                // branch and leaves the view unchanged.
                int mapping = -1;
                if (previewVisibility != null) {
                    mapping = ChatRoomView.SwitchMaps.$SwitchMap$room$PreviewVisibility[previewVisibility.ordinal()];
                }
                // Table entry 1 shows the reply template area (View.VISIBLE is 0), and entry 2
                // hides it (View.GONE is 8); any other entry does nothing.
                if (mapping == 1) {
                    ((View) chatRoomView.replyTemplateArea.getValue()).setVisibility(0);
                    return;
                } else if (mapping == 2) {
                    ((View) chatRoomView.replyTemplateArea.getValue()).setVisibility(8);
                    return;
                } else {
                    return;
                }
            case 11:
                StampSendUseCase stampSendUseCase = (StampSendUseCase) this.target;
                kotlin.Unit clearUnit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampSendUseCase, "this$0");
                // Runs ClearSendingMessages on the user store; the counterpart in SwitchConsumer
                // kind 11 runs MarkSendingMessagesFailed when the same use case reports an error.
                stampSendUseCase.userStore.execute(ClearSendingMessages.INSTANCE);
                return;
            case 12:
                RenameRoomUseCase renameRoomUseCase = (RenameRoomUseCase) this.target;
                JsonNode roomJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renameRoomUseCase, "this$0");
                // Wraps the room JSON in a SaveRoomListJson transaction and runs it on the room
                // store.
                renameRoomUseCase.roomStore.execute(new SaveRoomListJson(roomJson));
                return;
            case 13:
                RoomReactionSender roomReactionSender = (RoomReactionSender) this.target;
                JsonNode reactionJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomReactionSender, "this$0");
                JsonNodeCallback jsonNodeCallback = roomReactionSender.mapper;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reactionJson, "it");
                // Forwards the reaction JSON unchanged to the target's JsonNodeCallback.
                jsonNodeCallback.accept(reactionJson);
                return;
            case 14:
                FenraBexActivity.onLoadResult((FenraBexActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 15:
                CreatePostModel createPostModel = (CreatePostModel) this.target;
                kotlin.Pair draftPair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPostModel, "this$0");
                PostDraftStore postDraftStore = createPostModel.postRepository;
                // The pair's s member holds the message and t holds the post state; both must be
                // non-null before the post callable is built.
                MentionableMessage mentionableMessage = (MentionableMessage) draftPair.s;
                CreatePostModel.PostState postState = (CreatePostModel.PostState) draftPair.t;
                Objects.requireNonNull(postDraftStore);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mentionableMessage, "message");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postState, "optionalInfo");
                // Posting runs on the scheduler from io.reactivex.rxjava3.schedulers.Schedulers.io(), and its result is handled by
                // SwitchDispatcher kind 14; this call does not wait for it.
                io.reactivex.rxjava3.core.Single.create(new PostMessageCallable(postDraftStore, mentionableMessage, postState)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).b(new fc.h_2<>(new SwitchDispatcher(postDraftStore, 14), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING));
                return;
            case 16:
                PostMessageUpdater postMessageUpdater = (PostMessageUpdater) this.target;
                JsonNode responseJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postMessageUpdater, "this$0");
                // Only the "post" child of the response is written; if that key is missing, get
                // returns null and that null is what reaches PostNodeWriter.
                postMessageUpdater.postApi.execute(new PostNodeWriter(responseJson.get("post")));
                return;
            case 17:
                CreatePostActivity.finishWithShareResult((CreatePostActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 18:
                CreatePostView createPostView = (CreatePostView) this.target;
                Editable editable = (Editable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPostView, "this$0");
                // Replaces the whole edit text content with the emitted Editable.
                createPostView.getEditText().setText(editable);
                return;
            case 19:
                PostComposer postComposer = (PostComposer) this.target;
                String url = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postComposer, "this$0");
                CreatePostModel model = postComposer.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "it");
                // Uses the composer's current model together with the emitted URL, so each new URL
                // triggers one loadOgp call.
                postComposer.loadOgp(model, url);
                return;
            case 20:
                ManageFollowingCompaniesActivity.onFollowingCompaniesChanged((ManageFollowingCompaniesActivity) this.target, (List) obj);
                return;
            case 21:
                ListActivityDisposer listActivityDisposer = (ListActivityDisposer) this.target;
                UseCase.UseCaseEvent useCaseEvent = (UseCase.UseCaseEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listActivityDisposer, "this$0");
                // Success shows the update toast and then finishes the activity, which happens
                // even when no application context was available for the toast; Error goes to the
                // navigator, and any other event is ignored.
                if (useCaseEvent instanceof UseCase.UseCaseEvent.Success) {
                    Context applicationContext = listActivityDisposer.activity.getApplicationContext();
                    if (applicationContext != null) {
                        String string = applicationContext.getString(R.string.contact_tag_edit_toast_success_update_tag_toast);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "it.getString(resId)");
                        androidx.concurrent.futures.a_2.j(applicationContext, string, 8, new Handler(Looper.getMainLooper()));
                    }
                    listActivityDisposer.activity.finish();
                } else if (useCaseEvent instanceof UseCase.UseCaseEvent.Error) {
                    r0.b_2 navigator = listActivityDisposer.navigator;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(useCaseEvent, "event");
                    navigator.a((UseCase.UseCaseEvent.Error) useCaseEvent);
                }
                return;
            case 22:
                LabelAttachActivity.showAttachFailure((LabelAttachActivity) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 23:
                StatusFetchTask statusFetchTask = (StatusFetchTask) this.target;
                JsonNode statusJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusFetchTask, "this$0");
                AppPreferences appPreferences2 = statusFetchTask.mapper;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusJson, "it");
                // The flag is true only when company_account_creatable equals 1; a missing key
                // defaults to 0, so it stores false, and a value such as 2 also stores false.
                if (app.card.JsonNodeExtensionsKt.getIntOrDefault(statusJson, "company_account_creatable", 0) != 1) {
                    condition = false;
                }
                appPreferences2.setNeedToCreateCompanyAccountItem(condition);
                return;
            case 24:
                CurrentPersonUseCase currentPersonUseCase = (CurrentPersonUseCase) this.target;
                JsonNode recommendationJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPersonUseCase, "this$0");
                CollaboratablePeopleRecommendationRepository collaboratablePeopleRecommendationRepository = currentPersonUseCase.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recommendationJson, "it");
                // Saves the recommendation JSON unchanged through the target's settings
                // repository.
                collaboratablePeopleRecommendationRepository.save(recommendationJson);
                return;
            case 25:
                NewsFragment.forwardResumeEvent((NewsFragment) this.target, (core.option.Option) obj);
                return;
            case 26:
                PopularFenraBexDetailActivity.onHiringRequirementsChanged((PopularFenraBexDetailActivity) this.target, (List) obj);
                return;
            case 27:
                MainActivity.openVirtualCardReceived((MainActivity) this.target, (ExchangeAction) obj);
                return;
            case 28:
                ((Toolbar) this.target).setTitle((String) obj);
                return;
            default:
                // Used by every kind not listed above; the target must be a
                // WelrerioVirtualCardReceivedActivity.
                WelrerioVirtualCardReceivedActivity.onVirtualCardResult((WelrerioVirtualCardReceivedActivity) this.target, (VirtualCardResult) obj);
                return;
        }
    }
}
