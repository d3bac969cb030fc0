/*
 * RxJava consumer that routes stream items into EventDetailActivity. Kind 0 updates participant
 * titles from a Pair, kind 1 binds the hiring banner from an Option, and any other kind submits a
 * List to the event detail lists.
 */
package app.onair;

import java.util.List;

import net.dorviria.component.onair.ui.EventDetailActivity;

public final class EventDetailDataConsumer implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Must match the subscribed stream's item type, since each branch casts without checking.
     */
    public final int kind;

    public final EventDetailActivity activity;

    public EventDetailDataConsumer(EventDetailActivity eventDetailActivity, int kind) {
        this.kind = kind;
        this.activity = eventDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventDetailActivity.updateParticipantTitles(this.activity, (kotlin.Pair) obj);
                return;
            case 1:
                EventDetailActivity.bindHiringBanner(this.activity, (core.option.Option) obj);
                return;
            default:
                EventDetailActivity.submitEventDetailLists(this.activity, (List) obj);
                return;
        }
    }
}
