/*
 * Long-click listener that copies one piece of text to the clipboard, chosen by kind: 0 copies a
 * contact's mail address, 1 a phone number, and any other value a preformatted exchange date
 * string. Each branch passes the same trailing 0 to ClipboardUtils.copyToClipboard and returns
 * true, consuming the long click.
 */
package app.listeners;

import android.content.Context;

import clipboard.ClipboardUtils;
import app.persondetail.PersonDateBinder;
import profile.ProfileItem;

public final class ItemCopyLongClickListener implements android.view.View.OnLongClickListener {
    /**
     * Selects which text is copied; kinds 0 and 1 both need a CardInfoBinder owner.
     */
    public final int kind;

    public final Object owner;

    public final Object payload;

    public ItemCopyLongClickListener(java.lang.Object owner, java.lang.Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                CardInfoBinder binder = (CardInfoBinder) this.owner;
                ProfileItem.ActionItem.ContactAction.MailAction item = (ProfileItem.ActionItem.ContactAction.MailAction) this.payload;
                ClipboardUtils.copyToClipboard(binder.context, item.mail.address, 0);
                return true;
            }
            case 1: {
                CardInfoBinder binder = (CardInfoBinder) this.owner;
                ProfileItem.ActionItem.ContactAction.PhoneAction item = (ProfileItem.ActionItem.ContactAction.PhoneAction) this.payload;
                ClipboardUtils.copyToClipboard(binder.context, item.phone.number, 0);
                return true;
            }
            default: {
                PersonDateBinder binder = (PersonDateBinder) this.owner;
                String exchangeDateText = (String) this.payload;
                // Only this branch casts the binder's context to Context, and the date text
                // arrives already formatted in payload.
                ClipboardUtils.copyToClipboard((Context) binder.context, exchangeDateText, 0);
                return true;
            }
        }
    }
}
