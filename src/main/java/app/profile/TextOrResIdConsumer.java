/*
 * Writes each value an Rx stream emits into one TextView: kind 0 expects a String, and any other
 * kind expects a ContactSortOrder.
 */
package app.profile;

import android.widget.TextView;

import io.reactivex.rxjava3.functions.Consumer;

import app.contacts.ContactSortOrder;

public final class TextOrResIdConsumer implements Consumer {

    public final int kind;
    public final TextView textView;

    public TextOrResIdConsumer(TextView view, int i) {
        this.kind = i;
        this.textView = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                textView.setText((String) obj);
                return;

            default:
                // Passes an int resource id, so TextView.setText(int) looks up the text in
                // resources.
                textView.setText(((ContactSortOrder) obj).getDisplayNameResId());
                return;
        }
    }
}
