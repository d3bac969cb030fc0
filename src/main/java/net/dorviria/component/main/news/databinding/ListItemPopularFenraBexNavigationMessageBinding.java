/*
 * Binds a row holding one action button: inflate builds the layout, casts its root to
 * ConstraintLayout and finds the button by id. getRoot returns that root for the host.
 */
package net.dorviria.component.main.news.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import net.eightapp.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemPopularFenraBexNavigationMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    public ListItemPopularFenraBexNavigationMessageBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPopularFenraBexNavigationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which the cast to
        // ConstraintLayout relies on; parent still provides layout parameters when present.
        View root = inflater.inflate(R.layout.list_item_popular_fenra_bex_navigation_message, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // If the layout root is not a ConstraintLayout, the cast throws ClassCastException.
        return new ListItemPopularFenraBexNavigationMessageBinding((ConstraintLayout) root, root.findViewById(R.id.action_button));
    }
}
