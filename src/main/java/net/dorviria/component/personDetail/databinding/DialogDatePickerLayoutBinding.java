/*
 * Declares a ViewBinding class with no fields or factory method; getRoot is its one member.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
