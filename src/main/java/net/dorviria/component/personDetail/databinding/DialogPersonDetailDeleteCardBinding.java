package net.dorviria.component.personDetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Binding for the delete card dialog; only the root layout and the checkbox are kept as fields.
 */
public final class DialogPersonDetailDeleteCardBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;

    /**
     * The delete and cancel buttons are accepted here but not stored, so callers cannot reach them
     * through this binding.
     */
    public DialogPersonDetailDeleteCardBinding(
            @NonNull RoundedConstraintLayout rootLayout,
            @NonNull final Button deleteButton,
            @NonNull final CheckBox checkBox,
            @NonNull final Button cancelButton
    ) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    /**
     * The root is the rounded layout passed to the constructor, so it is never null when built
     * through this constructor.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
