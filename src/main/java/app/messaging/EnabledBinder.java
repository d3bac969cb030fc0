package app.messaging;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Mode 0 enables the view from a Boolean; any other mode enables it only
 * for non-empty text and dims it while the text is empty.
 */
public final class EnabledBinder implements Consumer {
    public final int mode;
    public final View view;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a non-null Boolean; a null value throws on unboxing.
                this.view.setEnabled(((Boolean) obj).booleanValue());
                return;
            default:
                View view = this.view;
                CharSequence charSequence = (CharSequence) obj;
                boolean empty = true;
                // The enabled flag and the alpha are computed separately but agree: null counts as
                // empty, so null text disables the view and dims it to 0.4.
                view.setEnabled((charSequence == null || charSequence.length() == 0) ^ true);
                if (charSequence != null && charSequence.length() != 0) {
                    empty = false;
                }
                view.setAlpha(empty ? 0.4f : 1.0f);
                return;
        }
    }

    public EnabledBinder(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
