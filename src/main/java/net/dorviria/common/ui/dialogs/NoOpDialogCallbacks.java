package net.dorviria.common.ui.dialogs;

import android.os.Bundle;

/**
 * {@link AlertDialogFragment.DialogCallbacks} の何もしない(no-op)実装
 * Activity や、targetFragment のどちらも {@link AlertDialogFragment.DialogCallbacks} を実装していない場合に使用する。
 */
public final class NoOpDialogCallbacks implements AlertDialogFragment.DialogCallbacks {

    /**
     * Used when neither the target fragment nor the activity implements the callbacks.
     * AlertDialogFragment can then call its callbacks unconditionally.
     */
    @Override
    public final void onDialogClicked(String dialogFragmentTag, Bundle params, int which, boolean isChecked) {
        /* NO-OP */
    }

    @Override
    public final void onDialogCancelled(String dialogFragmentTag, Bundle params) {
        /* NO-OP */
    }
}
