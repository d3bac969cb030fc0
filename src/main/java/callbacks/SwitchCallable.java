/*
 * Wraps one deferred task in a Callable that holds a target, one argument and an integer selector,
 * and runs it when call() is invoked. call() casts the target and argument to the types of the
 * chosen branch and runs one action. Cases 0, 1, 3 and 5 save the argument through a repository
 * held by the target. Case 4 loads a bitmap from a URL and writes it to a file, case 6 syncs a
 * person, and the default branch logs an action category. Case 2 swaps the roles of target and
 * argument and returns a long array of ids; every other branch returns Unit.INSTANCE.
 */
package callbacks;

import kotlin.collections.CollectionsKt;

import app.dispatch.ExchangeDateUseCase;

import android.graphics.Bitmap;

import career.WelriNorUseCase;



import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.fenrabex.RecommendedFenraBexPostUseCase;
import app.onair.EventDetailBackdropStore;
import app.requirement.ActionLogCategory;
import app.contacts.ContactMenuType;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.ImageScaler;
import app.jobs.UrlDownloadTask;
import app.usecase.ContactDisplayModeUseCase;
import person.query.PersonSyncQuery;

import kotlin.Unit;

import net.dorviria.domain.backdrop.BackdropState;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.onAir.detail.EventDetailBackdropState;
import net.dorviria.domain.person.PersonId;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on a target with one argument.
 */
public final class SwitchCallable implements Callable {

    /**
     * Branch selector for call(): values 0 to 6 pick a specific task, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the object whose dependency does the work, but in case 2 it is the list of ids
     * instead.
     */
    public final Object target;
    /**
     * The single input of the chosen task; in case 2 it holds the use case rather than the data.
     */
    public final Object arg;

    /**
     * Parameters come as target, arg, kind, which differs from the field order, so callers must
     * pass the selector last.
     */
    public SwitchCallable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object call() throws IOException {
        Object value = this.arg;
        Object owner = this.target;
        switch (kind) {
            case 0:
                BackdropStateStore backdropStateStore = (BackdropStateStore) owner;
                BackdropState backdropState = (BackdropState) value;
                // Each branch checks its cast values for null before use; a null target or
                // argument throws from Intrinsics before anything is saved.
                Intrinsics.checkNotNullParameter(backdropStateStore, "this$0");
                Intrinsics.checkNotNullParameter(backdropState, "$state");
                backdropStateStore.backdropStateRepository.save(backdropState);
                return Unit.INSTANCE;
            case 1:
                ExchangeDateUseCase exchangeDateUseCase = (ExchangeDateUseCase) owner;
                Date date = (Date) value;
                Intrinsics.checkNotNullParameter(exchangeDateUseCase, "this$0");
                Intrinsics.checkNotNullParameter(date, "$arg");
                exchangeDateUseCase.fenbeRaExchangeDateRepository.save(date);
                return Unit.INSTANCE;
            case 2:
                List<FenraBexId> list = (List) owner;
                RecommendedFenraBexPostUseCase recommendedFenraBexPostUseCase = (RecommendedFenraBexPostUseCase) value;
                Intrinsics.checkNotNullParameter(list, "$fenraBexIds");
                Intrinsics.checkNotNullParameter(recommendedFenraBexPostUseCase, "this$0");
                // The first pass keeps, in input order, the ids the repository does not report as
                // marked; an id that appears twice in the list is checked and kept twice.
                ArrayList<FenraBexId> notMarkedRequirementIds = new ArrayList<>();
                for (FenraBexId requirementId : list) {
                    if (!recommendedFenraBexPostUseCase.repository.isMarked(requirementId)) {
                        notMarkedRequirementIds.add(requirementId);
                    }
                }
                // The second pass unwraps each kept id to its long value, sizing the list from the
                // kept ids. For ids 5, 7 and 9 with only 7 marked, the result is the array {5, 9},
                // and an empty input gives an empty array.
                ArrayList<Long> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notMarkedRequirementIds, 10));
                for (FenraBexId requirementId : notMarkedRequirementIds) {
                    arrayList.add(Long.valueOf(requirementId.value));
                }
                return CollectionsKt.toLongArray(arrayList);
            case 3:
                ContactDisplayModeUseCase contactDisplayModeUseCase = (ContactDisplayModeUseCase) owner;
                ContactMenuType contactMenuType = (ContactMenuType) value;
                Intrinsics.checkNotNullParameter(contactDisplayModeUseCase, "this$0");
                Intrinsics.checkNotNullParameter(contactMenuType, "$contactDisplayMode");
                contactDisplayModeUseCase.forcedDisplayModeRepository.save(Intrinsics.wrap(contactMenuType));
                return Unit.INSTANCE;
            case 4:
                UrlDownloadTask urlDownloadTask = (UrlDownloadTask) owner;
                String url = (String) value;
                Intrinsics.checkNotNullParameter(urlDownloadTask, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The bitmap is requested at 268 by 268 and then written as PNG to the task's temp
                // file, so the load must finish before the save starts.
                Bitmap bitmap = urlDownloadTask.validator.loadBitmap(url, 268, 268);
                ImageScaler.save(urlDownloadTask.tempFile, bitmap, Bitmap.CompressFormat.PNG);
                return Unit.INSTANCE;
            case 5:
                EventDetailBackdropStore eventDetailBackdropStore = (EventDetailBackdropStore) owner;
                EventDetailBackdropState eventDetailBackdropState = (EventDetailBackdropState) value;
                Intrinsics.checkNotNullParameter(eventDetailBackdropStore, "this$0");
                Intrinsics.checkNotNullParameter(eventDetailBackdropState, "$state");
                eventDetailBackdropStore.repository.save(eventDetailBackdropState);
                return Unit.INSTANCE;
            case 6:
                PersonSyncQuery personSyncQuery = (PersonSyncQuery) owner;
                PersonId personId = (PersonId) value;
                Intrinsics.checkNotNullParameter(personSyncQuery, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                personSyncQuery.helper.sync(personId);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, only the target is null-checked here; the category is
                // passed to the logger as given.
                WelriNorUseCase welriNorUseCase = (WelriNorUseCase) owner;
                ActionLogCategory actionLogCategory = (ActionLogCategory) value;
                Intrinsics.checkNotNullParameter(welriNorUseCase, "this$0");
                welriNorUseCase.actionLogger.log(actionLogCategory);
                return Unit.INSTANCE;
        }
    }
}
