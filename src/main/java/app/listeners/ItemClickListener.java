/*
 * Click listener with three behaviors picked by kind. Each branch logs an optional action id
 * through Utils.logOptional before navigating. Kind 0 opens a map for an address, kind 1 opens the
 * images of one card, and any other kind opens a banner's link. Owner, payload and extra are cast
 * per kind, so they must be given to the constructor in the types the chosen branch expects.
 */
package app.listeners;

import android.content.Intent;

import app.actionlog.ActionLogger;
import core.option.Option;
import app.post.item.FeedItem;
import app.post.item2.PostItemBinder2;
import app.colleague.ProfileItem;
import util.Utils;

import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder;
import net.dorviria.domain.card.CardImage;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final Object owner;

    public final Object payload;

    public final Object extra;

    /**
     * The argument order is owner, payload, extra, kind; what payload and extra hold changes with
     * the kind.
     */
    public ItemClickListener(java.lang.Object owner, java.lang.Object payload, java.lang.Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                CardSection section = (CardSection) this.owner;
                ProfileItem.ActionItem.ContactAction.MapAction item = (ProfileItem.ActionItem.ContactAction.MapAction) this.payload;
                String addressText = (String) this.extra;
                // The map item's own action id is logged, then the address from extra is opened
                // with the context of the dependency cast to ProfileNavigator.
                Utils.logOptional((ActionLogger) section.logger, item.actionId);
                ProfileNavigator navigator = (ProfileNavigator) section.dependency;
                Utils.openMap(navigator.context, addressText);
                break;
            }
            case 1: {
                ProfileCardDetailCardListBinder binder = (ProfileCardDetailCardListBinder) this.owner;
                ProfileCardDetailCardListBinder.CardListAdapter adapter = (ProfileCardDetailCardListBinder.CardListAdapter) this.payload;
                ProfileItem.CardListItem.CardEntry card = (ProfileItem.CardListItem.CardEntry) this.extra;
                // The logged action id comes from the adapter, not from the card. Both front and
                // back images of the card go into one intent, started from the navigator's
                // context.
                Utils.logOptional(binder.actionLogger, adapter.actionId);
                ProfileNavigator navigator = binder.navigator;
                CardImage front = card.front;
                CardImage back = card.back;
                Intent intent = navigator.intentProvider.cardImageIntents().createIntent(front, back);
                navigator.context.startActivity(intent);
                break;
            }
            default: {
                PostItemBinder2 binder = (PostItemBinder2) this.owner;
                // In this branch payload is the raw action id Option, logged before the banner's
                // link is opened.
                Option actionId = (Option) this.payload;
                FeedItem.Banner postItem = (FeedItem.Banner) this.extra;
                Utils.logOptional(binder.actionLogger, actionId);
                binder.postItemActions.openLink(postItem.getLink());
                break;
            }
        }
    }
}
