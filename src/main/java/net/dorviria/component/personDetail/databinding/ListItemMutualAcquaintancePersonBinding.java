/*
 * Declares a ViewBinding type with no fields or constructor; getRoot is the only member the
 * interface makes it supply.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemMutualAcquaintancePersonBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
