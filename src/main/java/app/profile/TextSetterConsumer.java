/*
 * Writes each String an Rx stream emits into one TextView; every kind takes the same branch, so
 * kind has no effect.
 */
package app.profile;

import android.widget.TextView;

import io.reactivex.rxjava3.functions.Consumer;

public final class TextSetterConsumer implements Consumer {

    public final int kind;
    public final TextView textView;

    public TextSetterConsumer(TextView view, int i) {
        this.kind = i;
        this.textView = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            default:
                textView.setText((String) obj);
                return;
        }
    }
}
