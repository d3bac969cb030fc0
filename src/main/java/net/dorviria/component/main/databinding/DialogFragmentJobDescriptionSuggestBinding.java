/*
 * Binds the job description dialog layout, whose root is a RoundedLinearLayout. bind resolves each
 * required view through requireView and builds the binding with the views the constructor stores.
 * It then fills the extra public fields one by one. A missing ID stops bind with a
 * NullPointerException naming that ID, so any binding bind returns has all of its fields set.
 */
package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.eightapp.R;

import net.dorviria.common.ui.views.RoundedLinearLayout;

public final class DialogFragmentJobDescriptionSuggestBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Fills only the final fields; the non-final fields declared below stay null unless assigned
     * afterwards, as bind does.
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

    /** The job description field (the same view as descriptionInput). */
    @NonNull
    public EditText jobDescriptionEdit;

    /** Shows the maximum length. */
    @NonNull
    public TextView jobDescriptionLengthTextLimit;

    /** Shows the current length. */
    @NonNull
    public TextView jobDescriptionLengthTextCurrent;

    /** Saves the description (the same view as submitButton). */
    @NonNull
    public MaterialButton okButton;

    /** Closes the dialog without saving. */
    @NonNull
    public MaterialButton laterButton;

    @NonNull
    public static DialogFragmentJobDescriptionSuggestBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so when several IDs are missing the first one here is the one
        // reported; each view's type comes from the variable it is assigned to.
        EditText jobDescriptionEdit = requireView(rootView, R.id.job_description_edit, "job_description_edit");
        TextView titleText = requireView(rootView, R.id.title_text, "title_text");
        TextView titleDescriptionText = requireView(rootView, R.id.title_description_text, "title_description_text");
        TextView descriptionHintText = requireView(rootView, R.id.description_hint_text, "description_hint_text");
        MaterialButton okButton = requireView(rootView, R.id.ok_button, "ok_button");
        DialogFragmentJobDescriptionSuggestBinding binding = new DialogFragmentJobDescriptionSuggestBinding(
                (RoundedLinearLayout) rootView, jobDescriptionEdit, titleText, titleDescriptionText, descriptionHintText, okButton);
        // These assignments must follow construction because the fields are not constructor
        // parameters; the last three lookups happen after the binding exists, and a missing ID
        // there still aborts bind before it returns.
        binding.jobDescriptionEdit = jobDescriptionEdit;
        binding.okButton = okButton;
        binding.laterButton = requireView(rootView, R.id.later_button, "later_button");
        binding.jobDescriptionLengthTextLimit = requireView(rootView, R.id.job_description_length_text_limit, "job_description_length_text_limit");
        binding.jobDescriptionLengthTextCurrent = requireView(rootView, R.id.job_description_length_text_current, "job_description_length_text_current");
        return binding;
    }

    /**
     * T is inferred from the caller's target type, so a view of the wrong class passes here and
     * fails with ClassCastException where the result is assigned; a null from findViewById becomes
     * a NullPointerException naming the ID.
     */
    private static <T extends View> T requireView(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
