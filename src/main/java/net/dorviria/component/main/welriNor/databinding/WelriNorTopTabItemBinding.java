package net.dorviria.component.main.welriNor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Binding for a top tab item. The root and the tab background are separate RoundedLinearLayout
 * references, and the text view holds the tab label.
 */
public final class WelriNorTopTabItemBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final RoundedLinearLayout tabBackground;

    @NonNull
    public final TextView textView;

    /**
     * The parameter order differs from the field order: the text view comes before the background.
     */
    public WelriNorTopTabItemBinding(
            @NonNull final RoundedLinearLayout rootView,
            @NonNull final TextView textView,
            @NonNull final RoundedLinearLayout tabBackground
    ) {
        this.rootView = rootView;
        this.textView = textView;
        this.tabBackground = tabBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
