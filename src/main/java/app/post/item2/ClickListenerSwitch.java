/*
 * Single click listener serving six handlers; kind picks the handler and fixes how target and
 * payload are cast. Kinds 0 to 4 forward the payload to an action on the target. Those actions
 * open an educational record, a person profile, a record detail or a banner URL, or copy a CSV
 * URL. Any other kind retries a near-by card exchange. It resubmits the person with a pending
 * status that carries the token from its failed status, then subscribes to the result.
 */
package app.post.item2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import app.action2.ActionId;
import app.callbacks.ConsumerDispatcher;
import app.client.ExchangingPerson;
import app.client.SmartExchangeRepository;
import app.feed3.MultiCaseConsumer;
import app.post.item.EducationalRecordUpdatePostItem;
import app.post.item.FeedItem;
import app.post.item.HeaderPostItem;
import app.ui.ContextHolder;
import net.eightapp.R;
import net.dorviria.domain.person.PersonId;
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

public final class ClickListenerSwitch implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * kind must match the target and payload types its case expects. A mismatch surfaces only at
     * click time as a ClassCastException.
     */
    public ClickListenerSwitch(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // kind selects which captured click handler runs
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PostItemContext postItemContext = (PostItemContext) this.target;
                EducationalRecordUpdatePostItem educationalRecordUpdatePostItem = (EducationalRecordUpdatePostItem) this.payload;
                // The record id is read through the item's header, so a header or record of null
                // would throw here.
                postItemContext.actions.openEducationalRecord(educationalRecordUpdatePostItem.header.record.id);
                return;
            case 1:
                PostItemPersonHeaderBinder postItemPersonHeaderBinder = (PostItemPersonHeaderBinder) this.target;
                PersonId personId = (PersonId) this.payload;
                postItemPersonHeaderBinder.actions.openPersonProfile(personId, sd.j_2.u0(new ActionId(999002006)));
                return;
            case 2:
                PostItemListDependencies postItemListDependencies = (PostItemListDependencies) this.target;
                HeaderPostItem headerPostItem = (HeaderPostItem) this.payload;
                // Action 111032001 is logged before the record detail opens, and null is passed as
                // the second argument.
                postItemListDependencies.actionLogger.log(111032001);
                postItemListDependencies.postItemListActions.openRecordDetail(headerPostItem.header.record.id, null);
                return;
            case 3:
                ActionsDisposableHolder actionsDisposableHolder = (ActionsDisposableHolder) this.target;
                FeedItem.Banner banner = (FeedItem.Banner) this.payload;
                // The banner's subtitle, not its title, is the URL handed to openUrl.
                actionsDisposableHolder.actions.openUrl(banner.getSubtitle());
                return;
            case 4:
                // Copying is delegated to the fragment's static handler, which receives the text
                // view and the clicked view.
                CsvDownloadUrlFragment.onCopyClick((CsvDownloadUrlFragment) this.target, (TextView) this.payload, view);
                return;
            default:
                NearByExchangingPersonAdapter.ItemViewHolder itemViewHolder = (NearByExchangingPersonAdapter.ItemViewHolder) this.target;
                ExchangingPerson exchangingPerson = (ExchangingPerson) this.payload;
                int i = NearByExchangingPersonAdapter.ItemViewHolder.VIEW_TYPE_ITEM;
                itemViewHolder.actionLogger.logResource(R.string.action_log_activity_card_exchange_near_by_send_tap);
                SmartExchangeRepository smartExchangeRepository = itemViewHolder.manager;
                // The cast requires the person's status to be FailedStatus when clicked; any other
                // status throws ClassCastException. Its token is copied into the new PendingStatus
                // so the retry reuses it.
                io.reactivex.rxjava3.core.Observable exchange = smartExchangeRepository.createExchange(exchangingPerson.withStatus(new ExchangingPerson.ExchangeStatus.PendingStatus(((ExchangingPerson.ExchangeStatus.FailedStatus) exchangingPerson.status).token)));
                Context context = itemViewHolder.connectingButton.getContext();
                ContextHolder contextHolder = new ContextHolder(context);
                // Errors go to a ConsumerDispatcher with case 9, built on the connecting button's
                // context. Items go to MultiCaseConsumer, and completion runs an empty action.
                ConsumerDispatcher errorConsumer = new ConsumerDispatcher(contextHolder, 9);
                MultiCaseConsumer nextConsumer = MultiCaseConsumer.INSTANCE;
                io.reactivex.rxjava3.functions.Action completeAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                fc.k_2 observer = new fc.k_2<>(errorConsumer, nextConsumer, completeAction);
                exchange.c(observer);
                // Adding the observer to the holder's disposables lets the exchange request be
                // cancelled when those disposables are cleared.
                itemViewHolder.disposables.add(observer);
                return;
        }
    }
}
