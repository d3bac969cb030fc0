/*
 * Holds the views of the tab screen: a root ConstraintLayout, the top tab RecyclerView, a
 * separator view and a ViewPager2 for the pages. inflate builds the layout, attaches it if asked,
 * and looks each view up by id.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentWelriNorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View separator;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentWelriNorBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ViewPager2 viewPager,
            @NonNull final View separator,
            @NonNull final RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.separator = separator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fragment_career_tab (the career tab's top tabs, the border under them and the content pages). */
    @NonNull
    public static FragmentWelriNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the inflated root itself is returned; it is added
        // to the parent by hand only when asked and a parent is given.
        View root = inflater.inflate(net.eightapp.R.layout.fragment_career_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is found by its own id, which findViewById also matches on the view it is
        // called on. These lookups are not null-checked, and the constructor takes the pager
        // before the separator.
        return new FragmentWelriNorBinding((ConstraintLayout) root.findViewById(net.eightapp.R.id.career_tab_root),
                (ViewPager2) root.findViewById(net.eightapp.R.id.career_tab_content_view_pager),
                root.findViewById(net.eightapp.R.id.tab_border),
                (RecyclerView) root.findViewById(net.eightapp.R.id.top_tab_list));
    }
}
