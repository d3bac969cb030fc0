/*
 * Bundles many small reactive and UI callbacks into one class. The constructor captures two
 * objects and an integer kind, and each interface method casts first and second to the types its
 * branch expects before calling into the owning object. The single-argument accept, apply and
 * subscribe each branch on kind on their own, so the same kind number selects unrelated work in
 * each method. A kind paired with objects of the wrong type fails with a ClassCastException only
 * when the callback runs. The two-argument accept and execute ignore kind entirely.
 */
package app.callbacks3;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import api.client.ApiProvider;
import api.client.PeopleApi;

import app.background.ActionLogTask;
import app.company3.CompanyMemberLoader;
import app.company4.CompanyFollowSync;
import kotlin.jvm.internal.Intrinsics;
import app.feed3.PostComposer;
import app.tallarex.FenraBexActionLog;
import app.image.glide.ImageLoader;
import app.image.glide.ImageLoadingTask;
import app.messaging.SubscriptionManager;
import app.mileno.NewsLinkFilterMode;
import app.person2.PersonFieldUpdater;
import app.person4.MemoWithPhotoCreator;
import app.person4.PersonHistoryLoader;
import app.rx.LazySource;
import app.rx.consumer.PurchaseQueryTask;
import app.rx.dispatch.RequestIdMapper;
import app.sharedpost.CreatePostView;
import app.ui.dispatch.ContactSyncTask;
import app.ui2.BottomTabController;
import app.webview.RequestDelayer;
import badge.HomeBadge;

import com.android.billingclient.api.Purchase;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import company.source.CompanySource;

import core.option.Option;

import io.reactivex.rxjava3.disposables.Disposable;

import extensions.ReactiveExtensions;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

import helpers.ClientTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import memo.MemoPayload;

import net.eightapp.R;
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;
import net.dorviria.datasource.realm.entity.RealmNewsItem;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.onboarding.CareerDate;
import net.dorviria.domain.person.PersonId;

import app.notification.FirebaseMessage;

import app.dispatch5.ProgressType;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import sync.LockGuard;

import kotlin.Unit;

import workers.FirebaseMessageScheduler;

public final class SwitchCallback implements Function, LockGuard.GuardedTask, SingleOnSubscribe, BiConsumer, Consumer {
    /**
     * The object whose fields or static helpers the chosen branch uses; its type depends on kind
     * and on which interface method is invoked.
     */
    public final Object first;
    /**
     * Second captured value, such as an id, view or payload, used together with first; it is cast
     * to whatever the chosen branch expects.
     */
    public final Object second;

    /**
     * Selects the branch in accept(Object), apply and subscribe; each method reads it on its own,
     * so a given number means different work in each.
     */
    public final int kind;

