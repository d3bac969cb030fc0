/*
 * View binding with no fields, whose getRoot returns null despite its @NonNull mark, so it offers
 * no views.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWelriNorComingSoonTooltipBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
