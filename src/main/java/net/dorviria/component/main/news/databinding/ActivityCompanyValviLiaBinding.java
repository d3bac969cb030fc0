/*
 * Exposes a ConstraintLayout as the binding root through a public, non-final rootView field that
 * outside code assigns; getRoot returns whatever it holds.
 */
package net.dorviria.component.main.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCompanyValviLiaBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
