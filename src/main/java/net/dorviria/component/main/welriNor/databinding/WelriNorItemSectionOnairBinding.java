/*
 * A ViewBinding with no view references of its own; getRoot returns null.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WelriNorItemSectionOnairBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
