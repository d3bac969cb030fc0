/*
 * Consumer bound to one view, with its behaviour chosen by kind. Kind 0 expects an Integer and
 * writes it as text into the view's shared-persons count TextView. Any other kind expects a
 * Boolean and sets the view's enabled state.
 */
package app.contact;

import android.view.View;
import android.widget.TextView;

import net.eightapp.R;

public final class SharedPersonsCountBinder implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final View view;

    public SharedPersonsCountBinder(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object value) {
        switch(this.kind) {
        case 0: {
            View view = this.view;
            Integer count = (Integer)value;
            // Throws NullPointerException before any lookup when the captured view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
            ((TextView)view.findViewById(R.id.count_of_shared_persons)).setText(String.valueOf(count));
            break;
        }

        default:
            // Unboxing throws NullPointerException if a null Boolean arrives.
            this.view.setEnabled(((Boolean)value).booleanValue());
            break;

        }

    }

}