    @Override
    public void accept(Object o) {
        // The nested ifs test 1, 0, 2, 3, 4 and 5 in turn; any other kind, including negative
        // values, falls through to the request-counting branch below.
        int i = this.kind;
        if (i != 1) {
            if (i != 0) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                UploadProfileCardSettingsSecondCurrentFragment.bindCareerDate((TextView) this.first, (UploadProfileCardSettingsSecondCurrentFragment) this.second, (CareerDate) o);
                                return;
                            }
                            // Fallback branch for any kind outside 0 to 5; the consumed value is
                            // the Disposable handed over when a subscription starts.
                            RequestDelayer delayer2 = (RequestDelayer) this.first;
                            ProgressType type2 = (ProgressType) this.second;
                            Disposable it2 = (Disposable) o;
                            Intrinsics.checkNotNullParameter(delayer2, "this$0");
                            Intrinsics.checkNotNullParameter(type2, "$type");
                            // Only the first pending request signals the start
                            if (delayer2.pendingCount.getAndIncrement() == 0) {
                                delayer2.delayedSubject.accept(new RequestDelayer.RequestType.Started(type2));
                                return;
                            }
                            return;
                        }
                        // Kind 4: the received Integer is formatted together with the fixed value
                        // 300 into the localized string, which replaces the TextView's text on
                        // every emission.
                        TextView textView = (TextView) this.first;
                        SubscriptionManager subscriptionManager = (SubscriptionManager) this.second;
                        Integer it3 = (Integer) o;
                        Intrinsics.checkNotNullParameter(subscriptionManager, "this$0");
                        Intrinsics.checkNotNullExpressionValue(it3, "it");
                        String string = subscriptionManager.context.getString(R.string.profile_item_job_description_edit_word_count, new Object[]{it3, 300});
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ngth, COMMENT_MAX_LENGTH)");
                        textView.setText(string);
                    } else {
                        // Kind 3: hands the Option to the memo fragment's static handler along
                        // with the view captured as second.
                        MemoDetailFragment.onMemoStateChanged((MemoDetailFragment) this.first, (View) this.second, (Option) o);
                    }
                } else {
                    // Kind 2: each emitted HomeBadge sets the home tab badge visibility from its
                    // new-feed-post flag.
                    BottomTabController bottomTabController = (BottomTabController) this.first;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) this.second;
                    HomeBadge it4 = (HomeBadge) o;
                    Intrinsics.checkNotNullParameter(bottomTabController, "this$0");
                    Intrinsics.checkNotNullParameter(bottomNavigationView, "$bottomNavigationView");
                    bottomTabController.setBadgeVisible(bottomNavigationView, R.id.bottomtab_home, it4.getHasNewFeedPost());
                }
            } else {
                // Kind 0: stores the company's members and their count taken from the JSON
                // response.
                CompanyMemberLoader companyMemberLoader = (CompanyMemberLoader) this.first;
                CompanyId companyId2 = (CompanyId) this.second;
                JsonNode it5 = (JsonNode) o;
                Intrinsics.checkNotNullParameter(companyMemberLoader, "this$0");
                Intrinsics.checkNotNullParameter(companyId2, "$companyId");
                CompanySource memberRepository = companyMemberLoader.memberRepository;
                // JsonNode.get returns null when the field is absent, and the null check on the
                // next line then throws, so a response without employees fails this consumer.
                JsonNode jsonNode = it5.get("employees");
                Intrinsics.checkNotNullExpressionValue(jsonNode, "it.get(\"employees\")");
                // employees_count is read as an int; if that field is missing, get returns null
                // and asInt throws a NullPointerException.
                memberRepository.updateCompanyInfo(companyId2, jsonNode, it5.get("employees_count").asInt());
            }
        } else {
            // Kind 1: only the personal_memos child of the response goes to the updater; other
            // fields of rootNode are ignored, and a missing personal_memos throws at the null
            // check.
            PersonHistoryLoader personHistoryLoader = (PersonHistoryLoader) this.first;
            PersonId personId = (PersonId) this.second;
            JsonNode rootNode = (JsonNode) o;
            Intrinsics.checkNotNullParameter(personHistoryLoader, "this$0");
            Intrinsics.checkNotNullParameter(personId, "$personId");
            PersonFieldUpdater personFieldUpdater = personHistoryLoader.exchangeRepository;
            JsonNode jsonNode2 = rootNode.get("personal_memos");
            Intrinsics.checkNotNullExpressionValue(jsonNode2, "rootNode.get(\"personal_memos\")");
            personFieldUpdater.update(personId, jsonNode2);
        }
    }

    @Override
    public Object apply(Object o) {
        // Kinds 0 to 4 have their own cases; any other value, not only 5, runs the photo crop in
        // default.
        switch (this.kind) {
            case 0:
                NewsListSource newsListSource = (NewsListSource) this.first;
                NewsLinkFilterMode newsLinkFilterMode = (NewsLinkFilterMode) this.second;
                JsonNode it = (JsonNode) o;
                Intrinsics.checkNotNullParameter(newsListSource, "this$0");
                Intrinsics.checkNotNullParameter(newsLinkFilterMode, "$category");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // latest_read_at is parsed into a Date and turned into epoch milliseconds; this
                // same timestamp is passed to every item built below.
                long readDate = ReactiveExtensions.toDate(ClientTime.getText(it, "latest_read_at")).getTime();
                Iterable news = ClientTime.getElements(it, "news");
                Collection arrayList = new ArrayList();
                // Each element's nested news node is converted with the category value; elements
                // for which fromNode returns null are skipped, so three elements with one rejected
                // give a list of two.
                for (JsonNode next : (Iterable<JsonNode>) news) {
                    RealmNewsItem fromNode = RealmNewsItem.fromNode(next.get("news"), newsLinkFilterMode.getValue(), readDate);
                    if (fromNode != null) {
                        arrayList.add(fromNode);
                    }
                }
                return (List) arrayList;
            case 1:
                MemoWithPhotoCreator memoWithPhotoCreator = (MemoWithPhotoCreator) this.first;
                PersonId personId = (PersonId) this.second;
                MemoPayload it2 = (MemoPayload) o;
                Intrinsics.checkNotNullParameter(memoWithPhotoCreator, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                // Kind 1: posts the memo payload for the person's numeric id and returns the API
                // call's result as the mapped value.
                PeopleApi peopleApi = (PeopleApi) ApiProvider.getApi(memoWithPhotoCreator.apiProvider, null, 1, null);
                long personValue = personId.getValue();
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                return peopleApi.createPersonalMemo(personValue, it2);
            case 2:
                PurchaseQueryTask.PurchaseSource purchaseSource = (PurchaseQueryTask.PurchaseSource) this.first;
                PurchaseQueryTask purchaseQueryTask = (PurchaseQueryTask) this.second;
                Option option = (Option) o;
                Intrinsics.checkNotNullParameter(purchaseSource, "$source");
                Intrinsics.checkNotNullParameter(purchaseQueryTask, "this$0");
                // Kind 2: an empty Option short-circuits to a PurchaseResult of false carrying the
                // source, without calling the post-purchase use case.
                Purchase orNull = (Purchase) option.getOrNull();
                if (orNull == null) {
                    return Single.just(new PurchaseQueryTask.PurchaseResult(false, purchaseSource));
                }
                // With a purchase present, the use case's Single is mapped through RequestIdMapper
                // built with the same source, so the source is carried on this path too.
                return new SingleMap<>(purchaseQueryTask.postPurchaseUseCase.getSingle(orNull), new RequestIdMapper(purchaseSource, 7));
            case 3:
                CompanyFollowSync companyFollowSync = (CompanyFollowSync) this.first;
                CompanyId companyId3 = (CompanyId) this.second;
                // Kind 3: the incoming Unit only marks that the previous step finished; the result
                // is a fresh read from the cache for the captured company id.
                Unit it3 = (Unit) o;
                Intrinsics.checkNotNullParameter(companyFollowSync, "this$0");
                Intrinsics.checkNotNullParameter(companyId3, "$companyId");
                return companyFollowSync.cache.getSingle(companyId3);
            case 4:
                ImageLoader imageLoader = (ImageLoader) this.first;
                CreatePostView createPostView = (CreatePostView) this.second;
                PostComposer.PostState.Draft.EditDraft editDraft = (PostComposer.PostState.Draft.EditDraft) o;
                Intrinsics.checkNotNullParameter(imageLoader, "$eightImageLoader");
                Intrinsics.checkNotNullParameter(createPostView, "this$0");
                // Kind 4: the attached image view's width is read when apply runs and is passed to
                // the loading task together with the draft's uri.
                return new LazySource<>(new ImageLoadingTask(imageLoader, editDraft.uri, createPostView.getAttachedImage().getWidth()));
            default:
                // Default, used for kind 5 and any other unmatched value: the fragment crops the
                // captured Uri.
                return TakeMemoPhotoFragment.cropImage((TakeMemoPhotoFragment) this.first, (Uri) this.second, (Unit) o);
        }
    }

    @Override
    public void subscribe(SingleEmitter o) {
        // Only kind 1 has its own case; every other kind schedules processing of the captured
        // message.
        switch (this.kind) {
            case 1:
                ActionLogTask actionLogTask = (ActionLogTask) this.first;
                FenraBexActionLog actionLog = (FenraBexActionLog) this.second;
                Intrinsics.checkNotNullParameter(actionLogTask, "this$0");
                Intrinsics.checkNotNullParameter(actionLog, "$actionLog");
                // The log is added to the store first; the request built below sets no input data,
                // so it carries no log itself.
                actionLogTask.actionLogStore.add(actionLog);
                WorkManager instance = WorkManager.getInstance(actionLogTask.context);
                ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.KEEP;
                Context context2 = actionLogTask.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                // The worker is held back until a network connection is available.
                Constraints build = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026                 .build()");
                // The initial delay in seconds comes from an integer resource, so it can differ
                // between resource configurations.
                long delaySec = (long) context2.getResources().getInteger(R.integer.send_actionlog_delay_sec);
                // Linear backoff starting at five minutes makes retries wait 5, then 10, then 15
                // minutes and so on.
                WorkRequest build2 = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SendFenraBexActionLogWorker.class).setConstraints(build)).addTag("TAG_SEND_HIRING_REQUIREMENT_ACTIONLOG_WORKER")).setInitialDelay(delaySec, TimeUnit.SECONDS)).setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)).build();
                Intrinsics.checkNotNullExpressionValue(build2, "Builder(SendHiringRequir\u2026                 .build()");
                // Unique work with KEEP: if a request with this name is still pending or running,
                // the new one is dropped, so repeated calls within the delay leave a single queued
                // worker.
                instance.beginUniqueWork("TAG_SEND_HIRING_REQUIREMENT_ACTIONLOG_WORKER", existingWorkPolicy, (OneTimeWorkRequest) build2).enqueue();
                // Success is emitted right after enqueueing; it does not wait for the worker to
                // run.
                Unit unit2 = Unit.INSTANCE;
                ((SingleEmitter) o).onSuccess(unit2);
                break;
            default:
                // Default branch: unlike the action-log case this enqueues a plain, non-unique
                // request, so each subscription adds another worker run.
                FirebaseMessageScheduler scheduler = (FirebaseMessageScheduler) this.first;
                FirebaseMessage firebaseMessage = (FirebaseMessage) this.second;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullParameter(firebaseMessage, "$arg");
                WorkManager instance2 = WorkManager.getInstance(scheduler.context);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ProcessFirebaseMessagingWorker.class);
                // The message's arguments map is copied into the worker's input Data;
                // Data.Builder.build throws if the serialized data exceeds WorkManager's size
                // limit.
                Data data = new Data.Builder().putAll((Map) firebaseMessage.arguments).build();
                Intrinsics.checkNotNullExpressionValue(data, "Builder().putAll(arguments.toMap()).build()");
                WorkRequest build3 = ((OneTimeWorkRequest.Builder) builder.setInputData(data).addTag("TAG_PROCESS_FIREBASE_MESSAGING_WORKER")).build();
                Intrinsics.checkNotNullExpressionValue(build3, "Builder(ProcessFirebaseM\u2026                 .build()");
                // No constraints or delay are set, so the worker may start as soon as WorkManager
                // schedules it.
                instance2.enqueue(build3);
                Unit unit3 = Unit.INSTANCE;
                ((SingleEmitter) o).onSuccess(unit3);
                break;
        }
    }

    /**
     * Nothing is checked here; callers must pair kind with objects of the types its branch casts
     * to.
     */
    public SwitchCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object o, Object o2) {
        // BiConsumer form of a Single subscription: one of the string result or the throwable is
        // null, and both go to the fragment with the captured view; kind is not read.
        UploadProfileCardSettingsSmartCaptureConfirmFragment.showCapturedImage((UploadProfileCardSettingsSmartCaptureConfirmFragment) this.first, (View) this.second, (String) o, (Throwable) o2);
    }

    @Override
    public Object execute() {
        ((ContactSyncTask) this.first).contactStore.storeAll((Iterable) this.second);
        return null;
    }
}
