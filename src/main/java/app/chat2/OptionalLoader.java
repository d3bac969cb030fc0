package app.chat2;

/**
 * Loads unread data only when the unread-only filter is set; otherwise it emits a unit value right
 * away.
 */
public final class OptionalLoader implements bc.j_2 {

    public final boolean filterUnreadOnly;

    public final SetFilterUseCase useCase;

    public OptionalLoader(boolean filterUnreadOnly, SetFilterUseCase setFilterUseCase) {
        this.filterUnreadOnly = filterUnreadOnly;
        this.useCase = setFilterUseCase;
    }

    @Override
    public final Object apply(Object obj) {
        boolean isFilterUnreadOnly = this.filterUnreadOnly;
        SetFilterUseCase setFilterUseCase = this.useCase;
        // The incoming unit value is cast but not otherwise used.
        hd.j_2 unit = (hd.j_2) obj;
        sd.j_2.x(setFilterUseCase, "this$0");
        if (isFilterUnreadOnly) {
            return setFilterUseCase.unreadStore.refresh();
        }
        return zb.s_2.m(hd.j_2.a);
    }
}
