/*
 * RxJava consumer that forwards each emitted value to an EventDetailActivity static helper. Kind 0
 * applies an EventDetailBackdropState, and every other kind updates the toolbar title from a
 * String.
 */
package app.onair;

import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.domain.onAir.detail.EventDetailBackdropState;

public final class EventDetailBackdropConsumer implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Choose it to match the stream's item type; a mismatch fails with ClassCastException in
     * accept.
     */
    public final int kind;

    public final EventDetailActivity activity;

    public EventDetailBackdropConsumer(EventDetailActivity eventDetailActivity, int kind) {
        this.kind = kind;
        this.activity = eventDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventDetailActivity.applyBackdropState(this.activity, (EventDetailBackdropState) obj);
                return;
            default:
                EventDetailActivity.updateToolbarTitle(this.activity, (String) obj);
                return;
        }
    }
}
