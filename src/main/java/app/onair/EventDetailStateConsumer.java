/*
 * RxJava consumer that binds event detail state into EventDetailActivity. Kind 0 binds the event
 * info view from EventDetail.EventInfo, and every other kind binds the info view state from a
 * ParticipantScope.
 */
package app.onair;

import app.requirement.company.EventDetail;
import app.requirement.company.ParticipantScope;

import net.dorviria.component.onair.ui.EventDetailActivity;

public final class EventDetailStateConsumer implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Decides the cast in accept, so it must match the item type of the stream this consumer
     * subscribes to.
     */
    public final int kind;

    public final EventDetailActivity activity;

    public EventDetailStateConsumer(EventDetailActivity eventDetailActivity, int kind) {
        this.kind = kind;
        this.activity = eventDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventDetailActivity.bindEventInfoView(this.activity, (EventDetail.EventInfo) obj);
                return;
            default:
                EventDetailActivity.bindInfoViewState2(this.activity, (ParticipantScope) obj);
                return;
        }
    }
}
