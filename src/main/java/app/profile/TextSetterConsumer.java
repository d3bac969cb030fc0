package app.profile;

import android.widget.TextView;

import bc.f_2;

/**
 * Every kind sets the text from a String, so the kind has no effect.
 */
public final class TextSetterConsumer implements f_2 {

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
