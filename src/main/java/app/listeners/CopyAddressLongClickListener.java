/*
 * Handles long clicks for two kinds of views, chosen by kind. Kind 0 copies address text to the
 * clipboard through the owning section's context, and any other kind asks a message holder's
 * listener to show the menu for that message's id.
 */
package app.listeners;

import android.content.Context;

import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder;

import app.view.UiUtils;
import app.model.MessageRecord;

public final class CopyAddressLongClickListener implements android.view.View.OnLongClickListener {

    /**
     * 0 selects the address copy; every other value selects the message menu.
     */
    public final int kind;

    public final Object owner;

    public final Object payload;

    public CopyAddressLongClickListener(java.lang.Object owner, java.lang.Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                CardSection section = (CardSection) this.owner;
                String addressText = (String) this.payload;
                UiUtils.INSTANCE.copyToClipboard((Context) section.context, addressText, 0);
                // Returning true marks the long click as consumed, so Android does not also
                // deliver a regular click.
                return true;
            }
            default: {
                MyMessageViewHolder holder = (MyMessageViewHolder) this.owner;
                MessageRecord message = (MessageRecord) this.payload;
                holder.listener.showMessageMenu(message.getMessageId());
                return true;
            }
        }
    }
}
