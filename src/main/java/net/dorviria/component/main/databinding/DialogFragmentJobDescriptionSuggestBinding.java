package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Binding for the job description suggest dialog, holding the input, title and submit button
 * views.
 */
public final class DialogFragmentJobDescriptionSuggestBinding implements ViewBinding {
    /**
     * Rounded container at the top of the layout, returned by getRoot.
     */
    @NonNull
    public final RoundedLinearLayout rootView;

    /**
     * Text field where the job description is typed.
     */
    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final TextView titleText;

    /**
     * Button that submits the entered description.
     */
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Receives every view of the layout; only the root, input, title and submit button are kept as
     * fields.
     */
    public DialogFragmentJobDescriptionSuggestBinding(@NonNull RoundedLinearLayout rootView,
                                                      @NonNull EditText descriptionInput,
                                                      @NonNull TextView titleText,
                                                      @NonNull TextView titleDescriptionText,
                                                      @NonNull TextView descriptionHintText,
                                                      @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.descriptionInput = descriptionInput;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
