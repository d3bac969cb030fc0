/*
 * RxJava function that, given a Unit trigger, returns the unread store's Single when
 * filterUnreadOnly was set at construction. Otherwise it returns an immediately succeeding Single
 * of Unit, so a flatMap chain waits on the load only when the flag is set.
 */
package app.chat2;

public final class OptionalLoader implements io.reactivex.rxjava3.functions.Function<kotlin.Unit, io.reactivex.rxjava3.core.SingleSource<kotlin.Unit>> {

    public final boolean filterUnreadOnly;

    public final SetFilterUseCase useCase;

    public OptionalLoader(boolean filterUnreadOnly, SetFilterUseCase setFilterUseCase) {
        this.filterUnreadOnly = filterUnreadOnly;
        this.useCase = setFilterUseCase;
    }

    @Override
    public final io.reactivex.rxjava3.core.SingleSource<kotlin.Unit> apply(kotlin.Unit obj) {
        boolean isFilterUnreadOnly = this.filterUnreadOnly;
        SetFilterUseCase setFilterUseCase = this.useCase;
        kotlin.Unit unit = obj;
        // A null useCase throws here on every call, even when the flag is false and the store is
        // never used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setFilterUseCase, "this$0");
        if (isFilterUnreadOnly) {
            return setFilterUseCase.getUnreadStore().getSingle();
        }
        return io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
    }
}
