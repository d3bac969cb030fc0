/*
 * RxJava consumer for event detail streams. Kind 0 shows the event-ended dialog from an
 * EventDetail.DialogState, and any other kind logs the event source action for an EventDetail.
 */
package app.onair;

import app.requirement.company.EventDetail;

import net.dorviria.component.onair.ui.EventDetailActivity;

public final class EventDetailEventConsumer implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Pick it to fit the emitted type; each branch casts without checking and fails with
     * ClassCastException otherwise.
     */
    public final int kind;

    public final EventDetailActivity activity;

    public EventDetailEventConsumer(EventDetailActivity eventDetailActivity, int kind) {
        this.kind = kind;
        this.activity = eventDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventDetailActivity.showEventEndedDialog(this.activity, (EventDetail.DialogState) obj);
                return;
            default:
                EventDetailActivity.logEventSourceAction(this.activity, (EventDetail) obj);
                return;
        }
    }
}
