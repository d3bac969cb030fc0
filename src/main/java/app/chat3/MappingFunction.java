/*
 * Maps one RxJava value to another, with the operation chosen by `kind` from two captured objects.
 * The branches load a page of chat history, push a profile card's notice list, compress an icon
 * image, fetch a person, recover from a failed report fetch, and read requirement detail from
 * local storage. Every branch runs inside a try block that rethrows any throwable unchanged. This
 * lets checked exceptions leave `apply` without being declared.
 */
package app.chat3;

import android.net.Uri;

import java.util.List;

import api.client.ApiException;
import api.client.ApiProvider;
import api.client.ChatApi;
import api.client.MyCardApi;
import app.welrinor.data.WelriNorReportRepositoryImpl;
import app.welrinor.data.DeleteWelriNorReport;
import app.core.support.KotlinIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.ValueMapper;
import app.tallarex.FenraBexItem;
import app.model.Booking;
import completable.CompletableMapping;
import io.reactivex.rxjava3.functions.Function;
import fenrabex.data.FenraBexDetailLoader;
import fenrabex.data.ObservableHiringRequirements;
import kotlin.Unit;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.onAir.report.WelriNorReportId;
import net.dorviria.domain.person.PersonId;
import person.query.PersonRecommendationQuery;
import reactive.Completable;
import io.reactivex.rxjava3.core.Single;

public final class MappingFunction implements Function {
    /**
     * Values 0 to 4 select the explicit cases, and any other value selects the hiring-requirement
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj) {
        long j;
        // The catch covers every branch. A Throwable rethrown on purpose, such as in case 4,
        // reaches the caller as is rather than wrapped.
        try {
            switch (this.kind) {
                case 0:
                    MessageHistoryLoader messageHistoryLoader = (MessageHistoryLoader) this.first;
                    RoomId roomId = (RoomId) this.second;
                    Long postedAt = (Long) obj;
                    Intrinsics.checkNotNullParameter(messageHistoryLoader, "this$0");
                    Intrinsics.checkNotNullParameter(roomId, "$roomId");
                    ChatApi chatApi = (ChatApi) ApiProvider.get$default(messageHistoryLoader.loader, null, 1, null);
                    long j2 = roomId.value;
                    Intrinsics.checkNotNullExpressionValue(postedAt, "postedAt");
                    // Requests up to 50 messages going "backward" from the `postedAt` value. The
                    // result is converted to an Observable so it can be flattened into the
                    // caller's stream.
                    return chatApi.getMessages(j2, postedAt.longValue(), "backward", 50).toObservable();
                case 1:
                    long[] noticeToFriendIds = (long[]) this.first;
                    SendProfileCardUseCase this$0 = (SendProfileCardUseCase) this.second;
                    Long id = (Long) obj;
                    Intrinsics.checkNotNullParameter(noticeToFriendIds, "$noticeToFriendIds");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // An empty id array sets `j` to 1 and returns Unit at once, without any API
                    // call. A non-empty array such as {7, 9} goes on to the update request.
                    if (noticeToFriendIds.length == 0) {
                        j = 1;
                    } else {
                        j = 0;
                    }
                    if (j != 0) {
                        return Single.just(Unit.INSTANCE);
                    }
                    MyCardApi myCardApi = (MyCardApi) ApiProvider.get$default(this$0.profileCardServiceProvider, null, 1, null);
                    Intrinsics.checkNotNullExpressionValue(id, "it");
                    // The Completable's errors are mapped through `noticeToFriendError`.
                    // `toSingleDefault` emits Unit when it completes, so both paths yield a Single
                    // of Unit.
                    Completable completable = myCardApi.updateNoticeToFriends(id.longValue(), noticeToFriendIds);
                    ValueMapper noticeToFriendError = ValueMapper.noticeToFriendError;
                    return new CompletableMapping(completable, noticeToFriendError).toSingleDefault(Unit.INSTANCE);
                case 2:
                    // Delegates entirely to the fragment; the Unit input only acts as a trigger.
                    return EditMyIconFragment.compressImage((EditMyIconFragment) this.first, (Uri) this.second, (Unit) obj);
                case 3:
                    PersonRecommendationQuery this$02 = (PersonRecommendationQuery) this.first;
                    PersonId personId = (PersonId) this.second;
                    Unit it = (Unit) obj;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Intrinsics.checkNotNullParameter(personId, "$personId");
                    // The incoming Unit is ignored. Each emission triggers a fresh fetch for the
                    // captured person id.
                    return this$02.personQuery.fetch(personId);
                case 4:
                    WelriNorReportRepositoryImpl this$03 = (WelriNorReportRepositoryImpl) this.first;
                    WelriNorReportId welriNorReportId = (WelriNorReportId) this.second;
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    Intrinsics.checkNotNullParameter(welriNorReportId, "$welriNorReportId");
                    // Only an ApiException with status 404 is recovered from: the local report
                    // with this id is deleted and Unit is returned. Any other error, including
                    // other HTTP statuses, is rethrown unchanged.
                    if (!(th instanceof ApiException) || !((ApiException) th).isStatus(404)) {
                        Intrinsics.checkNotNullExpressionValue(th, "it");
                        throw th;
                    }
                    this$03.realmManager.execute(new DeleteWelriNorReport(welriNorReportId));
                    return Unit.INSTANCE;
                default:
                    ObservableHiringRequirements this$04 = (ObservableHiringRequirements) this.first;
                    Booking requirement = (Booking) this.second;
                    List it2 = (List) obj;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    Intrinsics.checkNotNullParameter(requirement, "$requirement");
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    // Builds the id from the requirement itself, not from the incoming list. The
                    // list is only passed along to the loader.
                    FenraBexId fenraBexId = new FenraBexId(requirement.getId());
                    // The detail read runs through the realm manager with a loader built from the
                    // requirement, its id, this repository and the emitted list. The item it
                    // returns is then wrapped for the caller.
                    return KotlinIntrinsics.wrap((FenraBexItem) this$04.realmManager.read(new FenraBexDetailLoader(requirement, fenraBexId, this$04, it2)));
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable. The `throw` keyword only satisfies the compiler,
            // because `sneakyThrow` never returns.
            throw sneakyThrow(undeclared);
        }
    }

    public MappingFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so no cast happens at runtime and the
        // original throwable is thrown as is. The RuntimeException return type exists only so
        // callers can write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
