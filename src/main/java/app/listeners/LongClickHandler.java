/*
 * Copies text from a contact action to the clipboard when it is long-pressed. Kind 0 copies a
 * browser action's URL using a context taken from a CompanyItemBinder. Any other kind copies an
 * other-action's text using a RawCardInfoBinder's context. onLongClick always returns true, which
 * tells Android the long press was consumed.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.company2.CompanyItemBinder;
import app.colleague.ProfileItem;
import screens.RawCardInfoBinder;
import kotlin.jvm.internal.Intrinsics;
import app.view.UiUtils;

/** Copies the long-pressed item's text; {@code kind} selects the item type. */
public final class LongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final Object receiver;
    /**
     * Typed as the ContactAction base, and each branch downcasts it to the subtype its kind
     * expects.
     */
    public final ProfileItem.ActionItem.ContactAction item;

    public LongClickHandler(Object receiver, ProfileItem.ActionItem.ContactAction item, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.item = item;
    }

    @Override public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                CompanyItemBinder companyItemBinder = (CompanyItemBinder) receiver;
                ProfileItem.ActionItem.ContactAction.BrowserAction browserAction = (ProfileItem.ActionItem.ContactAction.BrowserAction) item;

                Intrinsics.checkNotNullParameter(companyItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(browserAction, "$item");
                // The value returned by getAnalytics() is cast to Context, so the binder must
                // return one.
                UiUtils.INSTANCE.copyToClipboard((Context) companyItemBinder.getAnalytics(), browserAction.getUrl(), 0);
                break;
            default:
                RawCardInfoBinder rawCardInfoBinder = (RawCardInfoBinder) receiver;
                ProfileItem.ActionItem.ContactAction.OtherAction otherAction = (ProfileItem.ActionItem.ContactAction.OtherAction) item;

                Intrinsics.checkNotNullParameter(rawCardInfoBinder, "this$0");
                Intrinsics.checkNotNullParameter(otherAction, "$item");
                UiUtils.INSTANCE.copyToClipboard((Context) rawCardInfoBinder.context, otherAction.getText(), 0);
        }
        return true;
    }}
