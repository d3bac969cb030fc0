/*
 * Holds a RoundedConstraintLayout in the public rootView field, and getRoot returns whatever that
 * field holds; the class declares no constructor or bind method that sets it.
 */
package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogFragmentUnreadMessageCountBinding implements ViewBinding {
    @NonNull
    public RoundedConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
