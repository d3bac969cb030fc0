/*
 * A ViewBinding type that keeps no views; its single override, getRoot, reads nothing from the
 * instance.
 */
package net.dorviria.component.personDetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonDetailItemExchangeDateBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
