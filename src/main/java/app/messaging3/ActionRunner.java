/*
 * Pairs a kind code with two untyped arguments so one class can serve as several callbacks. i
 * chooses a branch by kind, casts first and second to the types that branch expects, does its work
 * and, in most branches, sends Unit to emit. then treats first and second as a TaskRegistry and a
 * key, removes that key's entry under the registry lock and passes the task through. Each kind
 * must be built with matching argument types, because a mismatch shows up only as a
 * ClassCastException when the callback runs.
 */
package app.messaging3;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.ad2.AdItem;
import app.ads.AdImageLoader;
import app.chat2.DeleteMessageUseCase;
import app.chat2.HideMessageById;
import app.company4.CompanyStatusLoader;
import app.rx.consumer.GoogleContractsPostTask;
import app.rx.consumer.PremiumPromoteListener;

import java.util.concurrent.TimeUnit;

import net.dorviria.common.component.worker.PostEightAdImpressionWorker;
import net.dorviria.domain.company.CompanyId;

/**
 * 動作識別子に応じて、保持した2つの引数で処理を実行するクラス
 */
public final class ActionRunner implements i4.a_2, zb.v_2 {
    /**
     * 動作識別子
     */
    public final int kind;

    /**
     * 変数1
     */
    public final Object first;

    /**
     * 変数2
     */
    public final Object second;

    /**
     * ActionRunner
     *
     * @param first  変数1
     * @param second 変数2
     * @param kind 動作識別子
     */
    public ActionRunner(Object first, Object second, int kind) {
        // kind is fixed at construction; any value other than 1, 2 or 3 runs the default branch.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * 動作識別子に応じた処理を実行する
     *
     * @param emit 応答
     */
    @Override
    public final void i(zb.t_2 emit) {
        switch(this.kind){
            case 1: {
                final AdItem adItem = (AdItem) this.first;
                final AdImageLoader adImageLoader = (AdImageLoader) this.second;
                // These checks throw when either argument is null, before the branch changes any
                // state.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adItem, "$adItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adImageLoader, "this$0");
                // The clicked flag makes this branch run once per AdItem: only the first call
                // enqueues the worker, but emit still receives Unit on every call.
                if (!adItem.clicked) {
                    adItem.clicked = true;

                    // インプレッション送信ワーカーを登録する
                    Constraints constraintsBuilder = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintsBuilder, "Builder()\n              …                 .build()");
                    // The request id and session are passed as input data under the keys
                    // REQUEST_ID and SESSION, where the worker can read them.
                    Data build2 = new Data.Builder().putString("REQUEST_ID", adItem.getRequestId())
                            .putString("SESSION", adItem.getSession()).build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build2, "Builder()\n              …                 .build()");
                    // The work runs only while the network is connected, carries a tag that lets
                    // it be found later, and retries with linear backoff from 5 minutes, giving
                    // waits of 5, 10, 15 minutes and so on.
                    Object build3 = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(PostEightAdImpressionWorker.class).setConstraints(constraintsBuilder).addTag("TAG_POST_EIGHT_AD_IMPRESSION_WORKER").setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)).setInputData(build2)).build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build3, "Builder(PostEightAdImpre…                 .build()");
                    // enqueue returns without waiting for the work, so emit is signalled before
                    // the impression is sent.
                    WorkManager.getInstance(adImageLoader.context).enqueue(((WorkRequest) build3));
                }
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                ((lc.a_2.a_3) emit).b(unit3);
                break;
            }
            case 2: {
                final GoogleContractsPostTask googleContractsPostTask = (GoogleContractsPostTask) this.first;
                final com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleContractsPostTask, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingClient, "$billingClient");
                // The status is set before the billing call starts, so the store already holds it
                // while the call is in flight.
                googleContractsPostTask.contractsSessionStore.setStatus(999023100);
                // Unlike the other branches, this one never signals emit here; it passes emit to
                // PremiumPromoteListener instead.
                billingClient.e(new PremiumPromoteListener(emit));
                break;
            }
            case 3: {
                final DeleteMessageUseCase deleteMessageUseCase = (DeleteMessageUseCase) this.first;
                final String tempMessageId = (String) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteMessageUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempMessageId, "$messageId");
                deleteMessageUseCase.messageStore.update(new HideMessageById(tempMessageId));
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                ((lc.a_2.a_3) emit).b(unit2);
                break;
            }
            // An unexpected kind also lands here and casts first to CompanyStatusLoader, throwing
            // ClassCastException if the arguments were built for another branch.
            default:{
                final CompanyStatusLoader companyStatusLoaderRepo = (CompanyStatusLoader) this.first;
                final CompanyId companyId = (CompanyId) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyStatusLoaderRepo, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyId, "$companyId");
                companyStatusLoaderRepo.store.update(companyId);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((lc.a_2.a_3) emit).b(unit);
            }
        }
    }

    /**
     * 登録中のエントリを取り除き、受け取ったタスクをそのまま返す
     *
     * @param gTask gTask
     * @return 受け取ったタスク
     */
    @Override
    public final Object then(i4.g_2 gTask) {
        TaskRegistry channelReference = (TaskRegistry) this.first;
        String tagName = (String) this.second;
        // Locking on the registry follows the GuardedBy rule on its callbacks map, so this removal
        // cannot interleave with other code that holds the same lock.
        synchronized (channelReference) {
            channelReference.callbacks.remove(tagName);
            // The task is returned unchanged, so this step only cleans up and passes the original
            // task on.
            return gTask;
        }
    }
}
