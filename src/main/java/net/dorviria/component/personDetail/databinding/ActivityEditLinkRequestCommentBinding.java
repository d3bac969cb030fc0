/*
 * Implements ViewBinding with no fields, constructor or bind method; getRoot is the one member
 * defined here.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEditLinkRequestCommentBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
