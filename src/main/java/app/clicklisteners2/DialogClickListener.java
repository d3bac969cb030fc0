/*
 * Routes dialog button clicks by kind. Kinds 0 and 1 pass the dialog and button index to static
 * fragment helpers, and any other kind treats target as a page's pending JavaScript dialog result.
 */
package app.clicklisteners2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.NetworkErrorDialogFragment;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * kind selects the branch in onClick, and target must have the type that branch casts to.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                AlertDialogFragment.onDialogButtonClicked((AlertDialogFragment) target, dialogInterface, i);
                break;
            case 1:
                NetworkErrorDialogFragment.onOkClicked((NetworkErrorDialogFragment) target, dialogInterface, i);
                break;
            default:
                JsResult jsResult = (JsResult) target;
                int dialogCount = HiringRequirementsWebViewActivity.ChromeClient.dialogCount;
                // Cancelling the JsResult completes the pending JavaScript dialog as dismissed; a
                // null target leaves the click with no effect.
                if (jsResult != null) {
                    jsResult.cancel();
                    return;
                }
                break;
        }
    }
}
