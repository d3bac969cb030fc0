/*
 * Binds the delete-card dialog layout to typed fields: bind finds the delete button, check box and
 * cancel button under the given root by id, then wraps them with the root, cast to
 * RoundedConstraintLayout, in a new instance whose getRoot returns that root.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;
import net.eightapp.R;

public final class DialogPersonDetailDeleteCardBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button cancelButton;

    /**
     * Parameter order is root, delete button, check box, cancel button, unlike the field order;
     * bind passes them in this order.
     */
    public DialogPersonDetailDeleteCardBinding(
            @NonNull RoundedConstraintLayout rootLayout,
            @NonNull final Button deleteButton,
            @NonNull final CheckBox checkBox,
            @NonNull final Button cancelButton
    ) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogPersonDetailDeleteCardBinding bind(@NonNull View rootView) {
        Button deleteButton = rootView.findViewById(R.id.delete_button);
        CheckBox checkBox = rootView.findViewById(R.id.check_box);
        Button cancelButton = rootView.findViewById(R.id.cancel_button);
        // Every lookup must succeed: if any id is absent, bind fails with a NullPointerException
        // naming the layout instead of returning an instance holding a null field.
        if (deleteButton == null || checkBox == null || cancelButton == null) {
            throw new NullPointerException("Missing required view in dialog_person_detail_delete_card");
        }
        return new DialogPersonDetailDeleteCardBinding((RoundedConstraintLayout) rootView, deleteButton, checkBox, cancelButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
