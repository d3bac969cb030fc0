/*
 * Implements ViewBinding for the skill editing header row, and its getRoot method returns null
 * rather than a view.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemEditSkillHeaderBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
