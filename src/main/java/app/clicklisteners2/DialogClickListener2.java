/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 passes the dialog and
 * the button index to the network error dialog's retry handler; any other kind treats target as a
 * JsResult and confirms it.
 */
package app.clicklisteners2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import net.dorviria.common.ui.dialogs.NetworkErrorDialogFragment;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity$ChromeClient;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                NetworkErrorDialogFragment.onRetryClicked((NetworkErrorDialogFragment) target, dialog, which);
                return;
            default:
                {
                    JsResult jsResult = (JsResult) target;
                    int constant = HiringRequirementsWebViewActivity$ChromeClient.flags;
                    // A null JsResult is skipped. Calling confirm resolves the pending JavaScript
                    // dialog with a positive answer, which lets the page's script continue.
                    if (jsResult != null) {
                        jsResult.confirm();
                    }
                    return;
                }
        }
    }
}
