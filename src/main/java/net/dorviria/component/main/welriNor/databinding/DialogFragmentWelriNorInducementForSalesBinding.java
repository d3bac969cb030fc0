/*
 * Binding for a dialog layout whose root is a rounded constraint layout holding a button and a
 * text view; getRoot returns that root layout.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogFragmentWelriNorInducementForSalesBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RoundedConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The image view is accepted but kept in no field, so holders of this binding reach only the
     * root, the button and the text view.
     */
    public DialogFragmentWelriNorInducementForSalesBinding(@NonNull RoundedConstraintLayout rootView, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }
}
