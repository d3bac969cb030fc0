package app.dispatch5;

/**
 * Mapper that ignores its input and routes the captured single through the screen state store with
 * the given progress type.
 */
public final class UseCaseProgressMapper implements bc.j_2 {
    public final ScreenStateDispatcher owner;
    public final zb.s_2 single;
    public final ProgressType progressType;

    public UseCaseProgressMapper(ScreenStateDispatcher owner, zb.s_2 single, ProgressType progressType) {
        this.owner = owner;
        this.single = single;
        this.progressType = progressType;
    }

    @Override
    public final Object apply(Object value) {
        ScreenStateDispatcher owner = this.owner;
        zb.s_2 single = this.single;
        ProgressType progressType = this.progressType;
        // The incoming value is discarded; only the captured single and progress type reach
        // applyType.
        return owner.screenStateStore.applyType(single, progressType);
    }
}
