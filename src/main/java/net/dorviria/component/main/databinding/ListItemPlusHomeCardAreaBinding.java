/*
 * Declares a ViewBinding implementation holding no fields or factory methods; getRoot is its only
 * member.
 */
package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemPlusHomeCardAreaBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
