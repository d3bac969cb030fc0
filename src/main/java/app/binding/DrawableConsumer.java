/*
 * Pushes each value an Rx stream emits into the held ImageView as its drawable, whatever kind is
 * set to.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Consumer;

public final class DrawableConsumer implements Consumer {

    // Selects the branch taken in accept(); only one branch exists.
    public final int kind;
    public final ImageView view;

    public DrawableConsumer(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // The cast throws ClassCastException for a value that is not a Drawable, while a
                // null value passes the cast and reaches setImageDrawable.
                this.view.setImageDrawable((Drawable) obj);
                return;
        }
    }
}
