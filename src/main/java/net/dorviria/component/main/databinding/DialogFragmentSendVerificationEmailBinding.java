/*
 * Declares a ViewBinding implementation with no fields, constructor or factory methods; getRoot is
 * its only member.
 */
package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentSendVerificationEmailBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
