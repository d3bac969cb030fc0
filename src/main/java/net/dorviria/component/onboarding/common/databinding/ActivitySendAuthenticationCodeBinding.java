/*
 * Declares a ViewBinding type with no fields or constructor, offering only the getRoot accessor
 * the interface requires.
 */
package net.dorviria.component.onboarding.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySendAuthenticationCodeBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
