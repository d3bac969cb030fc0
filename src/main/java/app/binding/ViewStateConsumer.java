/*
 * Applies an emitted value to one view. Kind 0 writes an Integer as the text of the
 * count_of_companies child; any other kind enables or disables the view from a Boolean.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import net.eightapp.R;

public final class ViewStateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final View view;

    public ViewStateConsumer(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View view = this.view;
                Integer num = (Integer) obj;
                ((TextView) view.findViewById(R.id.count_of_companies)).setText(String.valueOf(num));
                return;
            default:
                this.view.setEnabled(((Boolean) obj).booleanValue());
                return;
        }
    }
}
