/*
 * Exposes a LinearLayout as the binding root through a public, non-final rootView field set from
 * outside; getRoot returns its current value.
 */
package net.dorviria.component.main.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPopularFenraBexNewsDetailBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
