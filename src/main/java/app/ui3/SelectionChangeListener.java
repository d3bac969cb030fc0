/*
 * Adapts a Function1 callback to a checked-change listener. On each toggle it null-checks the
 * callback and invokes it with the new checked state as a Boolean; the button itself is not passed
 * on.
 */
package app.ui3;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;
import app.function.Function1;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 onSelectionChanged;

    public SelectionChangeListener(Function1 function1) {
        this.onSelectionChanged = function1;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Function1 function1 = this.onSelectionChanged;
        Intrinsics.checkNotNullParameter(function1, "$onSelectionChanged");
        function1.invoke(Boolean.valueOf(z));
    }
}
