package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Binding for the dialog fragment shown once job description input is complete.
 */
public final class DialogFragmentCompleteJobDescriptionInputBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot hands back this rounded layout as a plain View.
     */
    @NonNull
    public RoundedLinearLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
