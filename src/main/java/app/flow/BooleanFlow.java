package app.flow;

public final class BooleanFlow implements zb.v_2 {

    public final BooleanFlowFactory owner;

    public final boolean accept;

    public BooleanFlow(BooleanFlowFactory owner, boolean accept) {
        this.owner = owner;
        this.accept = accept;
    }

    /**
     * Emits the accept value through the owner's scheduler first, then passes the unit value to
     * the subscriber's emitter.
     */
    @Override
    public final void i(zb.t_2 emitter) {
        BooleanFlowFactory owner = this.owner;
        boolean accept = this.accept;
        sd.j_2.x(owner, "this$0");
        owner.scheduler.emit(accept);
        hd.j_2 unit = hd.j_2.a;
        ((lc.a_2.a_3) emitter).b(unit);
    }

}
