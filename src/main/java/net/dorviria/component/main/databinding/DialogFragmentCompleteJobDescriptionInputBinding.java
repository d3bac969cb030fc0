/*
 * Binds a dialog layout whose root is a RoundedLinearLayout holding two required buttons. Each
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up each button by ID and fails fast if one is absent, so a returned binding always holds both
 * buttons.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import net.eightapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedLinearLayout;

public final class DialogFragmentCompleteJobDescriptionInputBinding implements ViewBinding {
    @NonNull
    public RoundedLinearLayout rootView;

    @NonNull
    public final Button openProfileButton;

    @NonNull
    public final Button closeButton;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    private DialogFragmentCompleteJobDescriptionInputBinding(@NonNull RoundedLinearLayout rootView, @NonNull Button openProfileButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.openProfileButton = openProfileButton;
        this.closeButton = closeButton;
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the view afterwards, so the returned root is the
     * layout itself rather than the parent; passing true requires a non-null parent, since addView
     * is called on it.
     */
    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_complete_job_description_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCompleteJobDescriptionInputBinding bind(@NonNull View rootView) {
        // IDs are checked in this order, so if both buttons are missing the exception names
        // open_profile_button.
        Button openProfileButton = rootView.findViewById(R.id.open_profile_button);
        if (openProfileButton == null) {
            throw new NullPointerException("Missing required view with ID: open_profile_button");
        }
        Button closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: close_button");
        }
        // The root must itself be a RoundedLinearLayout; any other root type fails this cast with
        // ClassCastException.
        return new DialogFragmentCompleteJobDescriptionInputBinding((RoundedLinearLayout) rootView, openProfileButton, closeButton);
    }
}
