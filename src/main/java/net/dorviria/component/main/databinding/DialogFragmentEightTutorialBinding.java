package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the tutorial dialog fragment, rooted in a ConstraintLayout.
 */
public final class DialogFragmentEightTutorialBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns this ConstraintLayout as a View.
     */
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
