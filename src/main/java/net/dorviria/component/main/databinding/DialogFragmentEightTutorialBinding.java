/*
 * Binds the tutorial dialog layout: bind finds the OK button under a ConstraintLayout root and
 * stores both views, throwing a NullPointerException that names the ID if the button is absent.
 */
package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.eightapp.R;

public final class DialogFragmentEightTutorialBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Closes the tutorial dialog.
     */
    @NonNull
    public final Button okButton;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private DialogFragmentEightTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Button okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentEightTutorialBinding bind(@NonNull View rootView) {
        Button okButton = rootView.findViewById(R.id.ok_button);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ok_button");
        }
        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new DialogFragmentEightTutorialBinding((ConstraintLayout) rootView, okButton);
    }
}
